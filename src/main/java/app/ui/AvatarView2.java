/*
 * An avatar image view that adds a 1 dp themed border with equal padding to its rounding options
 * and shows a default avatar placeholder. Draw-time runtime errors go to a bitmap crash checker
 * and are then rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarView2 extends FallbackImageView {
    public AvatarView2() {
        // Mask 7 sets both low bits, so the superclass gets a null context and null attributes.
        this(null, null, 7);
    }

    public AvatarView2(Context context, AttributeSet attrs) {
        // Mask 4 leaves both low bits clear, so the context and attributes pass through unchanged.
        this(context, attrs, 4);
    }

    public AvatarView2(Context context, AttributeSet attrs, int defaultsMask) {
        // Bit 1 of the mask replaces the context with null, bit 2 the attributes
        super((defaultsMask & 1) != 0 ? null : context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    @Override
    public final void initHierarchy() {
        super.initHierarchy();
        RoundingOptions roundingParams = ((ImageHierarchy) getHierarchy()).roundingOptions;
        // The border and padding are applied only when the hierarchy has rounding options, but the
        // placeholder below is set either way.
        if (roundingParams != null) {
            // Apply border styling
            roundingParams.setBorderWidth(ScreenUtils10.dpToPx(1.0f, getContext()));
            roundingParams.borderColor = ThemeUtils.getColor(R.attr.bu, getContext());
            roundingParams.setPadding(ScreenUtils10.dpToPx(1.0f, getContext()));
        }
        getHierarchy().setPlaceholderResource(R.raw.icon_color_default_avatar, ImageScaleTypes.PLACEHOLDER);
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
        } catch (RuntimeException exception) {
            BitmapCrashChecker.doCheck(exception, this);
            throw exception;
        }
    }
}
