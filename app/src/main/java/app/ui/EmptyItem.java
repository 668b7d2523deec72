/*
 * List entry of type EMPTY that carries a count given at construction.
 */
package app.ui;

public final class EmptyItem extends CommentEntry {
  public final int count;

  public EmptyItem(int count) {
    this.count = count;
  }

  @Override
  public final ItemType5 getItemType() {
    return ItemType5.EMPTY;
  }
}
