/*
 * A seek bar that sets up its own look when it is built. It installs a progress drawable whose
 * colour comes from a theme attribute, and it registers itself with ViewAttachTracker. It also
 * shifts itself sideways by a converted 20 units: to the right, or to the left when the layout is
 * right-to-left. Slider changes reach a callback through SeekBarListener, which gets an extra
 * wrapper when FeatureFlags.ENABLED is set.
 */
package app.ui;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedSeekBar extends BaseSeekBar {
    public final long duration = 200;
    public final TimeInterpolator interpolator = new DecelerateInterpolator();
    public final float rtlOffset;
    public AnimatedSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The sign flips for right-to-left layouts, so the shift always points toward the end side
        // of the layout.
        this.rtlOffset = DpConverter.toDp(RtlUtils.isRtl(getContext()) ? -20 : 20);
        Context ctx = getContext();
        // Unit 1 means dp. The result is half of 3 dp: at density 2, that is 6 px divided by 2, or
        // 3 px.
        float cornerRadius = TypedValue.applyDimension(1, 3.0f, ctx.getResources().getDisplayMetrics()) / 2;
        Integer attrColor = ThemeAttrResolver.resolveIntAttr(R.attr.dy, ctx);
        int trackColor;
        // The colour is looked up in three steps: first from the view's own context, then from a
        // context themed with R.style.wz, and finally white if neither has the attribute.
        if (attrColor != null) {
            trackColor = attrColor.intValue();
        } else {
            Context themedContext = new ThemedContext(ctx, R.style.wz);
            Integer themedColor = ThemeAttrResolver.resolveIntAttr(R.attr.dy, themedContext);
            trackColor = themedColor != null ? themedColor.intValue() : Color.WHITE;
        }
        int trackWidth = DimensionUtils.toPixels(DpConverter.toDp(0));
        SeekBarProgressDrawable drawable = new SeekBarProgressDrawable(cornerRadius, trackColor, trackWidth);
        setProgressDrawable(drawable);
        ViewAttachTracker.track(this);
        // The translation is applied after the drawable and tracker are set up. It stays fixed,
        // because rtlOffset is final.
        setTranslationX(this.rtlOffset);
    }

    public final void setInitialTextSizeParams(int i) {
        // Only moves the progress. No text size is changed here.
        setProgress(i);
    }

    public final void setOnSliderChanged(Function1<? super Integer, Unit> function1) {
        SeekBar.OnSeekBarChangeListener listener = new SeekBarListener(function1, this);
        if (FeatureFlags.ENABLED) {
            listener = new SeekBarListenerWrapper(listener);
        }
        setOnSeekBarChangeListener(listener);
    }
}
