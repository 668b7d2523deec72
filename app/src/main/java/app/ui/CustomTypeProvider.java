/*
 * Subclass of PollListItem whose getItemType always reports ItemType5.CUSTOM.
 */
package app.ui;

public final class CustomTypeProvider extends PollListItem {
    @Override
    public ItemType5 getItemType() {
        return ItemType5.CUSTOM;
    }
}
