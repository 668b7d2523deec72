/*
 * Declares callbacks that receive an item position for a click or long click.
 */
package app.ui;

public interface ItemClickListener2 {
  void onItemClick(int position);

  void onItemLongClick(int position);
}
