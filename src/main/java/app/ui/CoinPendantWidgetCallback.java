/*
 * Image-load listener for a coin pendant widget. Whether the remote image loads or fails, it marks
 * the widget's default background as applied and then runs the supplied callback. On failure it
 * first puts the bundled drawable into the pendant view, so the view is never left empty.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.coin.incentive.pendant.LiveCoinPendantWidget;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoinPendantWidgetCallback extends BaseImageLoadListener {
    public final Function0<Unit> callback;
    public final LiveCoinPendantWidget widget;

    public CoinPendantWidgetCallback(LiveCoinPendantWidget liveCoinPendantWidget, Function0<Unit> function0) {
        this.widget = liveCoinPendantWidget;
        this.callback = function0;
    }

    @Override
    public final void onLoadSucceeded(int i, int i2, String str) {
        this.widget.isDefaultBgApplied = true;
        // The flag is set before the callback runs, so the callback can read it as true.
        this.callback.invoke();
    }

    @Override
    public final void onLoadFailed(String str, Exception exception) {
        // Fall back to the bundled image
        this.widget.pendantImageView.setImageResource(R.drawable.ezi);
        // Same ending as the success path, so the caller continues the same way in both outcomes.
        this.widget.isDefaultBgApplied = true;
        this.callback.invoke();
    }
}
