package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Basic RTL-aware animation spec.
 * Uses g8 to enter and g_ to exit, or g7 and g9 in RTL.
 */
public final class PoiAnimationSpecB implements AnimApi {

    public final Context context;

    public PoiAnimationSpecB(Context context) {
        this.context = context;
    }

    @Override
    public final AnimRes getEnterAnimation() {
        // Only the first resource depends on direction. ef is used in both cases.
        if (RtlUtils6.isRtl(context)) {
            return new AnimRes(R.anim.g7, R.anim.ef);
        }
        return new AnimRes(R.anim.g8, R.anim.ef);
    }

    @Override
    public final AnimRes getExitAnimation() {
        if (RtlUtils6.isRtl(context)) {
            // The first slot is 0 in both directions, and only the second changes with RTL.
            return new AnimRes(0, R.anim.g9);
        }
        return new AnimRes(0, R.anim.g_);
    }

    /**
     * Nothing to release, since only the context is held.
     */
    @Override
    public final void release() {
    }
}
