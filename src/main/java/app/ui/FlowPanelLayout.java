/*
 * Lays out children in wrapping rows. reloadViews rebuilds the children from the attached
 * PanelViewState adapter. onMeasure splits the children into FlowRow objects stored in rows, and
 * onLayout places those rows top to bottom, centering each one horizontally. onLayout only reads
 * the rows built by the latest onMeasure, so measuring must come first. Clicks on a child are
 * reported to the listener by child index.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

import java.util.ArrayList;
import java.util.List;

public final class FlowPanelLayout extends FrameLayout implements View.OnClickListener {
  public PanelViewState adapter;
  public FlowItemClickListener onItemClickListener;
  public final List<FlowRow> rows;
  public final Context context;
  public final List<View> recycledViews;

  public FlowPanelLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.context = context;
    this.rows = new ArrayList();
    this.recycledViews = new ArrayList();
  }

  public final void reloadViews() {
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childAt = getChildAt(i);
      // Up to 20 of the current children are kept in recycledViews before all children are
      // removed.
      if (childAt != null && ((ArrayList) this.recycledViews).size() < 20) {
        ((ArrayList) this.recycledViews).add(childAt);
      }
    }
    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
    // Both removal and adding use the in-layout variants, so the single requestLayout at the end
    // triggers measuring and layout.
    removeAllViewsInLayout();
    PanelViewState panelAdapter = this.adapter;
    if (panelAdapter != null) {
      int count = panelAdapter.getCount();
      if (count > 0) {
        int i2 = 0;
        do {
          PanelViewState currentAdapter = this.adapter;
          if (currentAdapter != null) {
            if (!((ArrayList) this.recycledViews).isEmpty()) {
              ListProtector.remove(this.recycledViews, 0);
            }
            // Views come from the adapter by index. A null view is skipped, and a view without
            // layout params gets the default params.
            View view = currentAdapter.getView(i2);
            if (view != null) {
              ViewUtils2.prepareChild(this, view);
              ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
              if (layoutParams == null) {
                layoutParams = generateDefaultLayoutParams();
              }
              addViewInLayout(view, -1, layoutParams);
            }
          }
          i2++;
        } while (i2 < count);
      }
    }
    requestLayout();
  }

  @Override
  public final void onClick(View view) {
    FlowItemClickListener flowItemClickListener = this.onItemClickListener;
    if (flowItemClickListener != null) {
      int childCount = getChildCount();
      for (int i = 0; i < childCount; i++) {
        if (getChildAt(i) == view) {
          flowItemClickListener.onItemClick(i);
        }
      }
    }
  }

  @Override
  public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    if (((ArrayList) this.rows).size() > 0) {
      int paddingTop = getPaddingTop();
      int paddingStart = getPaddingStart();
      int width = (getWidth() - getPaddingStart()) - getPaddingEnd();
      for (FlowRow p : (ArrayList<FlowRow>) this.rows) {
        int i5 = p.maxWidth;
        int i6 = p.remainingWidth;
        // Used width is maxWidth minus remainingWidth. A row narrower than the content area is
        // shifted by half the slack, so content 300 and used 200 start at paddingStart + 50. A
        // full or overflowing row starts at paddingStart.
        if (i5 - i6 < width) {
          p.layoutRow(paddingTop, paddingStart + ((width - (i5 - i6)) >> 1));
        } else {
          p.layoutRow(paddingTop, paddingStart);
        }
        paddingTop += p.height;
      }
    }
  }

  @Override
  public final void onMeasure(int i, int i2) {
    int size = View.MeasureSpec.getSize(i);
    int size2 = (View.MeasureSpec.getSize(i) - getPaddingStart()) - getPaddingEnd();
    FlowRow p = null;
    ((ArrayList) this.rows).clear();
    int paddingTop = getPaddingTop() + getPaddingBottom();
    if (getChildCount() > 0) {
      int childCount = getChildCount();
      int i3 = 0;
      for (int i4 = 0; i4 < childCount; i4++) {
        View childAt = getChildAt(i4);
        // Children are measured with AT_MOST the content width and an unspecified height.
        measureChild(childAt, 0x80000000 | size2, 0);
        // A child that does not fit closes the current row, whose height is added to the total,
        // and opens a new row as wide as the content area.
        boolean z = p != null && p.tryAddView(childAt);
        if (p != null && !z) {
          paddingTop += p.height;
        }
        if (!z) {
          i3 = 0;
        }
        if (!z) {
          p = new FlowRow(this, size2);
          ((ArrayList) this.rows).add(p);
          p.tryAddView(childAt);
        }
        // Row height becomes the tallest child in that row; i3 restarts at 0 for each new row.
        if (i3 < childAt.getMeasuredHeight()) {
          int measuredHeight = childAt.getMeasuredHeight();
          p.height = measuredHeight;
          i3 = measuredHeight;
        }
      }
      if (p != null) {
        paddingTop += p.height;
      }
    }
    // Width is always the full spec size; height is the two paddings plus every row height.
    setMeasuredDimension(size, paddingTop);
  }

  public final void setFlowPanelAdapter(PanelViewState adapterHelper) {
    if (this.adapter != adapterHelper) {
      this.adapter = adapterHelper;
      if (adapterHelper != null) {
        if (adapterHelper.attachedPanel == this) {
          adapterHelper.attachedPanel = null;
        }
        // The adapter keeps a back reference to this panel.
        adapterHelper.attachedPanel = this;
      }
      reloadViews();
    }
  }

  public final void setOnItemClickedListener(FlowItemClickListener flowItemClickListener) {
    this.onItemClickListener = flowItemClickListener;
  }
}
