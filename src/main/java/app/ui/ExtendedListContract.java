/*
 * Marker contract that narrows list items to DiffItem2 and adds no members.
 */
package app.ui;

public interface ExtendedListContract<S, ITEM extends DiffItem2> extends ListContract<S, ITEM> {
}
