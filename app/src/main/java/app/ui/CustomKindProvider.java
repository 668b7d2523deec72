/*
 * Subclass of CommentEntry whose getItemType always reports ItemType5.CUSTOM.
 */
package app.ui;

public final class CustomKindProvider extends CommentEntry {
    @Override
    public ItemType5 getItemType() {
        return ItemType5.CUSTOM;
    }
}
