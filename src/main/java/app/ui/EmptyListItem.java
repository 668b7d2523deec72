/*
 * A BaseListItem subtype that adds no fields or behavior of its own.
 */
package app.ui;

public final class EmptyListItem extends BaseListItem {
  public EmptyListItem() {}
}
