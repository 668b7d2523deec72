package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

/**
 * Image view whose drawable always renders on a software layer.
 */
public final class LayerImageView extends AppCompatImageView {
    public LayerImageView(Context context) {
        super(context);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // Failures are passed to BitmapCrashChecker and rethrown.
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    // Renders the drawable on a software layer
    @Override
    public void setImageDrawable(Drawable d) {
        // The software layer applies to the whole view and stays set after the drawable
        // changes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        super.setImageDrawable(d);
    }
}
