package app.ui;

/**
 * Load-more footer row with no data; only its LOAD_MORE view type matters.
 */
public final class LoadMoreItem4 extends SpaceFeedItem {
  @Override
  public final ItemType4 getItemType() {
    return ItemType4.LOAD_MORE;
  }
}
