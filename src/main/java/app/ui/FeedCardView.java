/*
 * Hosts an inflated card layout at a fixed 108 by 135 size with an end margin, each converted
 * through DimensionUtils.dpToPx. The style provider is only stored and returned.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed;
import com.ss.android.ugc.tiktok.lite.R;

import feed.ItemViewProvider2;

public final class FeedCardView extends FrameLayout {
    public ItemViewProvider2 style;

    public FeedCardView(Context context) {
        super(context, null, 0);
        // Inflated without attaching, so the addView call below applies the fixed-size params
        // instead of the layout's own.
        View root = PdpLayoutInflater.inflate(context, R.layout.axj, this, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) DimensionUtils.dpToPx(108), (int) DimensionUtils.dpToPx(135));
        params.setMarginEnd((int) DimensionUtils.dpToPx(8));
        addView(root, params);
    }

    public final ItemViewProvider2 getStyle() {
        return style;
    }

    public final void setStyle(ItemViewProvider2 style) {
        this.style = style;
    }

    public final Feed getData() {
        return null;
    }
}
