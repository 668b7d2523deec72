/*
 * Forwards change events from the inner adapter of a BaseCategoryAdapter to the wrapping adapter.
 * Range changes are converted to outer positions. Insertions, removals, moves and generic changes
 * trigger a full refresh, because they move where headers fall.
 */
package app.ui;

public final class DataChangeObserver extends BaseListener {
  public final BaseCategoryAdapter adapter;

  public DataChangeObserver(BaseCategoryAdapter baseCategoryAdapter) {
    this.adapter = baseCategoryAdapter;
  }

  @Override
  public final void onChanged() {
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public final void onItemRangeChanged(int i, int i2) {
    int start = this.adapter.toOuterPosition(i);
    // The end is converted separately so headers inside the range are counted: with an entry at 1,
    // changing inner 0..1 (i=0, i2=2) gives start 0, end 3 and count 3.
    int end = this.adapter.toOuterPosition(i + i2);
    this.adapter.notifyItemRangeChanged(start, end - start);
  }

  @Override
  public final void onItemRangeChanged(int i, int i2, Object obj) {
    int start = this.adapter.toOuterPosition(i);
    int end = this.adapter.toOuterPosition(i + i2);
    this.adapter.notifyItemRangeChanged(start, end - start, obj);
  }

  @Override
  public final void onItemRangeInserted(int i, int i2) {
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public final void onItemRangeRemoved(int i, int i2) {
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public final void onItemMoved(int i, int i2) {
    this.adapter.notifyDataSetChanged();
  }
}
