package app.ui;

/**
 * Header row; it carries no data, only the HEADER view type.
 */
public final class HeaderItem5 extends SpaceFeedItem {

    @Override
    public final ItemType4 getItemType() {
      return ItemType4.HEADER;
    }
  }
