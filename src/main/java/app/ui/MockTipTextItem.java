package app.ui;

/**
 * Data-less row whose only role is the MOCK_TIP_TEXT view type.
 */
public final class MockTipTextItem extends SpaceFeedItem {

    @Override
    public final ItemType4 getItemType() {
      return ItemType4.MOCK_TIP_TEXT;
    }
  }
