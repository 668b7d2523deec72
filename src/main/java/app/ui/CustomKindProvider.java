package app.ui;

/**
 * Always reports CUSTOM as its item type.
 */
public final class CustomKindProvider extends SpaceFeedItem {
    @Override
    public ItemType4 getItemType() {
        return ItemType4.CUSTOM;
    }
}
