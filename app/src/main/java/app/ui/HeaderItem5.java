/*
 * Stateless list entry whose item type is always HEADER.
 */
package app.ui;

public final class HeaderItem5 extends CommentEntry {

    @Override
    public final ItemType5 getItemType() {
      return ItemType5.HEADER;
    }
  }
