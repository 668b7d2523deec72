/*
 * Picks vertical constraints for a point-of-interest header on each layout change. The choice
 * depends on the on-screen distance between two captured views, converted to dp. Kind 0 handles
 * the travel header and kind 1 the food header. Both run the same measurement and thresholds and
 * differ only in the header class they cast to. The captured container is the ConstraintLayout
 * those constraints are applied to.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssemV2;
import com.ss.android.ugc.tiktok.lite.R;

// Shared layout-change listener; picks the header constraints from the measured height in dp.
public class OnLayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int kind;
    /**
     * May be null, in which case its top counts as 0.
     */
    public Object topView;
    /**
     * May be null; its bottom then counts as 0, which makes the measured height zero or negative,
     * so the handler returns without changes.
     */
    public Object bottomView;
    public Object headerAssem;
    public Object container;

    public OnLayoutChangeDispatcher(Object arg0, Object arg1, Object arg2, Object arg3, int key) {
        this.kind = key;
        this.topView = arg0;
        this.bottomView = arg1;
        this.headerAssem = arg2;
        this.container = arg3;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: onLayoutChange0(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); break;
            case 1: onLayoutChange1(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); break;
            default: break;
        }
    }

    public static final void onLayoutChange0(OnLayoutChangeDispatcher $this, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The height spans from the top of one view to the bottom of the other. It is read from
        // the views' current positions rather than from the bounds passed into the callback.
        int value = $this.topView != null ? ((View) $this.topView).getTop() : 0;
        int value2 = $this.bottomView != null ? ((View) $this.bottomView).getBottom() : 0;
        int height = value2 - value;
        PoiDetailTravelHeaderAssemV2 headerAssem = (PoiDetailTravelHeaderAssemV2) $this.headerAssem;
        // This is the fallback when the header has no context yet; a zero height then hits the
        // early return below.
        Number num = 0;
        Number number;
        Context context_2 = headerAssem.getContext_2();
        if (context_2 != null) {
            number = DpConverter2.pxToDp(height, context_2);
        } else {
            number = num;
        }
        // intValue truncates, so 93.9 dp counts as 93 and falls into the lowest band.
        int height2 = number.intValue();
        if (height2 <= 0) return;
        // There are three bands. Above 102 dp and below 94 dp, bias 0.0 is used with the first
        // pair of ids. From 94 to 102 dp inclusive, bias 0.5 is used with the second pair. For
        // example, 98 dp picks the 0.5 pair, while 60 dp and 130 dp both pick the first.
        if (height2 > 102) {
            ((PoiDetailTravelHeaderAssemV2) $this.headerAssem).constrainTopAndBottom(
                    (ConstraintLayout) $this.container, 0.0f, R.id.j5c, R.id.qf4);
        } else if (height2 >= 94) {
            ((PoiDetailTravelHeaderAssemV2) $this.headerAssem).constrainTopAndBottom(
                    (ConstraintLayout) $this.container, 0.5f, R.id.qi4, R.id.c3x);
        } else {
            ((PoiDetailTravelHeaderAssemV2) $this.headerAssem).constrainTopAndBottom(
                    (ConstraintLayout) $this.container, 0.0f, R.id.j5c, R.id.qf4);
        }
    }

    public static final void onLayoutChange1(OnLayoutChangeDispatcher $this, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Uses the same measurement and thresholds as kind 0, so a change to either band layout
        // has to be made in both handlers.
        int value = $this.topView != null ? ((View) $this.topView).getTop() : 0;
        int value2 = $this.bottomView != null ? ((View) $this.bottomView).getBottom() : 0;
        int height = value2 - value;
        PoiDetailFoodHeaderAssem headerAssem = (PoiDetailFoodHeaderAssem) $this.headerAssem;
        Number num = 0;
        Number number;
        Context context_2 = headerAssem.getContext_2();
        if (context_2 != null) {
            number = DpConverter2.pxToDp(height, context_2);
        } else {
            number = num;
        }
        int height2 = number.intValue();
        if (height2 <= 0) return;
        if (height2 > 102) {
            ((PoiDetailFoodHeaderAssem) $this.headerAssem).constrainTopAndBottom(
                    (ConstraintLayout) $this.container, 0.0f, R.id.j5c, R.id.qf4);
        } else if (height2 >= 94) {
            ((PoiDetailFoodHeaderAssem) $this.headerAssem).constrainTopAndBottom(
                    (ConstraintLayout) $this.container, 0.5f, R.id.qi4, R.id.c3x);
        } else {
            ((PoiDetailFoodHeaderAssem) $this.headerAssem).constrainTopAndBottom(
                    (ConstraintLayout) $this.container, 0.0f, R.id.j5c, R.id.qf4);
        }
    }
}
