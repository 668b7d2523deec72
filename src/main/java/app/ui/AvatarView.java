/*
 * Shows a circular avatar image whose size is chosen as a dp variant and kept in pixels in sizePx.
 * The constructor reads the size, colors and failure icon from styled attributes and builds the
 * placeholder, border and failure drawables that every later image load uses. loadWithOptions
 * turns a source object into an ImageLoadRequest sized to sizePx and starts it, either
 * synchronously or asynchronously. onMeasure takes sizePx unless a dimension is exact and resizes
 * the failure drawables to the result. Subclasses shape their drawing with getSizePx,
 * getSizeVariant, getAvatarStrokeWidth and getAvatarBorderColor.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;

import kotlin.jvm.functions.Function1;

public class AvatarView extends AvatarImageView {

    public final int getSizePx() {
        return this.sizePx;
    }

    public boolean showBorder;
    public final Drawable foregroundDrawable;
    public final int failureBorderColor;
    public final TuxIconDrawable failureIconDrawable;
    public Object source;
    public int sizeVariant;
    public final Drawable placeholderDrawable;
    public final Drawable borderDrawable;
    public int borderStyle;
    /**
     * A negative value means "unset"; getAvatarStrokeWidth then derives the width from
     * sizeVariant.
     */
    public float strokeWidth;
    /**
     * This follows setSizeVariant, but setSizePx can overwrite it directly; layout, loads and
     * subclass geometry all read it.
     */
    public int sizePx;
    public final int borderColor;

    // Each set bit of mask replaces the matching optional argument with its default value.
    public static void loadWithOptions(AvatarView this_, Object obj, boolean loadWithCache, int[] resize, String cacheKey, boolean useLocalPlaceholderAndFailure, boolean showBorder, CharSequence contentDescription, ImageLoadListener listener, boolean useAsyncLoad, Function1 preLoadConfig, int mask) {
        ImageLoadRequest fromObject;
        // The defaults are loadWithCache true, showBorder true, both remaining booleans false, and
        // null for every object argument.
        boolean pendingLoadWithCache = (2 & mask) != 0 ? true : loadWithCache;
        int[] pendingResize = (4 & mask) != 0 ? null : resize;
        String pendingCacheKey = (8 & mask) != 0 ? null : cacheKey;
        boolean pendingUseLocalPlaceholderAndFailure = (16 & mask) != 0 ? false : useLocalPlaceholderAndFailure;
        boolean pendingShowBorder = (32 & mask) != 0 ? true : showBorder;
        CharSequence pendingContentDescription = (64 & mask) != 0 ? null : contentDescription;
        ImageLoadListener pendingListener = (128 & mask) != 0 ? null : listener;
        boolean pendingUseAsyncLoad = (256 & mask) != 0 ? false : useAsyncLoad;
        Function1 pendingPreLoadConfig = (512 & mask) != 0 ? null : preLoadConfig;
        // The source and showBorder are stored on the view before the request is built, so the
        // failure drawable choice below sees the new showBorder.
        this_.source = obj;
        this_.showBorder = pendingShowBorder;
        // With local placeholder and failure requested, any source goes straight to fromObject and
        // the typed branches are skipped.
        if (pendingUseLocalPlaceholderAndFailure) {
            fromObject = ImageRequestFactory.fromObject(obj);
        } else if (obj instanceof Integer) {
            fromObject = ImageRequestFactory.fromResId(((Number) obj).intValue());
        } else if (obj instanceof File) {
            fromObject = ImageRequestFactory.fromFile((File) obj);
        } else if (obj instanceof String) {
            fromObject = ImageRequestFactory.fromString((String) obj);
        } else if (obj instanceof Uri) {
            fromObject = ImageRequestFactory.fromUri((Uri) obj);
        } else if (obj instanceof ImageUrlModel) {
            fromObject = ImageRequestFactory.fromImageUrl((ImageUrlModel) obj);
        } else {
            fromObject = ImageRequestFactory.fromObject(obj);
        }
        if (pendingResize != null) {
            fromObject.setResize(pendingResize);
        }
        ImageLoadRequest request = fromObject;
        // The request is sized to sizePx, the size variant in pixels, not to the measured width
        // and height.
        request.overrideHeight = this_.sizePx;
        request.overrideWidth = this_.sizePx;
        request.setCacheKey(pendingCacheKey);
        DelegatingImageListener delegatingListener = new DelegatingImageListener(pendingListener, this_, pendingContentDescription);
        request.placeholderDrawable = this_.placeholderDrawable;
        // With a border, a failed load shows the combined border-and-icon drawable; without one,
        // it shows the bare icon.
        request.failureDrawable = this_.showBorder ? this_.foregroundDrawable : this_.failureIconDrawable;
        // retryOnError takes the loadWithCache flag.
        request.retryOnError = pendingLoadWithCache;
        request.target = this_;
        // The hook runs after every field is set, so it can override any of them before the load
        // starts.
        if (pendingPreLoadConfig != null) {
            pendingPreLoadConfig.invoke(request);
        }
        if (pendingUseAsyncLoad) {
            request.loadAsyncSafelyWithCallback(delegatingListener);
        } else {
            request.loadSafelyWithCallback(delegatingListener);
        }
    }

    public final int getAvatarBorderColor() {
        return this.borderColor;
    }

    public final void loadModel(Object model) {
        // This loads model with every optional setting at its default, including a shown border.
        loadWithOptions(this, model, false, null, null, false, false, null, null, false, null, 1022);
    }

    public final int getSizeVariant() {
        return this.sizeVariant;
    }

    public AvatarView(Context context) {
        // Mask 6 sets bits 2 and 4, so there is no attribute set and R.attr.wr is the default
        // style attribute.
        this(context, null, 6, 0);
    }

    public AvatarView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attribute set and uses R.attr.wr.
        this(context, attributeSet, 4, 0);
    }

    public AvatarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.sizeVariant = 64;
        // The 64dp default is in place before the attributes are read; setSizeVariant below
        // replaces it.
        this.sizePx = DimensionUtils.roundToInt(DpConverter.dpToPx(64));
        this.showBorder = true;
        this.strokeWidth = -1.0f;
        this.source = "";
        TypedArray tuxAvatarView = context.obtainStyledAttributes(attributeSet, R$styleable.TuxAvatarView, defStyleAttr, 0);
        // The size variant is set before any stroke width is computed, so the default stroke
        // follows the styled size.
        setSizeVariant(tuxAvatarView.getInt(R$styleable.TuxAvatarView_tux_avatarSize, 64));
        this.borderColor = tuxAvatarView.getColor(R$styleable.TuxAvatarView__tux_avatarBorderColor, -7829368);
        // The failure border color and the placeholder color both default to 0 when the attribute
        // is missing.
        this.failureBorderColor = tuxAvatarView.getColor(R$styleable.TuxAvatarView__tux_avatarFailureImageBorderColor, 0);
        int placeholderColor = tuxAvatarView.getColor(R$styleable.TuxAvatarView__tux_avatarPlaceholderColor, 0);
        this.placeholderDrawable = new ColorDrawable(placeholderColor);
        int failureResId = tuxAvatarView.getResourceId(R$styleable.TuxAvatarView__tux_avatarFailureIcon, 0);
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.resId = failureResId;
        this.failureIconDrawable = iconBuilder.build(context);
        GradientDrawableBuilder gradientBuilder = new GradientDrawableBuilder();
        gradientBuilder.strokeColor = this.failureBorderColor;
        // The stroke width is truncated to whole pixels for the gradient border, and the large
        // corner radius rounds its corners fully.
        gradientBuilder.strokeWidth = (int) getAvatarStrokeWidth();
        gradientBuilder.cornerRadius = DpConverter.dpToPx(200);
        Drawable gradient = gradientBuilder.build(context);
        this.borderDrawable = gradient;
        TuxIconDrawable iconDrawable = this.failureIconDrawable;
        // foregroundDrawable is built by RtlUtils.wrapForRtl from the border gradient and the
        // failure icon, and it is used as the failure image when a border is shown.
        this.foregroundDrawable = RtlUtils.wrapForRtl(gradient, iconDrawable);
        // The TypedArray is recycled only after every attribute has been read.
        tuxAvatarView.recycle();
    }

    // Bit 2 of defaultsMask drops the attribute set, bit 4 selects the default style attribute.
    public AvatarView(Context context, AttributeSet attributeSet, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? R.attr.wr : 0);
    }

    public final float getAvatarStrokeWidth() {
        float width = this.strokeWidth;
        // Written as a negated test, so NaN falls to the default as well as negatives: 1dp for a
        // variant of 64 or more, else 0.5dp.
        if (!(width >= 0.0f)) {
            if (this.sizeVariant >= 64) {
                return DpConverter.dpToPx(1);
            }
            return DpConverter.dpToPx(0.5d);
        }
        return width;
    }

    public final void updateCircleOptions() {
        CircleOptionsBuilder circleBuilder = new CircleOptionsBuilder();
        circleBuilder.roundAsCircle = true;
        // Without a border, only the circular rounding is set; the border color is set only when
        // borderStyle is 2.
        if (this.showBorder) {
            circleBuilder.strokeWidth = getAvatarStrokeWidth();
            if (this.borderStyle == 2) {
                circleBuilder.borderColor = this.borderColor;
            }
        }
        setCircleOptions(circleBuilder.build());
    }

    public final void setSize(int size) {
        // The size variant also recomputes sizePx and the ripple radius, then layout is requested.
        setSizeVariant(size);
        requestLayout();
    }

    public final void setSizeVariant(int sizeVariant) {
        this.sizeVariant = sizeVariant;
        this.sizePx = DimensionUtils.roundToInt(DpConverter.dpToPx(sizeVariant));
        // The pressed ripple radius is half of sizePx, so 48 for a sizePx of 96.
        ViewTouchUtils.setPressedRippleBackground(this, ((float) this.sizePx) / 2.0f);
        requestLayout();
    }

    public final void setStrokeWidth(float strokeWidth) {
        // The circle options are rebuilt so the new width takes effect; the border paints of
        // subclasses only pick it up on their next onSizeChanged.
        this.strokeWidth = strokeWidth;
        updateCircleOptions();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runtime failures go to BitmapCrashChecker.doCheck with this view and are then rethrown.
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public final void setSizePx(int sizePx) {
        // This changes only the field, with no layout request or ripple update, and the next
        // setSizeVariant overwrites it.
        this.sizePx = sizePx;
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = this.sizePx;
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so only exact specs override sizePx; with sizePx 96,
        // an exact width of 120 and an at-most height of 80 measure as 120 by 96.
        if (mode == 1073741824) {
            width = size;
        }
        int height = this.sizePx;
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == 1073741824) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        ((GradientDrawable) this.borderDrawable).setStroke((int) getAvatarStrokeWidth(), this.failureBorderColor);
        this.borderDrawable.setBounds(0, 0, w, h);
        // The measured width goes to LJII and the measured height to LJ on the failure icon.
        this.failureIconDrawable.LJII(w);
        this.failureIconDrawable.LJ(h);
    }
}
