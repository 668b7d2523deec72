package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 简单说明：Forwards start/stop callbacks to a listener.
 */
public final class BulletinPopupDialogView extends SmoothScrollerBase {

    public final BulletinLifecycleListener listener;

    public BulletinPopupDialogView(Context context, BulletinLifecycleListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onAttachedView() {
        listener.onStart();
    }

    @Override
    public final void onDetachedView() {
        // The base detach logic runs before the listener's onStop.
        super.onDetachedView();
        listener.onStop();
    }

    @Override
    public final float computeSizeFactor(DisplayMetrics displayMetrics) {
        // Equals 250 divided by densityDpi; at 480 dpi that is about 0.52, so denser screens give
        // smaller factors.
        return 25f / displayMetrics.densityDpi * 10;
    }
}
