/*
 * Stateless list entry whose item type is always LOAD_MORE.
 */
package app.ui;

public final class LoadMoreItem4 extends CommentEntry {
  @Override
  public final ItemType5 getItemType() {
    return ItemType5.LOAD_MORE;
  }
}
