package app.ui;

import android.text.Spannable;

/**
 * Callback interface for receiving spannable text when bitmap loading completes.
 */
public interface SpannableCallback {
    /**
     * GiftBitmapCallback calls this only when its view is still reachable and a bitmap arrived.
     */
    void onSpannableReady(Spannable spannable);
}
