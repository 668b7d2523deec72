/*
 * Lottie view that reads image assets from the "images" folder and attaches a listener built from
 * this view and the value 84. On detach it cancels playback, then runs a cleanup helper. Drawing
 * failures go to a bitmap crash checker and are then rethrown.
 */
package app.ui;

import listeners.MergedAnimatorListener;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public class MatchAnimationView extends LottieAnimationView {
    private void setImageFolder(final String s) {
        this.setImageAssetsFolder(s);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Playback is stopped before the cleanup helper runs on the view.
        this.cancelAnimation();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        try {
            super.onDraw(canvas);
        }
        catch (final RuntimeException ex) {
            BitmapCrashChecker.doCheck(ex, this);
            throw ex;
        }
    }

    public MatchAnimationView(final Context context, final AttributeSet set) {
        super(context, set);
        this.setImageFolder("images");
        this.addAnimatorListener(new MergedAnimatorListener(this, 84));
    }
}
