/*
 * Creates a 44 dp square badge view pinned to the end edge, with ripple feedback, and binds its
 * badge layout to one process-wide notice proxy fetched when the class loads.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.badge.TuxAlertBadgeLayout;
import com.ss.android.ugc.aweme.notice.DmNoticeProxyImpl;
import com.ss.android.ugc.aweme.notice.api.helper.DmNoticeProxy;
import com.ss.android.ugc.tiktok.lite.R;

public final class DmNoticeBadge {

    public static final DmNoticeProxy noticeProxy;

    static {
        noticeProxy = DmNoticeProxyImpl.getInstance();
    }

    public static AlertBadgeHolder create(Context context) {
        // Width and height share one pixel size, so the badge stays square on every density.
        int px = DimensionUtils2.toPx(DpConverter2.dp(44));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(px, px);
        // 8388613 is Gravity.END, so the badge sits on the end side in both left-to-right and
        // right-to-left layouts.
        layoutParams.gravity = 8388613;
        RtlUtils4.applyMargins(layoutParams, context, null, DimensionUtils2.toPx(DpConverter2.dp(2)), DimensionUtils2.toPx(DpConverter2.dp(6)), null, true);
        AlertBadgeHolder holder = new AlertBadgeHolder(context, layoutParams);
        ViewUtils5.setZIndex(0, holder.view);
        ClickRippleHelper.setup(holder.view);
        // Every holder created here is bound to the same static proxy.
        noticeProxy.bindBadge((TuxAlertBadgeLayout) holder.view.findViewById(R.id.gsb));
        return holder;
    }
}
