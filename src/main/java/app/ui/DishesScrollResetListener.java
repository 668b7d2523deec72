/*
 * Observes adapter data changes and, on any ranged change, insertion or removal, scrolls the
 * assem's RecyclerView to position 0, ignoring the reported start and count.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesNoPicAssem;

/** 数据变化时将列表滚动到顶部 */
public final class DishesScrollResetListener extends RecyclerDataObserver {
  /**
   * Assem whose recyclerView is read on every callback; a null view turns that callback into a
   * no-op.
   */
  public final PoiRecommendDishesNoPicAssem assem;

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount) {
    RecyclerView recyclerView = this.assem.recyclerView;
    if (recyclerView != null) {
      recyclerView.scrollToPosition(0);
    }
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    RecyclerView recyclerView = this.assem.recyclerView;
    if (recyclerView != null) {
      recyclerView.scrollToPosition(0);
    }
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    RecyclerView recyclerView = this.assem.recyclerView;
    if (recyclerView != null) {
      recyclerView.scrollToPosition(0);
    }
  }

  public DishesScrollResetListener(PoiRecommendDishesNoPicAssem assem) {
    super();
    this.assem = assem;
  }
}
