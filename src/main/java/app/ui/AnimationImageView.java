/*
 * Lottie view whose three constructors all point image assets at the "images" folder and attach
 * its own animator listener. It cancels playback when detached, and it passes drawing failures to
 * a bitmap crash checker before rethrowing them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public class AnimationImageView extends LottieAnimationView {
    /**
     * Every constructor calls this, so each creation path gets the same asset folder and listener.
     */
    private void init() {
        setImageFolder("images");
        addAnimatorListener(new AnimationImageViewListener(this));
    }

    private void setImageFolder(final String imageAssetsFolder) {
        this.setImageAssetsFolder(imageAssetsFolder);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops an animation from running on for a view that is off screen.
        this.cancelAnimation();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        try {
            super.onDraw(canvas);
        }
        catch (final RuntimeException ex) {
            BitmapCrashChecker.doCheck(ex, this);
            throw ex;
        }
    }

    public AnimationImageView(final Context context) {
        super(context);
        this.init();
    }

    public AnimationImageView(final Context context, final AttributeSet set) {
        super(context, set);
        this.init();
    }

    public AnimationImageView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.init();
    }
}
