/*
 * Grid span-size lookup whose rule is picked by kind. Kind 0 maps the adapter's item view type to
 * a span count, while kinds 1 and 2 widen only the last item when the item count is odd. host is a
 * MultiGuestToolAndPlayFragment, a PaidContentOverlayV1 or a RecyclerView respectively. Other
 * kinds defer to SpanSizeBase.
 */
package app.ui;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.linkroom.toolbarsheet.MultiGuestToolAndPlayFragment;
import com.ss.android.ugc.aweme.series.commonfeed.overlay.PaidContentOverlayV1;

public class ItemSpanSizeLookup extends SpanSizeBase {

    public final int kind;

    @Nullable public Object host;

    public ItemSpanSizeLookup(@Nullable Object host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final int getSpanSize(int i) {
        int i2 = this.kind;
        if (i2 != 0) {
        if (i2 != 1) {
        if (i2 == 2) {
        return getSpanSize2(this, i);
        }
        return super.getSpanSize(i);
        }
        return getSpanSize1(this, i);
        }
        return getSpanSize0(this, i);
    }

    /**
     * Types 0 and 2 take 2 spans, type 1 takes 1, and any other type returns -1.
     */
    public static final int getSpanSize0(@Nullable ItemSpanSizeLookup spanSizeLookup, int i) {
        int itemViewType = ((RecyclerAdapter) ((MultiGuestToolAndPlayFragment) spanSizeLookup.host).adapterLazy.getValue()).getItemViewType(i);
        if (itemViewType == 0) {
        return 2;
        }
        if (itemViewType == 1) {
        return 1;
        }
        return itemViewType != 2 ? -1 : 2;
    }

    /**
     * For 5 items, position 4 gets 2 spans and positions 0 to 3 get 1. A null adapter counts as 0
     * items, so every position gets 1; getSpanSize2 applies the same rule to the RecyclerView's
     * adapter.
     */
    public static final int getSpanSize1(@Nullable ItemSpanSizeLookup spanSizeLookup, int i) {
        RecyclerAdapter recyclerAdapter = ((PaidContentOverlayV1) spanSizeLookup.host).adapter;
        int itemCount = recyclerAdapter != null ? recyclerAdapter.getItemCount() : 0;
        return (i == itemCount - 1 && itemCount % 2 != 0) ? 2 : 1;
    }

    public static final int getSpanSize2(@Nullable ItemSpanSizeLookup spanSizeLookup, int i) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) spanSizeLookup.host).getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        return (i == itemCount - 1 && itemCount % 2 != 0) ? 2 : 1;
    }
}
