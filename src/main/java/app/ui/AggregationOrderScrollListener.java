/*
 * Tracks how far a RecyclerView has scrolled since its last non-idle state change and, once
 * scrolling stops, binds an event listener to the order's image list with a "less" or "more"
 * action. The running total lives in the cell's itemPosition field, so onScrolled adds to it and
 * onScrollStateChanged both reads and resets it. The cell, the root view and the order are fixed
 * in the constructor and shared by every callback.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USAggregationOrderCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class AggregationOrderScrollListener extends ScrollListenerBase {

    public final View view;
    public final USAggregationOrderCell cell;
    public final AggregationOrderVO order;

    public AggregationOrderScrollListener(USAggregationOrderCell cell, View view, AggregationOrderVO aggregationOrderVO) {
        this.cell = cell;
        this.view = view;
        this.order = aggregationOrderVO;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is the idle state of RecyclerView; every other state change sets the running
        // total back to zero instead.
        if (i == 0) {
            // Small moves are ignored: with a total of -70 and a threshold below 70, the negative
            // branch binds "less"; a total at or under the threshold binds nothing.
            if (Math.abs(cell.itemPosition) > ScreenUtils6.threshold) {
                int i2 = cell.itemPosition;
                // The sign of the total picks the action, negative for "less" and positive for
                // "more"; the total is not reset here, only when a new non-idle state arrives.
                if (i2 < 0) {
                    // 缩回
                    View childAt = view.findViewById(R.id.us_order_submit_aggregation_order_image_list);
                    ImageListEventListener listener = new ImageListEventListener();
                    AggregationOrderVO aggregationOrderVO = order;
                    ViewEventBinder3.bind(childAt, listener, new LaneParamsAction("less", aggregationOrderVO, 10));
                } else if (i2 > 0) {
                    // 展开
                    View childAt = view.findViewById(R.id.us_order_submit_aggregation_order_image_list);
                    ImageListEventListener listener = new ImageListEventListener();
                    AggregationOrderVO aggregationOrderVO = order;
                    ViewEventBinder3.bind(childAt, listener, new LaneParamsAction("more", aggregationOrderVO, 10));
                }
            }
        } else {
            // Because this runs on every non-idle state, only offsets delivered after the latest
            // such change count toward the threshold.
            cell.itemPosition = 0;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Adds the first offset argument to the total that onScrollStateChanged later checks.
        cell.itemPosition += i;
    }
}
