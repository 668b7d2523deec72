/*
 * Reads the layout's current height and pushes it into the assem's bottom-bar height view model as
 * a state reduction. The work runs inside a named trace section. Throwables that the exception
 * filter judges ignorable are swallowed instead of propagating.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationBottomBarHeightViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class BottomBarHeightRunnable implements Runnable {
  public final DecorationEditAssem assem;
  public final ConstraintLayout layout;

  public BottomBarHeightRunnable(DecorationEditAssem assem, ConstraintLayout layout) {
    this.assem = assem;
    this.layout = layout;
  }

  @Override
  public final void run() {
    String sectionName = "DecorationEditAssem@f89b.onViewCreated$2";
    TraceLogger.begin("DecorationEditAssem@f89b.onViewCreated$2");

    try {
      AssemVMLazy lazy = this.assem.bottomBarHeightViewModelLazy;
      AssemViewModel viewModel = (DecorationBottomBarHeightViewModel) lazy.getValue();
      int height = this.layout.getHeight();
      // Heights of zero or less are skipped, so the view model never receives an empty bar height.
      if (height > 0) {
        viewModel.setState(new BottomBarHeightReducer(height));
      }
    } catch (Throwable t) {
      if (!ExceptionFilter.isIgnorable(t)) {
        throw t;
      }
    }

    TraceLogger.end(sectionName);
  }
}
