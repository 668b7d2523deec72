package app.ui;

/**
 * Empty-state row; count is stored as given, with no range check.
 */
public final class EmptyItem extends SpaceFeedItem {
  public final int count;

  public EmptyItem(int count) {
    this.count = count;
  }

  @Override
  public final ItemType4 getItemType() {
    return ItemType4.EMPTY;
  }
}
