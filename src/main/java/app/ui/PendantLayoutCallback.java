/*
 * Image-load listener for a pendant layout. Whether the image loads or fails, it sets
 * defaultImageApplied and then runs the callback. On failure it first puts the bundled drawable
 * into the pendant view.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.coin.incentive.pendant.LivePendantLayout;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendantLayoutCallback extends BaseImageLoadListener {
    public final Function0<Unit> callback;
    public final LivePendantLayout layout;

    public PendantLayoutCallback(LivePendantLayout livePendantLayout, Function0<Unit> function0) {
        this.layout = livePendantLayout;
        this.callback = function0;
    }

    @Override
    public final void onLoadSucceeded(int i, int i2, String str) {
        this.layout.defaultImageApplied = true;
        this.callback.invoke();
    }

    @Override
    public final void onLoadFailed(String str, Exception exception) {
        // Fall back to the bundled image
        this.layout.pendantImageView.setImageResource(R.drawable.ezi);
        // The flag is set before the callback runs, matching the success path, so the caller
        // continues the same way in both outcomes.
        this.layout.defaultImageApplied = true;
        this.callback.invoke();
    }
}
