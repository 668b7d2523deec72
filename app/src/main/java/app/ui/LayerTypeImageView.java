/*
 * Image view that forces software rendering whenever its drawable changes, and otherwise behaves
 * like AppCompatImageView except for two hooks: draw failures are passed to BitmapCrashChecker
 * before being rethrown, and detaching hands the view to ViewCleaner.release.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class LayerTypeImageView extends AppCompatImageView {
    public LayerTypeImageView(Context context) {
        super(context);
    }

    // Switches to a software layer before the drawable is set.
    public void setImageDrawable(Drawable drawable) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        super.setImageDrawable(drawable);
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.release(this);
    }

    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}
