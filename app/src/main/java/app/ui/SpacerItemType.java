/*
 * List item type marker; unlike its siblings it exposes no shared INSTANCE.
 */
package app.ui;

public final class SpacerItemType extends ListItemTypeBase {
}
