/*
 * Listens for layout changes and forwards each positive view height to the assem's bottom-bar
 * height view model. It does the same work as BottomBarHeightRunnable, but on every relayout.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class BottomBarLayoutListener implements View.OnLayoutChangeListener {
  public final DecorationEditAssem assem;

  public BottomBarLayoutListener(DecorationEditAssem assem) {
    this.assem = assem;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    AssemVMLazy lazy = this.assem.bottomBarHeightViewModelLazy;
    AssemViewModel viewModel = lazy.getValue();
    // The view's current height is used; the old and new bounds passed in are ignored.
    int height = view.getHeight();
    if (height > 0) {
      viewModel.setState(new BottomBarHeightReducer(height));
    }
  }
}
