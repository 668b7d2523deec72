/*
 * A Lottie view built in code that stops its animation and calls ViewCleaner.clean on detach. It
 * passes drawing exceptions to BitmapCrashChecker and then rethrows them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class LottieLoadingView extends LottieBaseView {

    public LottieLoadingView(Context context) {
        // Passes no attributes and style 0, and sets no animation itself.
        super(context, null, 0);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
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
