/*
 * Immutable filter item holding an itemId, a display name and two TextResource icons; its separate
 * id field is generated by BaseFilterItem.
 */
package app.ui;

public final class CommentFilterItem extends BaseFilterItem {
    public final String itemId;
    public final String itemName;
    public final TextResource onIcon;
    public final TextResource offIcon;

    public CommentFilterItem(String str, String str2, TextResource textResource, TextResource textResource2) {
        this.itemId = str;
        this.itemName = str2;
        this.onIcon = textResource;
        this.offIcon = textResource2;
    }
}
