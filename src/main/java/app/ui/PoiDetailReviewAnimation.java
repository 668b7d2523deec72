/*
 * Supplies the review post page's push and pop animations, which `openReviewPostPage` installs.
 * The resources are mirrored when the context is right-to-left per `RtlUtils6`.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class PoiDetailReviewAnimation implements BridgeModule {
    public final Context context;

    public PoiDetailReviewAnimation(Context context2) {
        this.context = context2;
    }

    @Override
    public final AnimRes getPushAnimation() {
        if (!RtlUtils6.isRtl(this.context)) {
            return new AnimRes(R.anim.g8, R.anim.ef);
        }
        return new AnimRes(R.anim.g7, R.anim.ef);
    }

    @Override
    public final AnimRes getPopAnimation() {
        if (!RtlUtils6.isRtl(this.context)) {
            return new AnimRes(0, R.anim.g_);
        }
        return new AnimRes(0, R.anim.g9);
    }

    /**
     * Holds nothing but the context, so there is nothing to free.
     */
    @Override
    public final void release() {
    }
}
