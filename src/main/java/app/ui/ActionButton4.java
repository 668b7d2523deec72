/*
 * A compound button that shows an optional icon and a title inside an inflated layout, and swaps
 * both for a spinning loading drawable on request. Attributes from XML or from applyStyle run
 * through applyAttributes, which sets padding, text, colours, icon, sizes, min and max bounds and
 * an optional round appearance. onMeasure picks the title's text size and line mode by laying the
 * text out at the maximum and then the minimum auto-size. startLoading and stopLoading save and
 * restore the icon and title visibility, and updateText and setIcon write into that saved state
 * while loading.
 */
package app.ui;

import Y.AUListenerS265S0100000_32;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public class ActionButton4 extends BaseButton implements ClickWhenDisabledView {
    public static final int DEFAULT_STYLE = 0;
    public CharSequence text;
    public final TextView.BufferType bufferType;
    public Drawable icon;
    /**
     * Mirrors icon when it is non-null and is null otherwise. getIconExtra and updateMaxWidth read
     * it to reserve room for the icon.
     */
    public Drawable visibleIcon;
    public ColorStateList iconTint;
    public boolean iconAutoMirrored;
    public int iconSize;
    public LiveIconView iconView;
    public ScalableTextView2 titleView;
    public int iconSpacing;

    public boolean allowClickWhenDisabled;
    public boolean loading;
    public Drawable loadingDrawable;
    public int loadingIconSize;
    public ValueAnimator spinAnimator;
    /**
     * Saved min sizes are requested by the caller. setLayoutParams, setMinWidth and setMinHeight
     * pass them to the superclass only for wrap_content or match_parent sizes, and pass 0 for
     * fixed sizes.
     */
    public int savedMinHeight;
    public int savedMinWidth;
    public int styleRes;
    /**
     * The three auto-size values stay -1 until the matching attribute is read. onMeasure enables
     * uniform auto-size only when all three are positive.
     */
    public int minTextSize;
    public int maxTextSize;
    public int stepGranularity;
    /**
     * Holds the last single-line mode applied to titleView, so onMeasure calls setSingleLine only
     * when the mode really changes.
     */
    public boolean singleLine;
    /**
     * While loading, these hold the visibility to restore in stopLoading.
     */
    public int savedIconVisibility;
    public int savedTextVisibility;
    public TextPaint textPaint;
    public ClipHelper clipHelper;
    public boolean isRtl;
    public Paint fadePaint;
    /**
     * Upper width bound for the title, computed by updateMaxWidth. Integer.MAX_VALUE means no
     * limit.
     */
    public int maxTextWidth;

    public ActionButton4() {
        this(null, null);
    }

    public ActionButton4(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ActionButton4(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        minTextSize = -1;
        maxTextSize = -1;
        stepGranularity = -1;
        bufferType = TextView.BufferType.NORMAL;
        iconAutoMirrored = true;
        maxTextWidth = Integer.MAX_VALUE;
        // iconSpacing must be set before any icon or padding attribute runs updateMaxWidth,
        // because that method subtracts it.
        iconSpacing = context.getResources().getDimensionPixelSize(R.dimen.ajr);
        ViewGroup.inflate(context, R.layout.gx5, this);
        iconView = (LiveIconView) findViewById(R.id.y1n);
        titleView = (ScalableTextView2) findViewById(R.id.y5m);
        Drawable spinnerDrawable = DrawableLoader3.loadDrawable(getContext(), R.drawable.eod);
        if (spinnerDrawable != null) {
            loadingDrawable = spinnerDrawable;
            // mutate gives this button its own drawable state, so the tint and state set here do
            // not leak to other users of the same resource.
            spinnerDrawable.mutate();
            loadingDrawable.setState(getDrawableState());
        }
        // The animator sweeps 0 to 360 degrees once a second with a linear interpolator and
        // repeats forever (-1). dispatchDraw reads its current value as the rotation.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 360.0f);
        spinAnimator = ofFloat;
        ofFloat.setRepeatCount(-1);
        spinAnimator.setDuration(1000L);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(new AUListenerS265S0100000_32(this, 56));
        // The clip helper reads its attributes before applyAttributes runs, so draw can clip from
        // the first frame.
        ClipHelper helper = new ClipHelper(this);
        clipHelper = helper;
        helper.loadAttributes(attributeSet, i, 0);
        if (attributeSet != null) {
            // The style resource is recorded so that applyStyle can skip work when the same style
            // is applied again.
            styleRes = attributeSet.getAttributeResourceValue(null, "style", 0);
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.LiveButton, i, 0);
        applyAttributes(obtainStyledAttributes);
        obtainStyledAttributes.recycle();
    }

    /**
     * Returns the horizontal room the icon takes, for example iconSize 24 plus iconSpacing 8 gives
     * 32, or 0 with no icon.
     */
    private int getIconExtra() {
        if (visibleIcon == null) {
            return 0;
        }
        return iconSize + iconSpacing;
    }

    /**
     * Does nothing when the style equals styleRes. Otherwise it applies the style to both
     * inherited style helpers and the clip helper, then runs the LiveButton attributes through
     * applyAttributes.
     */
    public final void applyStyle(int i) {
        if (styleRes != i) {
            styleRes = i;
            primaryStyleHelper.applyStyleResource(i);
            secondaryStyleHelper.applyStyleResource(i);
            StyleableViewHelper helper = clipHelper;
            if (helper != null) {
                helper.applyStyleResource(i);
            }
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(i, R$styleable.LiveButton);
            applyAttributes(obtainStyledAttributes);
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Empty or null text hides the title with GONE (8), and any other text makes it VISIBLE (0).
     * requestLayout is needed because onMeasure sizes the title from text.
     */
    public final void updateText() {
        int i;
        titleView.setText(text, bufferType);
        if (TextUtils.isEmpty(text)) {
            i = 8;
        } else {
            i = 0;
        }
        if (loading) {
            // While loading only hiding is applied now; the rest is restored when loading stops.
            if (i == 8) {
                ViewUtils5.setTextVisibility(titleView, 8);
            }
            savedTextVisibility = i;
        } else {
            ViewUtils5.setTextVisibility(titleView, i);
        }
        requestLayout();
    }

    /**
     * The title's width limit is the button's max width minus the horizontal padding, the title's
     * margins and the icon extra. For example, max 300, padding 16+16, margins 4+4 and icon extra
     * 32 give 228.
     */
    public final void updateMaxWidth() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        int i;
        if (visibleIcon == null) {
            i = 0;
        } else {
            i = iconSize + iconSpacing;
        }
        maxTextWidth = ((getMaxWidth() - getPaddingLeft()) - getPaddingRight()) - marginLayoutParams.leftMargin;
        maxTextWidth -= marginLayoutParams.rightMargin;
        maxTextWidth -= i;
        titleView.setMaxWidth(maxTextWidth);
    }

    /**
     * Handles only the indexes present in the array. Resetting max width to Integer.MAX_VALUE
     * first means a style without a maxWidth attribute clears a limit set by an earlier style.
     */
    public final void applyAttributes(TypedArray typedArray) {
        setMaxWidth(Integer.MAX_VALUE);
        int indexCount = typedArray.getIndexCount();
        for (int i5 = 0; i5 < indexCount; i5++) {
            int index = typedArray.getIndex(i5);
            if (index == R$styleable.LiveButton_android_background) {
                Drawable drawable2 = typedArray.getDrawable(index);
                if (drawable2 != null) {
                    setBackground(drawable2);
                }
            } else if (index == R$styleable.LiveButton_android_paddingLeft) {
                // A padding change alters the space left for text, so the title's max width is
                // recomputed straight away.
                setPadding(typedArray.getDimensionPixelSize(index, 0), getPaddingTop(), getPaddingRight(), getPaddingBottom());
                updateMaxWidth();
            } else if (index == R$styleable.LiveButton_android_paddingRight) {
                setPadding(getPaddingLeft(), getPaddingTop(), typedArray.getDimensionPixelSize(index, 0), getPaddingBottom());
                updateMaxWidth();
            } else if (index == R$styleable.LiveButton_android_textAppearance) {
                int resourceId = typedArray.getResourceId(index, 0);
                if (resourceId != 0) {
                    titleView.setTextAppearance(resourceId);
                }
            } else if (index == R$styleable.LiveButton_android_text) {
                setText(ViewUtils5.getTypedArrayText(typedArray, index));
            } else if (index == R$styleable.LiveButton_android_textColor) {
                ColorStateList textColors = ColorAttributes.getColorStateList(getContext(), typedArray, index);
                if (textColors != null) {
                    titleView.setTextColor(textColors);
                }
            } else if (index == R$styleable.LiveButton_android_enabled) {
                setEnabled(typedArray.getBoolean(index, isEnabled()));
            } else if (index == R$styleable.LiveButton_icon) {
                // A resolver result of -1 means no usable resource, and the icon is then cleared.
                int resolveTypedArrayResourceId = ThemeAttributeResolver.resolveTypedArrayResourceId(getContext(), typedArray, index);
                if (resolveTypedArrayResourceId != -1) {
                    setIcon(resolveTypedArrayResourceId);
                } else {
                    setIcon((Drawable) null);
                }
            } else if (index == R$styleable.LiveButton_iconTint) {
                // The tint is stored even when null, because setIcon reapplies iconTint to each
                // later icon. The loading drawable gets the same tint so the spinner matches the
                // icon colour.
                ColorStateList tintList = ColorAttributes.getColorStateList(getContext(), typedArray, index);
                iconTint = tintList;
                if (tintList != null) {
                    iconView.setIconTintList(tintList);
                    Drawable drawable3 = loadingDrawable;
                    if (drawable3 != null) {
                        DrawableTintCompat.setTintList(drawable3, iconTint);
                    }
                }
            } else if (index == R$styleable.LiveButton_iconSize) {
                setIconSize(typedArray.getDimensionPixelSize(index, 0));
            } else if (index == R$styleable.LiveButton_android_minHeight) {
                // The value goes into savedMinHeight first, and setMinHeight then decides whether
                // the superclass gets it or 0.
                savedMinHeight = typedArray.getDimensionPixelSize(index, 0);
                setMinHeight(savedMinHeight);
            } else if (index == R$styleable.LiveButton_android_minWidth) {
                savedMinWidth = typedArray.getDimensionPixelSize(index, 0);
                setMinWidth(savedMinWidth);
            } else if (index == R$styleable.LiveButton_android_maxWidth) {
                // Calls the overridden setMaxWidth, which also runs updateMaxWidth.
                setMaxWidth(typedArray.getDimensionPixelSize(index, Integer.MAX_VALUE));
            } else {
                if (index == R$styleable.LiveButton_autoSizeMinTextSize) {
                    minTextSize = typedArray.getDimensionPixelSize(index, 0);
                } else {
                    if (index == R$styleable.LiveButton_autoSizeMaxTextSize) {
                        maxTextSize = typedArray.getDimensionPixelSize(index, 0);
                    } else if (index == R$styleable.LiveButton_autoSizeStepGranularity) {
                        stepGranularity = typedArray.getDimensionPixelSize(index, 0);
                    } else if (index == R$styleable.LiveButton_loadingIconSize) {
                        loadingIconSize = typedArray.getDimensionPixelSize(index, 0);
                        Drawable drawable4 = loadingDrawable;
                        int i6 = loadingIconSize;
                        // Centered on the origin; dispatchDraw translates to the view's center.
                        drawable4.setBounds(-i6 / 2, -i6 / 2, i6 / 2, i6 / 2);
                    } else if (index == R$styleable.LiveButton_iconAutoMirrored) {
                        setIconAutoMirrored(typedArray.getBoolean(index, iconAutoMirrored));
                    }
                }
            }
        }
        int i;
        // The round appearance style is read only when applyRoundStyle is present and true and
        // roundAppearance names a non-zero resource.
        if (typedArray.hasValue(R$styleable.LiveButton_applyRoundStyle) && typedArray.getBoolean(R$styleable.LiveButton_applyRoundStyle, false)) {
            i = typedArray.getResourceId(R$styleable.LiveButton_roundAppearance, 0);
        } else {
            i = 0;
        }
        if (i != 0) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(i, R$styleable.RoundAppearance);
            if (obtainStyledAttributes.hasValue(R$styleable.RoundAppearance_backgroundTint)) {
                int resourceId2 = obtainStyledAttributes.getResourceId(R$styleable.RoundAppearance_backgroundTint, 0);
                ColorStateList backgroundTint;
                // The tint is first loaded from its colour resource. If there is no resource id or
                // the load returns null, it falls back to the attribute's own colour state list.
                if (resourceId2 == 0 || (backgroundTint = PermissionChecker8.loadColorStateList(resourceId2, getContext())) == null) {
                    backgroundTint = obtainStyledAttributes.getColorStateList(R$styleable.RoundAppearance_backgroundTint);
                }
                WindowInsetsHelper3.setBackgroundTintList(this, backgroundTint);
            } else {
                // A round appearance without backgroundTint clears any earlier tint.
                WindowInsetsHelper3.setBackgroundTintList(this, null);
            }
            ColorStateList strokeColor;
            // Stroke colour follows the same order: a resource id first, then null when the
            // attribute is absent, then the plain value.
            int resourceId3 = obtainStyledAttributes.getResourceId(R$styleable.RoundAppearance_strokeColor, 0);
            if (resourceId3 != 0) {
                strokeColor = PermissionChecker8.loadColorStateList(resourceId3, getContext());
            } else if (!obtainStyledAttributes.hasValue(R$styleable.RoundAppearance_strokeColor)) {
                strokeColor = null;
            } else {
                strokeColor = obtainStyledAttributes.getColorStateList(R$styleable.RoundAppearance_strokeColor);
            }
            setStrokeColor(strokeColor);
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        boolean z = loading;
        super.dispatchDraw(canvas);
        // The spinner is drawn after the children, so it sits on top of the hidden icon and title.
        // It is rotated about the view's centre by the animator's current angle.
        if (loading && loadingDrawable != null) {
            getPaddingEnd();
            canvas.save();
            canvas.translate(((float) getMeasuredWidth()) / 2.0f, ((float) getMeasuredHeight()) / 2.0f);
            canvas.rotate(((Float) spinAnimator.getAnimatedValue()).floatValue());
            loadingDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        ClipHelper helper = clipHelper;
        if (helper == null) {
            super.draw(canvas);
        } else {
            // When clipCanvas reports true, the canvas is restored after drawing, so the clip does
            // not reach later drawing on the same canvas.
            boolean clipped = helper.clipper.clipCanvas(canvas);
            super.draw(canvas);
            clipHelper.clipper.getClass();
            if (clipped) {
                canvas.restore();
            }
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // The loading drawable is not a child view, so it must be given the button's drawable
        // state here to follow pressed or enabled changes.
        Drawable drawable = loadingDrawable;
        if (drawable != null) {
            drawable.setState(getDrawableState());
            loadingDrawable.invalidateSelf();
        }
        invalidate();
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator repeats forever, so it is cancelled when the view leaves the window.
        spinAnimator.cancel();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        // Empty text, or no positive width for text, skips sizing and just turns auto-size off.
        if (!TextUtils.isEmpty(text)) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) titleView.getLayoutParams();
            // The title's width is made constrained so the layout limits it to the space the
            // parent allows.
            constraintLayoutParams.constrainedWidth = true;
            constraintLayoutParams.matchConstraintDefaultWidth = 1;
            TextPaint textPaint2 = textPaint;
            if (textPaint2 == null) {
                textPaint = new TextPaint();
            } else {
                textPaint2.reset();
            }
            // The measuring paint copies the title's paint and then takes maxTextSize, so
            // buildLayout measures as the title would render at that size.
            textPaint.set(titleView.getPaint());
            textPaint.setTextSize((float) maxTextSize);
            int i;
            // An AT_MOST spec (Integer.MIN_VALUE) limits the width by min width, and other modes
            // limit it by max width. For example, an exact 300 with no max gives 300, minus 32
            // padding and 32 icon extra leaves availableWidth 236.
            if (mode == Integer.MIN_VALUE) {
                i = Math.min(size, getMinWidth());
            } else {
                i = Math.min(size, getMaxWidth());
            }
            int availableWidth = i - getPaddingLeft() - getPaddingRight() - getIconExtra();
            int textWidth = availableWidth - titleView.getPaddingLeft() - titleView.getPaddingRight();
            if (textWidth > 0) {
                // First try the text on one line at the maximum size, then at the minimum size.
                StaticLayout layout = buildLayout(textWidth, text);
                // The text fits only if it makes a single line whose end offset covers the whole
                // text, so no characters were cut off by maxLines.
                boolean fitsAtMaxSize = layout.getLineCount() == 1 && layout.getLineEnd(layout.getLineCount() - 1) == text.length();
                if (!fitsAtMaxSize) {
                    textPaint.setTextSize((float) minTextSize);
                    StaticLayout layout2 = buildLayout(textWidth, text);
                    if (layout2.getLineCount() == 1 && layout2.getLineEnd(layout2.getLineCount() - 1) == text.length()) {
                        // The text fits at minimum size only, so the title is pinned to the full
                        // available width, and auto-size can then scale between the two sizes.
                        if (constraintLayoutParams.width != availableWidth) {
                            constraintLayoutParams.width = availableWidth;
                            ViewUtils5.setTextLayoutParams(titleView, constraintLayoutParams);
                        }
                        if (singleLine) {
                            // Leaving single-line mode and setting one line keeps the title on one
                            // line while letting auto-size run.
                            titleView.setSingleLine(false);
                            singleLine = false;
                            titleView.setLines(1);
                        }
                        if (minTextSize > 0 && maxTextSize > 0 && stepGranularity > 0) {
                            AppCompatTextView view = titleView;
                            int autoSizeType;
                            if (Build.VERSION.SDK_INT >= 27) {
                                autoSizeType = SdkAutoSize.getAutoSizeTextType(view);
                            } else if (view instanceof AutoSizeCapable) {
                                autoSizeType = view.getAutoSizeTextType();
                            } else {
                                autoSizeType = 0;
                            }
                            // Uniform auto-size is applied only when the title does not already
                            // report the uniform type (1), so the setup is not repeated on every
                            // measure.
                            if (autoSizeType != 1) {
                                TextViewUtils6.applyUniformAutoSize(titleView, minTextSize, maxTextSize, stepGranularity, 0);
                            }
                        }
                    } else {
                        // The text does not fit even at minimum size, so auto-size is turned off
                        // and the title shows single-line text at minTextSize. Its width is
                        // limited to the smaller of maxTextWidth and the space left after padding
                        // and the icon.
                        TextViewUtils6.setAutoSizeTextType(titleView, 0);
                        if (titleView.getTextSize() != ((float) minTextSize)) {
                            titleView.setTextSize(0, (float) minTextSize);
                        }
                        if (!singleLine) {
                            titleView.setSingleLine(true);
                            singleLine = true;
                        }
                        int paddingLeft3 = ((size - getPaddingLeft()) - getPaddingRight()) - getIconExtra();
                        int min = Math.min(maxTextWidth, paddingLeft3);
                        if (titleView.getMaxWidth() != min) {
                            titleView.setMaxWidth(min);
                        }
                        if (constraintLayoutParams.width != -2) {
                            constraintLayoutParams.width = -2;
                            ViewUtils5.setTextLayoutParams(titleView, constraintLayoutParams);
                        }
                    }
                } else {
                    // The text fits at maxTextSize, so it is drawn at that fixed size with
                    // wrap_content width. The 0 unit passed to setTextSize means pixels.
                    TextViewUtils6.setAutoSizeTextType(titleView, 0);
                    if (titleView.getTextSize() != ((float) maxTextSize)) {
                        titleView.setTextSize(0, (float) maxTextSize);
                    }
                    if (constraintLayoutParams.width != -2) {
                        constraintLayoutParams.width = -2;
                        ViewUtils5.setTextLayoutParams(titleView, constraintLayoutParams);
                    }
                    titleView.setMaxWidth(((size - getPaddingLeft()) - getPaddingRight()) - getIconExtra());
                    if (!singleLine) {
                        titleView.setSingleLine(true);
                        singleLine = true;
                    }
                }
            } else {
                TextViewUtils6.setAutoSizeTextType(titleView, 0);
            }
        } else {
            TextViewUtils6.setAutoSizeTextType(titleView, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The fade gradient depends on the measured width and the layout direction, so it is
        // rebuilt after each measure.
        isRtl = getLayoutDirection() == 1;
        if (fadePaint == null) {
            Paint paint = new Paint(1);
            fadePaint = paint;
            // DST_OUT with an anti-aliased paint (flag 1) erases existing pixels in proportion to
            // the paint's alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
        LinearGradient gradient;
        // The band is twice loadingIconSize wide, next to the end padding, and runs from
        // transparent to opaque black by its middle. For example, LTR with width 200, end padding
        // 16 and icon size 24 gives transparent at 136, opaque from 160 to 184. RTL mirrors this,
        // starting at the padding offset.
        if (isRtl) {
            gradient = new LinearGradient((float) getPaddingEnd(), 0.0f, (float) (getPaddingEnd() + loadingIconSize * 2), 0.0f,
                    new int[]{-16777216, -16777216, 0}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        } else {
            gradient = new LinearGradient((float) ((getMeasuredWidth() - getPaddingEnd()) - (loadingIconSize * 2)), 0.0f,
                    (float) (getMeasuredWidth() - getPaddingEnd()), 0.0f, new int[]{0, -16777216, -16777216},
                    new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        }
        fadePaint.setShader(gradient);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // A disabled button may still report clicks when allowed to.
        if (this.allowClickWhenDisabled && !isEnabled() && isClickable() && motionEvent != null && motionEvent.getAction() == 1
                && motionEvent.getX() <= ((float) getWidth()) && motionEvent.getY() <= ((float) getHeight())) {
            // ACTION_UP (1) inside the right and bottom edges counts as a click, and the event is
            // consumed without reaching the superclass.
            performClick();
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void setAllowClickWhenDisabledCompat(boolean z) {
        this.allowClickWhenDisabled = z;
    }

    public void setIcon(int i) {
        // The icon and its auto-mirror flag both come from the shared loader, and the flag
        // defaults to false.
        DrawableLoader2 loader = DrawableLoaderHolder.sharedLoader;
        Context context = getContext();
        loader.getClass();
        setIcon(DrawableLoader2.loadDrawable(i, context));
        setIconAutoMirrored(loader.isAutoMirrored(i, false));
    }

    public void setIcon(Drawable drawable) {
        int i;
        // A StatefulShapeDrawable is unwrapped to its inner drawable before comparison. Passing
        // the same drawable again changes nothing.
        if (drawable instanceof StatefulShapeDrawable) {
            drawable = ((DrawableWrapper2) drawable).innerDrawable;
        }
        Drawable drawable2 = this.icon;
        if (drawable2 != drawable) {
            this.icon = drawable;
            if (drawable != null) {
                this.visibleIcon = drawable;
                this.iconView.setIcon(drawable);
                // Tint and mirroring are reapplied to each new icon, because the icon view gets a
                // new drawable.
                this.iconView.setIconTintList(this.iconTint);
                this.iconView.setIconAutoMirrored(this.iconAutoMirrored);
                i = 0;
            } else {
                this.visibleIcon = null;
                this.iconView.setIcon(null);
                i = 8;
            }
            // While loading, only hiding is applied now. Showing waits for stopLoading, which
            // restores savedIconVisibility.
            if (this.loading) {
                if (i == 8) {
                    ViewUtils5.setIconVisibility(this.iconView, 8);
                }
                this.savedIconVisibility = i;
            } else {
                ViewUtils5.setIconVisibility(this.iconView, i);
            }
            // Adding or removing the icon changes the icon extra, so the title width limit is
            // recomputed.
            updateMaxWidth();
            requestLayout();
        }
    }

    public void setIconAttr(int i) {
        setIcon(ThemeAttributeResolver.resolveAttribute(i, getContext()));
    }

    public void setIconAutoMirrored(boolean z) {
        if (this.iconAutoMirrored != z) {
            this.iconAutoMirrored = z;
            this.iconView.setIconAutoMirrored(z);
        }
    }

    /**
     * The icon view is sized square. A new size changes the icon extra, so the title width is
     * recomputed.
     */
    public void setIconSize(int i) {
        if (i != this.iconSize) {
            this.iconSize = i;
            ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
            layoutParams.width = i;
            layoutParams.height = i;
            ViewUtils5.setIconLayoutParams(this.iconView, layoutParams);
            updateMaxWidth();
            requestLayout();
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        // wrap_content (-2), match_parent (-1) or missing params keep the saved minimum. A fixed
        // size sets the superclass minimum to 0, but the saved value stays for a later change
        // back.
        if (layoutParams == null || (layoutParams.width == -2 || layoutParams.width == -1)) {
            super.setMinWidth(this.savedMinWidth);
        } else {
            super.setMinWidth(0);
        }
        if (layoutParams == null || (layoutParams.height == -2 || layoutParams.height == -1)) {
            super.setMinHeight(savedMinHeight);
        } else {
            super.setMinHeight(0);
        }
    }

    @Override
    public void setMaxWidth(int i) {
        super.setMaxWidth(i);
        updateMaxWidth();
    }

    @Override
    public void setMinHeight(int i) {
        // The requested value is always saved. The superclass only receives it when the current
        // height is wrap_content, match_parent or unset.
        savedMinHeight = i;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null || (layoutParams.height == -2 || layoutParams.height == -1)) {
            super.setMinHeight(savedMinHeight);
        } else {
            super.setMinHeight(0);
        }
    }

    @Override
    public void setMinWidth(int i) {
        // Same rule as setMinHeight, applied to width.
        savedMinWidth = i;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null || (layoutParams.width == -2 || layoutParams.width == -1)) {
            super.setMinWidth(savedMinWidth);
        } else {
            super.setMinWidth(0);
        }
    }

    public void setText(int i) {
        text = getContext().getResources().getText(i);
        updateText();
    }

    public void setText(CharSequence charSequence) {
        text = charSequence;
        updateText();
    }

    public void setTextColor(int i) {
        titleView.setTextColor(i);
    }

    public void setTextColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            titleView.setTextColor(colorStateList);
        }
    }

    /**
     * The layout copies the title's spacing, padding, break, hyphenation and max-lines settings.
     * It uses textPaint, whose size onMeasure sets before each call, so measurement matches what
     * the title will draw.
     */
    public final StaticLayout buildLayout(int i, CharSequence charSequence) {
        return StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), textPaint, i).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(titleView.getLineSpacingExtra(), titleView.getLineSpacingMultiplier()).setIncludePad(titleView.getIncludeFontPadding()).setBreakStrategy(titleView.getBreakStrategy()).setHyphenationFrequency(titleView.getHyphenationFrequency()).setMaxLines(titleView.getMaxLines()).setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR).build();
    }

    /**
     * A second call while already loading does nothing. Visible parts become INVISIBLE (4) rather
     * than GONE, so the button keeps its size while the spinner shows.
     */
    public final void startLoading() {
        if (this.loading) {
            return;
        }
        this.savedIconVisibility = iconView.getVisibility();
        this.savedTextVisibility = titleView.getVisibility();
        if (this.iconView.getVisibility() == 0) {
            ViewUtils5.setIconVisibility(this.iconView, 4);
        }
        if (this.titleView.getVisibility() == 0) {
            ViewUtils5.setTextVisibility(this.titleView, 4);
        }
        this.loading = true;
        this.spinAnimator.start();
    }

    /**
     * Restores the saved visibility, including changes recorded by updateText or setIcon during
     * loading. It then stops the spinner and redraws to remove it.
     */
    public final void stopLoading() {
        if (!this.loading) {
            return;
        }
        ViewUtils5.setIconVisibility(this.iconView, this.savedIconVisibility);
        ViewUtils5.setTextVisibility(this.titleView, this.savedTextVisibility);
        this.loading = false;
        this.spinAnimator.cancel();
        invalidate();
    }
}
