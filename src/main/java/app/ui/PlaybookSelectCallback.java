/*
 * Callback that receives the ConditionEditData chosen by a selection.
 */
package app.ui;

public interface PlaybookSelectCallback {
    void onSelected(ConditionEditData conditionEditData);
}
