/*
 * A one-shot global-layout listener that, on the first layout pass, puts a rounded drawable built
 * from a colour and corner radius onto a view. It also tags the view with that drawable so it can
 * be looked up by id ng.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.tiktok.lite.R;

public final class ForegroundAttacher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View targetView;
    public final int color;
    public final float cornerRadius;

    public ForegroundAttacher(float cornerRadius, int color, View targetView) {
        this.targetView = targetView;
        this.color = color;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            // The listener removes itself first, so the drawable is created and attached only
            // once.
            ViewUtils2.removeGlobalLayoutListener(targetView.getViewTreeObserver(), this);
            RoundedForegroundDrawable roundedForegroundDrawable = new RoundedForegroundDrawable(this.color, this.cornerRadius);
            // A ViewGroup receives the drawable as its foreground. Any other view receives it as
            // its background instead.
            if (targetView instanceof ViewGroup) {
                ((ViewGroup) targetView).setForeground(roundedForegroundDrawable);
            } else {
                targetView.setBackground(roundedForegroundDrawable);
            }
            targetView.setTag(R.id.ng, roundedForegroundDrawable);
        } catch (Throwable th) {
        }
    }
}
