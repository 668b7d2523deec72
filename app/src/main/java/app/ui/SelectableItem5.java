/*
 * Contract for a selectable item: highlight and select each return an item, and isSelected reports
 * the current state.
 */
package app.ui;

public interface SelectableItem5 extends BaseSelectable {
    SelectableItem5 highlight();

    boolean isSelected();

    SelectableItem5 select();
}
