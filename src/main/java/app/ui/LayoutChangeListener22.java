/*
 * Layout-change listener serving five owners chosen by kind. It expands a payment summary dialog's
 * sheet, rechecks item exposure in a RecyclerView, auto-selects the only SKU in a flow layout,
 * re-constrains an item's title once it wraps, and toggles a spec selector's scroll bar. Kinds 0,
 * 2 and 3 unregister inside the callback, so their work is attempted after a single layout pass.
 * Kind 1 stays registered and runs on every layout change, and kind 4 unregisters only once the
 * scroll bar is visible. Owner is cast without checking for each kind, so it must match.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.summary.PaymentSummaryPanelDialog;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public class LayoutChangeListener22 implements View.OnLayoutChangeListener {

    public final int kind;
    public Object owner;

    public LayoutChangeListener22(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public static final void expandSummarySheet(LayoutChangeListener22 self, View v,
            int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing the listener first makes the expansion happen only on the first layout after
        // registration.
        v.removeOnLayoutChangeListener(self);
        PaymentSummaryPanelDialog dialog = (PaymentSummaryPanelDialog) self.owner;
        dialog.expandSheet();
    }

    public static final void checkExposure(LayoutChangeListener22 self, View v,
            int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout changes of any other view type are ignored; because this kind never unregisters,
        // the tracker is given the RecyclerView on every layout pass.
        if (!(v instanceof RecyclerView)) return;
        RecyclerView recyclerView = (RecyclerView) v;
        if (recyclerView == null) return;
        ViewExposureTracker tracker = (ViewExposureTracker) self.owner;
        tracker.checkVisibility(recyclerView);
    }

    public static final void selectSingleSku(LayoutChangeListener22 self, View v,
            int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SkuFlowLayout flow = (SkuFlowLayout) self.owner;
        // The listener is removed from the flow layout itself, so it must have been registered
        // there; later layouts do not retry even if the checks below fail.
        flow.removeOnLayoutChangeListener(self);
        SkuFlowLayout flow1 = (SkuFlowLayout) self.owner;
        if (!flow1.autoSelectSingle) {
            return;
        }
        List<SkuItem3> list = flow1.items;
        // Only a list of exactly one item qualifies; null, empty or longer lists leave the
        // selection as it is. Example: items [a] selects a, items [a, b] selects nothing.
        boolean hasSingleItem = (list != null) && (list.size() == 1);
        if (!hasSingleItem) {
            return;
        }
        SkuFlowLayout flow2 = (SkuFlowLayout) self.owner;
        List<SkuItem3> list2 = flow2.items;
        SkuItem3 item = (SkuItem3) ListProtector.get(list2, 0);
        // A null first item aborts before selectedItem changes.
        if (item == null) return;
        SkuFlowLayout flow3 = (SkuFlowLayout) self.owner;
        flow3.selectedItem = item;
        // The selection is stored and redrawn before the select listener hears of it, so the
        // listener receives the same item that is now selectedItem.
        flow3.refreshSelection();
        SkuFlowLayout flow4 = (SkuFlowLayout) self.owner;
        SkuSelectListener3 skuSelectListener3 = flow4.selectListener;
        if (skuSelectListener3 == null) return;
        skuSelectListener3.onItemSelected(flow4.specGroup, flow4.selectedItem);
    }

    public static final void addTitleConstraints(LayoutChangeListener22 self, View v,
            int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MigrationItemView item = (MigrationItemView) self.owner;
        // The listener is removed from titleView before any check, so the constraint change is
        // attempted once only; v is expected to be that title view.
        item.titleView.removeOnLayoutChangeListener(self);
        if (v == null) return;
        MigrationItemView itemView = (MigrationItemView) self.owner;
        int measuredHeight = v.getMeasuredHeight();
        // The threshold is twice the rounded pixel size of 17 dp; if 17 dp converts to 34 px, a
        // title measuring 68 px or more counts as two lines.
        int twoLines = DimensionUtils2.roundPx(DpConverter2.dpToPx(17)) * 2;
        if (measuredHeight < twoLines) return;
        // A title of two lines or more moves r4y below rah, start-aligned with rau
        ConstraintSetBuilder cs = new ConstraintSetBuilder();
        // The set starts as a copy of the root layout's current constraints, so applying it
        // changes only what is set for r4y below.
        cs.cloneFrom(itemView.rootLayout);
        int id = R.id.r4y;
        cs.clear(id);
        cs.constrainWidth(id, -2);
        cs.constrainHeight(id, -2);
        cs.connect(id, 6, R.id.rau, 6);
        // The top margin is the rounded pixel size of 20 dp.
        int topMargin = DimensionUtils2.roundPx(DpConverter2.dpToPx(20));
        cs.connect(id, 3, R.id.rah, 4, topMargin);
        cs.applyTo(itemView.rootLayout);
    }

    public static final void updateSpecScrollBar(LayoutChangeListener22 self, View v,
            int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SpecSelectorLayout specSelector = (SpecSelectorLayout) self.owner;
        SliderProgressView sliderView = specSelector.getSpecScrollBarFromXml();
        boolean needScrollBar = ((SpecSelectorLayout) self.owner).getNeedScrollBar();
        // The scroll bar is shown or set GONE according to whether the spec list needs one, and
        // the bar is then updated from the list.
        int visibility = needScrollBar ? View.VISIBLE : View.GONE;
        ViewUtils5.setViewVisibility(visibility, sliderView);
        SpecSelectorLayout specSelector2 = (SpecSelectorLayout) self.owner;
        SpecListView specList = specSelector2.getSpecListFromXml();
        specSelector2.updateScrollBar(specList);
        int visibility2 = ((SpecSelectorLayout) self.owner).getSpecScrollBarFromXml().getVisibility();
        // The listener stays on the spec list until the bar ends up VISIBLE, so a list that never
        // needs a bar keeps re-evaluating on every layout change.
        if (visibility2 == View.VISIBLE) {
            ((SpecSelectorLayout) self.owner).getSpecListFromXml()
                    .removeOnLayoutChangeListener(self);
        }
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: expandSummarySheet(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); return;
            case 1: checkExposure(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); return;
            case 2: selectSingleSku(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); return;
            case 3: addTitleConstraints(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); return;
            case 4: updateSpecScrollBar(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); return;
            default: return;
        }
    }
}
