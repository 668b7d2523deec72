/*
 * Supplies POI detail page push and pop animation resources, mirrored for right-to-left layouts as
 * judged by `LayoutDirectionUtils`.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class PoiDetailPageAnimation implements BridgeModule {
    public final Context context;

    public PoiDetailPageAnimation(Context context) {
        this.context = context;
    }

    @Override
    public final AnimRes getPushAnimation() {
        if (!LayoutDirectionUtils.isRtl(this.context)) {
            return new AnimRes(R.anim.g8, R.anim.ef);
        }
        return new AnimRes(R.anim.g7, R.anim.ef);
    }

    @Override
    public final AnimRes getPopAnimation() {
        // Pop uses 0 for the first resource in both directions; only the second resource differs
        // by direction.
        if (!LayoutDirectionUtils.isRtl(this.context)) {
            return new AnimRes(0, R.anim.g_);
        }
        return new AnimRes(0, R.anim.g9);
    }

    @Override
    public final void release() {
    }
}
