/*
 * Supplies animations from app resources: show uses fs then ef, hide uses 0 then g0, and release
 * does nothing.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ResourceAnimation implements BridgeModule {

    @Override
    public final AnimRes getShowAnim() {
        return new AnimRes(R.anim.fs, R.anim.ef);
    }

    @Override
    public final AnimRes getHideAnim() {
        return new AnimRes(0, R.anim.g0);
    }

    @Override
    public final void release() {

    }

}
