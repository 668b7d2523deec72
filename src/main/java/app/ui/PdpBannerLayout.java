/*
 * A vertical LinearLayout that shows one waist banner on the product page. bind stores the
 * container style and listener, then applies the container's margins, optional rounded clipping
 * and a theme-coloured background. bindData creates one SeaPdpWaistBannerView at child index 0 on
 * its first call and reuses it later; it binds the content, wires clicks, shows the view and
 * notifies the listener. A null config clears the background, stops the countdown and hides the
 * banner view. Call bind before the first bindData, because the child's margins are read from the
 * stored style only when the child is created.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerBackground;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerCountDown;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaPdpGradientColor;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambdas.BannerClickAction;

public final class PdpBannerLayout extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Style set by bind. bindData reads it once, when it creates the banner view; a null style
     * gives margins of 0.
     */
    public SeaPdpWaistBannerViewStyle bannerData;
    /**
     * Solid theme-colour drawable built by bind. applyBackground reapplies it before any gradient
     * is drawn over it. Stays null if the style has no colour resource.
     */
    public Drawable background;
    /**
     * Notified on every non-null bindData call; may be null.
     */
    public PdpBannerListener bannerListener;
    /**
     * Created by the first non-null bindData and reused after that. It is null until then, so both
     * countdown methods do nothing before that call.
     */
    public SeaPdpWaistBannerView bannerView;

    /**
     * Mask 4 leaves bit 2 clear (4 & 2 == 0), so the attribute set is passed through.
     */
    public PdpBannerLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    /**
     * Bit 2 of mask drops the attribute set: mask 2 passes null, mask 4 keeps it. The default
     * style attribute is always 0. Orientation 1 is LinearLayout.VERTICAL.
     */
    public PdpBannerLayout(Context context, AttributeSet attributeSet, int mask) {
        super(context, (mask & 2) != 0 ? null : attributeSet, 0);
        this.setId(R.id.e74);
        this.setOrientation(1);
    }

    /**
     * Stores the style and listener for later bindData calls and styles only this container, not
     * the banner child.
     */
    public final void bind(SeaPdpWaistBannerViewStyle configStyle, PdpBannerListener listener) {
        this.bannerData = configStyle;
        this.bannerListener = listener;
        // The trailing false and 16 leave the last parameter at its default
        ViewMarginUtils.updateMargins(this, configStyle.containerMarginStartPx, configStyle.containerMarginTopPx, configStyle.containerMarginEndPx, configStyle.containerMarginBottomPx, false, 16);
        // Rounded corners are set only when a radius is given. Clipping to the outline keeps
        // children inside the rounded shape as well.
        Float radius = configStyle.containerCornerRadiusPx;
        if (radius != null) {
            float floatValue = radius;
            this.setOutlineProvider(new RoundCornerOutlineProvider(floatValue, 2));
            this.setClipToOutline(true);
        }
        // The style gives a theme colour attribute resolved against this context. An unresolved
        // attribute falls back to -1, which as an ARGB int is opaque white.
        Integer styleRelativeId = configStyle.containerDefaultBgColorResId;
        if (styleRelativeId != null) {
            int colorAttr = styleRelativeId;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            Integer colorResId = ThemeAttrResolver2.resolveThemeColor(colorAttr, this.getContext());
            drawable.setColor(colorResId != null ? colorResId.intValue() : -1);
            // Kept so that applyBackground can restore it later.
            this.background = drawable;
            this.setBackground(drawable);
        }
    }

    /**
     * Shows the config in the single banner view, or tears the banner down when config is null.
     * The callback is passed on to the banner view's bind.
     */
    public final void bindData(SeaPdpBannerContentConfig config, Function1<? super Boolean, Unit> callback) {
        if (config != null) {
            // The background is applied on every call, so a change of content also refreshes the
            // container background.
            this.applyBackground(config.background);
            // Only the first call builds the view. Later calls keep the margins and layout type
            // chosen at creation, even if the config's layout mode changes.
            if (this.bannerView == null) {
                SeaPdpWaistBannerView newBannerView = new SeaPdpWaistBannerView(this.getContext(), null, 0);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                ViewInitializer.initialize(newBannerView);
                newBannerView.setLayoutParams(params);
                SeaPdpWaistBannerViewStyle style = this.bannerData;
                // The horizontal margin is used for both start and end, and the vertical margin
                // for top.
                Integer marginStart = style != null ? style.contentMarginHorizontalPx : 0;
                SeaPdpWaistBannerViewStyle style1 = this.bannerData;
                Integer marginTop = style1 != null ? style1.contentMarginVerticalPx : 0;
                SeaPdpWaistBannerViewStyle style2 = this.bannerData;
                Integer marginEnd = style2 != null ? style2.contentMarginHorizontalPx : 0;
                SeaPdpWaistBannerViewStyle style3 = this.bannerData;
                int verticalMargin;
                int bottomPlaceholderMargin;
                // The bottom margin adds the placeholder margin to the vertical margin: vertical 8
                // and placeholder 12 give a bottom margin of 20.
                if (style3 != null) {
                    verticalMargin = style3.contentMarginVerticalPx;
                    bottomPlaceholderMargin = style3.bottomPlaceholderMarginPx;
                } else {
                    verticalMargin = 0;
                    bottomPlaceholderMargin = 0;
                }
                ViewMarginUtils.updateMargins(newBannerView, marginStart, marginTop, marginEnd, verticalMargin + bottomPlaceholderMargin, false, 16);
                Integer layoutMode = config.layoutMode;
                // Uses the config's layout mode, or single-line when the config has none.
                newBannerView.setBannerLayoutType(layoutMode != null ? layoutMode.intValue() : BannerLayoutType.SINGLE_LINE.getValue());
                this.bannerView = newBannerView;
                // Index 0 places the banner before any children already in the layout.
                this.addView(newBannerView, 0);
            }
            SeaPdpWaistBannerView boundView = this.bannerView;
            if (boundView != null) {
                // Runs on every call, so new content updates the existing view.
                boundView.bind(config, callback);
            }
            SeaPdpWaistBannerView clickView = this.bannerView;
            if (clickView != null) {
                // The click action is rebuilt on each call so that it holds the current config.
                ViewClickUtils.setOnClick(new BannerClickAction(this, config, 29), clickView);
            }
            SeaPdpWaistBannerView shownView = this.bannerView;
            if (shownView != null) {
                // Shows the view again, because an earlier null config may have hidden it.
                VisibilityHelper.setVisibility(0, shownView);
            }
            PdpBannerListener durationInterval3 = this.bannerListener;
            if (durationInterval3 != null) {
                // Fires on every non-null bind, not only the first.
                durationInterval3.onBannerShow(this, config);
            }
        } else {
            // Null config: remove the background, cancel and reset any countdown, then hide the
            // banner view.
            this.applyBackground(null);
            this.clearCountDown();
            ViewVisibilityUtils3.hideView(this.bannerView);
        }
    }

    /**
     * A null bg removes the background entirely. Otherwise the stored solid drawable is set first.
     * It is replaced by a two-colour gradient when both gradient ends resolve to non-zero colours.
     * If the background has an icon image, an image request is then started.
     */
    public final void applyBackground(SeaBannerBackground bg) {
        if (bg == null) {
            this.setBackground(null);
            return;
        }
        this.setBackground(this.background);
        SeaPdpGradientColor startGradient = bg.defaultGradient;
        CustomColor start;
        Integer startColor;
        int intValue;
        // A missing gradient, a missing start colour or an unresolvable colour each give 0, and 0
        // disables the gradient below.
        if (startGradient != null && (start = startGradient.start) != null
                && (startColor = RichTextResolver.resolveColor(start, this.getContext())) != null) {
            intValue = startColor;
        } else {
            intValue = 0;
        }
        SeaPdpGradientColor endGradient = bg.defaultGradient;
        CustomColor end;
        Integer endColor;
        int intValue2;
        if (endGradient != null && (end = endGradient.end) != null
                && (endColor = RichTextResolver.resolveColor(end, this.getContext())) != null) {
            intValue2 = endColor;
        } else {
            intValue2 = 0;
        }
        // A colour that resolves to 0 counts as missing, so if either end is 0 the solid drawable
        // stays in place.
        if (IntegerChecks.isNonZero(intValue) && IntegerChecks.isNonZero(intValue2)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // Type 0 is GradientDrawable.LINEAR_GRADIENT, running from bottom-left to top-right.
            gradientDrawable.setGradientType(0);
            gradientDrawable.setColors(new int[]{intValue, intValue2});
            gradientDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
            CustomColor borderColor = bg.borderColor;
            // Adds an optional half-dp border. It is skipped when the border colour is absent or
            // does not resolve.
            if (borderColor != null) {
                Integer borderColorValue = RichTextResolver.resolveColor(borderColor, this.getContext());
                if (borderColorValue != null) {
                    int strokeColor = borderColorValue;
                    gradientDrawable.setStroke(DimenUtils3.toPx(DpConverter2.dp(Float.valueOf(0.5f))), strokeColor);
                }
            }
            this.setBackground(gradientDrawable);
        }
        Icon icon = bg.image;
        if (icon != null) {
            // Picks the image variant for this context. A null image means no request is made.
            Image image = icon.requireImageForEcDarkMode(this.getContext());
            if (image != null) {
                // The request gets the same optional half-dp border as the gradient and uses
                // centre crop. Its result goes to a BitmapCallback that holds this layout.
                ImageLoadRequest iImageRequest = ImageLoader11.newRequest(image);
                CustomColor borderColor = bg.borderColor;
                if (borderColor != null) {
                    Integer borderColorValue = RichTextResolver.resolveColor(borderColor, this.getContext());
                    if (borderColorValue != null) {
                        int strokeColor = borderColorValue;
                        BorderStyle borderStyle = new BorderStyle();
                        borderStyle.borderWidth = DpConverter2.dp(0.5F);
                        borderStyle.borderColor = strokeColor;
                        iImageRequest.borderOptions = new BorderOptions(borderStyle);
                    }
                }
                iImageRequest.scaleType = ImageScaleType.CENTER_CROP;
                iImageRequest.setRequestListener(new BitmapCallback(this, 0));
            }
        }
    }

    /**
     * Starts the banner view's countdown again from its stored countdown and callback. It does
     * nothing if the view or the countdown is missing, for example after clearCountDown.
     */
    public final void restartCountDown() {
        SeaPdpWaistBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            SeaBannerCountDown countDown = bannerView.countDown;
            if (countDown != null) {
                bannerView.startCountDown(countDown, bannerView.callback);
            }
        }
    }

    /**
     * Resets every countdown field of the banner view: state -1, progress and remaining time 0,
     * and references null. After this, restartCountDown finds no countdown and does nothing.
     */
    public final void clearCountDown() {
        SeaPdpWaistBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.countDown = null;
            bannerView.countDownState = -1;
            CountDownTimer countDownTimer = bannerView.countDownTimer;
            // The timer is cancelled before its reference is dropped; otherwise it would keep
            // running with nothing left to stop it.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            bannerView.countDownTimer = null;
            bannerView.callback = null;
            bannerView.lastProgress = 0;
            bannerView.remainingTime = 0L;
            bannerView.trackingParams = null;
        }
    }

}
