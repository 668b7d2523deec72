/*
 * Adds a title and a nullable boxed index to ActionItem2.
 */
package app.ui;

public final class SortableItem extends ActionItem2<SortableItem> {
    public String title;
    public Integer index;
}
