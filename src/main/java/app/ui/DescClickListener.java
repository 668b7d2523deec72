/*
 * Callback that receives the description row that was clicked.
 */
package app.ui;

public interface DescClickListener {
  void onItemClicked(DescItemView item);
}
