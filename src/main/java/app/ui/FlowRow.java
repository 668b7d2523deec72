/*
 * One row of a FlowPanelLayout. tryAddView packs measured views from the start edge until the row
 * width is used up. layoutRow then places them, each centered vertically in the row height that
 * the panel set.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlowRow {
  public int remainingWidth;
  public final int maxWidth;
  public final FlowPanelLayout panel;
  public int height;
  public final List<View> views;

  public FlowRow(FlowPanelLayout flowPanelLayout, int i) {
    this.panel = flowPanelLayout;
    this.maxWidth = i;
    this.remainingWidth = i;
    this.views = new ArrayList();
  }

  public final boolean tryAddView(View view) {
    int i = this.remainingWidth;
    // A row whose width is used up, including one that holds an oversized view, accepts no more
    // views.
    if (i <= 0) {
      return false;
    }
    int measuredWidth = view.getMeasuredWidth();
    if (measuredWidth <= this.remainingWidth) {
      ((ArrayList) this.views).add(view);
      this.remainingWidth -= measuredWidth;
      return true;
    } else if (!((ArrayList) this.views).isEmpty()) {
      return false;
    } else {
      // A view wider than the row still gets a row of its own
      this.remainingWidth = 0;
      ((ArrayList) this.views).add(view);
      return true;
    }
  }

  public final void layoutRow(int i, int i2) {
    if (ViewPaddingUtils.isRtl(this.panel.context)) {
      // In right-to-left layouts the list itself is reversed before the views are placed from the
      // start edge.
      Collections.reverse(this.views);
    }
    for (View view : (ArrayList<View>) this.views) {
      // Centers each view vertically: a 30 px view in a 40 px row is offset by 5.
      int measuredHeight = (this.height - view.getMeasuredHeight()) >> 1;
      view.layout(i2, i + measuredHeight, view.getMeasuredWidth() + i2, view.getMeasuredHeight() + i + measuredHeight);
      i2 = view.getRight();
    }
  }
}
