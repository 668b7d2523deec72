/*
 * Shows a 48 dp play icon on creation and lets callers swap the displayed drawable, keeping the
 * last one set in stateDrawable. A matching pause icon is built alongside it. Drawing errors go to
 * a crash checker and are rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public class PlayPauseImageView extends AppCompatImageView {
    public Drawable stateDrawable;
    /**
     * Built once in the constructor. This class never shows it on its own; it appears only when
     * passed to setStateDrawable.
     */
    public TuxIconDrawable pauseDrawable;

    public PlayPauseImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PlayPauseImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        // Both icons share the same tint attribute and the same 48 dp size, so they match when
        // swapped.
        IconDrawableBuilder playBuilder = new IconDrawableBuilder();
        playBuilder.iconRes = R.raw.icon_play_fill;
        playBuilder.tintAttr = R.attr.e5;
        playBuilder.widthPx = DimensionUtils2.dpToPx(DpConverter2.toDp(48));
        playBuilder.heightPx = DimensionUtils2.dpToPx(DpConverter2.toDp(48));
        TuxIconDrawable playDrawable = playBuilder.build(getContext());
        IconDrawableBuilder pauseBuilder = new IconDrawableBuilder();
        pauseBuilder.iconRes = R.raw.icon_pause_fill1;
        pauseBuilder.tintAttr = R.attr.e5;
        pauseBuilder.widthPx = DimensionUtils2.dpToPx(DpConverter2.toDp(48));
        pauseBuilder.heightPx = DimensionUtils2.dpToPx(DpConverter2.toDp(48));
        TuxIconDrawable pauseDrawable2 = pauseBuilder.build(getContext());
        this.stateDrawable = playDrawable;
        this.pauseDrawable = pauseDrawable2;
        setImageDrawable(playDrawable);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    public final void setStateDrawable(Drawable drawable) {
        // The field and the image are set together, so stateDrawable matches the drawable this
        // call puts on screen.
        this.stateDrawable = drawable;
        setImageDrawable(drawable);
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
