/*
 * A Lottie view that plays the dots loading animation in an endless loop. When it is detached it
 * cancels the animation before calling ViewCleaner.clean. Drawing exceptions go to
 * BitmapCrashChecker and are then rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

public final class DotsLoadingView extends LottieBaseView {

    public DotsLoadingView(Context context, AttributeSet attrs) {
        // Delegates with default style 0, so both constructors load the same animation.
        this(context, attrs, 0);
    }

    public DotsLoadingView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        setAnimation(R.raw.dots_loading_lottie);
        // In Lottie, -1 means repeat forever.
        setRepeatCount(-1);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animation is stopped before cleanup, so a detached view keeps no running animator.
        cancelAnimation();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}
