/*
 * Supplies enter and exit page animations, choosing mirrored resources when the context's layout
 * is right-to-left.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

// PoiSearchAnimationProvider: RTL-aware enter/exit animations
public final class PoiSearchAnimationProvider implements BridgeModule {
    public final Context context;

    public PoiSearchAnimationProvider(Context context) {
        this.context = context;
    }

    @Override
    public void release() {
        // no-op
    }

    @Override
    public AnimRes getEnterAnimation() {
        if (!RtlUtils.isRtl(this.context)) {
            // Left-to-right enter uses g8 and right-to-left uses g7, while the second resource,
            // ef, is shared by both.
            return new AnimRes(R.anim.g8, R.anim.ef);
        }
        return new AnimRes(R.anim.g7, R.anim.ef);
    }

    @Override
    public AnimRes getExitAnimation() {
        if (!RtlUtils.isRtl(this.context)) {
            // Exit has no first animation (0) and picks g_ or g9 by layout direction.
            return new AnimRes(0, R.anim.g_);
        }
        return new AnimRes(0, R.anim.g9);
    }
}
