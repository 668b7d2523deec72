/*
 * Stateless list entry whose item type is always MOCK_TIP_TEXT.
 */
package app.ui;

public final class MockTipTextItem extends CommentEntry {

    @Override
    public final ItemType5 getItemType() {
      return ItemType5.MOCK_TIP_TEXT;
    }
  }
