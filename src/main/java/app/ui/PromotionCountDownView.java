/*
 * A horizontal row that shows an optional icon, a single-line promotion text taking the leftover
 * width, and a countdown view inside its own container at the end. The constructor builds all
 * views once and hides the countdown. Callers then apply a PromotionStyle3 through
 * setPromotionIcon, set texts, colors and margins, and drive the countdown through
 * setCountDownText or the animators from animateCountDown. Countdown widths come from the view's
 * measureSampleWidth. setCountDownText fixes that width the first time it shows the countdown, and
 * the animations run between zero and that width. Every margin setter edits the child's existing
 * layout params in place.
 */
package app.ui;

import Y.ALAdapterS24S0100000_29;
import Y.ALAdapterS24S0200000_29;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.IconSize;

import java.util.List;

public final class PromotionCountDownView extends LinearLayout
{
    /**
     * Controls whether setCountDownMargin also moves the container; it defaults to false.
     */
    public boolean containerMarginEnabled;
    public final CountdownTextView2 countDownView;
    public final LinearLayout countDownContainer;
    /**
     * True until setCountDownText first shows the countdown, so the width is taken from the sample
     * only once.
     */
    public boolean firstCountDown;
    public final SmartImageView iconView;
    public final TuxTextView promotionText;
    
    public PromotionCountDownView(Context context) {
        super(context, null, 0);
        this.iconView = new SmartImageView(context);
        TuxTextView promotionText = new TuxTextView(context, null, 6, 0);
        // One line with an end ellipsis, so long promotion text is cut off instead of wrapping.
        promotionText.setMaxLines(1);
        promotionText.setEllipsize(TextUtils.TruncateAt.END);
        this.promotionText = promotionText;
        this.countDownView = new CountdownTextView2(context, null, 6);
        this.countDownContainer = new LinearLayout(context, null, 0);
        this.firstCountDown = true;
        // Orientation 0 is horizontal, so the children sit from start to end: icon, text,
        // countdown container.
        this.setOrientation(0);
        // -2 is wrap_content and gravity 16 is center_vertical; every child here uses both.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
        iconParams.gravity = 16;
        this.addView(this.iconView, iconParams);
        // A zero-dp width with weight 1.0 lets the text take only the space left after the icon
        // and the countdown container, so the text ellipsizes instead of pushing the countdown
        // out.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(DimensionUtils2.toInt(DpConverter2.convert(Integer.valueOf(0))), -2, 1.0f);
        textParams.gravity = 16;
        this.addView(this.promotionText, textParams);
        // The container wraps its width and matches the row height (-1). Its start margin begins
        // at 0 dp and changes only through setCountDownMargin when containerMarginEnabled is set.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-2, -1);
        containerParams.setMarginStart(DensityUtils3.dpToPx(0));
        containerParams.gravity = 16;
        this.addView(this.countDownContainer, containerParams);
        LinearLayout.LayoutParams countDownParams = new LinearLayout.LayoutParams(-2, -2);
        // The countdown starts 4 dp inside its container; setCountDownMargin replaces this value
        // with a pixel margin.
        countDownParams.setMarginStart(DensityUtils3.dpToPx(4));
        countDownParams.gravity = 16;
        this.countDownContainer.addView(this.countDownView, countDownParams);
        // 8 is GONE: the countdown stays hidden until setCountDownText receives an in-range value
        // or setCountDownVisible(true) is called.
        ViewUtils5.setVisibility(this.countDownView, 8);
    }
    
    /**
     * Only builds animators and appends them to the list; the caller must play them. A null list
     * means nothing is built.
     */
    public final void animateCountDown(final Long countDownTime, final List list, final boolean show) {
        if (show) {
            // The grow animation is added only when the countdown is not VISIBLE (0), meaning it
            // is GONE or INVISIBLE.
            if (this.countDownView.getVisibility() != 0 && list != null) {
                final CountdownTextView2 countDown = this.countDownView;
                // Animates the "width" property from 0 up to the sample width; the attached
                // listener is given this view and countDownTime.
                final Animator animator = ObjectAnimator.ofInt(countDown, "width", new int[] { 0, countDown.measureSampleWidth() });
                animator.addListener(new ALAdapterS24S0200000_29(this, countDownTime, 1));
                list.add(animator);
            }
        }
        else if (this.countDownView.getVisibility() != 8 && list != null) {
            // The shrink animation is added only when the countdown is not already GONE (8). It is
            // the reverse of the grow animation, running from the sample width down to 0.
            final CountdownTextView2 countDown = this.countDownView;
            final Animator animator = ObjectAnimator.ofInt(countDown, "width", new int[] { countDown.measureSampleWidth(), 0 });
            animator.addListener(new ALAdapterS24S0100000_29(this, 20));
            list.add(animator);
        }
    }
    
    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    public final boolean isCountDownVisible() {
        return this.countDownView.getVisibility() == 0;
    }
    
    /**
     * Always sets the countdown view's start margin, in pixels. The container's start margin is
     * set too only when containerMarginEnabled is true.
     */
    public final void setCountDownMargin(final int margin) {
        if (this.containerMarginEnabled) {
            final ViewGroup.LayoutParams layoutParams = this.countDownContainer.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            // LinearLayout.LayoutParams extends MarginLayoutParams, so this check guards the cast;
            // any other params type is skipped silently.
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
            }
            else {
                marginLayoutParams = null;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginStart(margin);
            }
        }
        final ViewGroup.LayoutParams layoutParams3 = this.countDownView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2;
        if (layoutParams3 instanceof LinearLayout.LayoutParams) {
            marginLayoutParams2 = (ViewGroup.MarginLayoutParams)layoutParams3;
        }
        else {
            marginLayoutParams2 = null;
        }
        if (marginLayoutParams2 != null) {
            marginLayoutParams2.setMarginStart(margin);
        }
    }
    
    /**
     * A null style leaves the countdown untouched. Otherwise the style, a 1 dp value and the fixed
     * sample "05:48:48" are handed to the countdown view.
     */
    public void setCountDownShowStyle(final Integer style) {
        if (style != null) {
            final int intValue = style;
            this.countDownView.setSampleTime(intValue, DimensionUtils2.toInt(DpConverter2.convert(1)), "05:48:48");
        }
    }
    
    /**
     * Example: 3,600,000 ms (one hour) shows the countdown, while 0, negative values and
     * 86,400,000 ms hide it.
     */
    public void setCountDownText(final long countdownTimeMillis) {
        // Only counts down within one day
        if (0L < countdownTimeMillis && countdownTimeMillis < 86400000L) {
            if (this.countDownView.getVisibility() != 0) {
                ViewUtils5.setVisibility(this.countDownView, 0);
                // The width is set from the sample only on the first show; later shows keep the
                // current width, such as one set by setCountDownWidth or left by an animation.
                if (this.firstCountDown) {
                    this.firstCountDown = false;
                    this.countDownView.getLayoutParams().width = this.countDownView.measureSampleWidth();
                }
                this.countDownView.setCountdownTimeMillis(countdownTimeMillis);
            }
            else {
                this.countDownView.setCountdownTimeMillis(countdownTimeMillis);
            }
        }
        else {
            ViewUtils5.setVisibility(this.countDownView, 8);
        }
    }
    
    /**
     * A null color keeps the current countdown color.
     */
    public final void setCountDownTextColor(final Integer textColor) {
        if (textColor != null) {
            final int intValue = textColor;
            this.countDownView.setTextColor(intValue);
        }
    }
    
    public final void setCountDownTextFont(final int tuxFont) {
        this.countDownView.setTuxFont(tuxFont);
    }
    
    /**
     * true maps to VISIBLE (0) and false to GONE (8), with no animation.
     */
    public final void setCountDownVisible(final boolean visible) {
        ViewUtils5.setVisibility(this.countDownView, visible ? 0 : 8);
    }
    
    /**
     * The width is in pixels. When it already matches, nothing is done, so no setLayoutParams call
     * and no extra layout pass happen.
     */
    public final void setCountDownWidth(final int width) {
        final ViewGroup.LayoutParams layoutParams = this.countDownView.getLayoutParams();
        LinearLayout.LayoutParams layoutParams3;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            layoutParams3 = (LinearLayout.LayoutParams)layoutParams;
        }
        else {
            layoutParams3 = null;
        }
        if (layoutParams3 != null && layoutParams3.width != width) {
            layoutParams3.width = width;
            ViewAttachTracker.track(this.countDownView);
            this.countDownView.setLayoutParams(layoutParams3);
        }
    }
    
    /**
     * Sets the icon's end margin, the gap before the text; setPromotionMargin sets its start
     * margin instead.
     */
    public final void setIconMargin(final int margin) {
        final ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        }
        else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginEnd(margin);
        }
    }
    
    /**
     * The checks run in order. hideIcon wins first. Then a missing image or URL list hides the
     * icon and returns before rotation, size or loading are touched.
     */
    public final void setPromotionIcon(final PromotionStyle3 promotionStyle3) {
        if (promotionStyle3.hideIcon) {
            ViewUtils5.setImageVisibility(8, this.iconView);
        }
        else {
            final Image image = promotionStyle3.image;
            final IconSize iconSize = promotionStyle3.iconSize;
            final boolean flip = promotionStyle3.flip;
            if (image == null || image.getUrls() == null) {
                ViewUtils5.setImageVisibility(8, this.iconView);
                return;
            }
            ViewUtils5.setImageVisibility(0, this.iconView);
            // Mirror the icon in right-to-left layouts when requested
            if (flip && RtlUtils3.isRtl()) {
                ViewUtils5.setRotation(this.iconView, 180.0f);
            }
            else {
                ViewUtils5.setRotation(this.iconView, 0.0f);
            }
            // Icon sizes are given in dp and converted to pixels. A null width or height keeps the
            // current value, which is wrap_content from the constructor.
            if (iconSize != null) {
                final ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
                final Integer width = iconSize.width;
                if (width != null) {
                    layoutParams.width = DensityUtils3.dpToPx(width);
                }
                final Integer height = iconSize.height;
                if (height != null) {
                    layoutParams.height = DensityUtils3.dpToPx(height);
                }
            }
            // The URLs are mapped for the live pop card label icon scene and wrapped in an
            // ImageUrlModel; the request targets iconView before it is submitted.
            final List<String> urls = image.getUrls();
            if (urls != null) {
                final ImageLoader11 loader = ImageLoader11.INSTANCE;
                final List urlList = UrlListMapper.mapUrlList(urls, ImageScene.LIVE_POP_CARD_LABEL_ICON);
                final ImageUrlModel urlModel = new ImageUrlModel(urlList);
                loader.getClass();
                final LightenImageRequestBuilder request = ImageLoader11.load(urlModel);
                request.target = this.iconView;
                ViewUtils5.submit(request);
            }
        }
    }
    
    /**
     * Sets the icon's start margin; the icon is the first child, so this shifts all the content
     * away from the row start.
     */
    public final void setPromotionMargin(final int margin) {
        final ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        }
        else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart(margin);
        }
    }
    
    /**
     * Null or empty text hides the text view (GONE) instead of showing an empty label.
     */
    public void setPromotionText(final String text) {
        if (text != null && text.length() != 0) {
            this.promotionText.setText(text);
            ViewUtils5.setTextVisibility(this.promotionText, 0);
            // Requests a new layout so the new text is measured again within its weighted width.
            this.promotionText.requestLayout();
        }
        else {
            ViewUtils5.setTextVisibility(this.promotionText, 8);
        }
    }
    
    /**
     * A null color keeps the current text color.
     */
    public final void setPromotionTextColor(final Integer textColor) {
        if (textColor != null) {
            final int intValue = textColor;
            this.promotionText.setTextColor(intValue);
        }
    }
    
    public final void setPromotionTextEllipsize(final TextUtils.TruncateAt ellipsize) {
        this.promotionText.setEllipsize(ellipsize);
    }
    
    public final void setPromotionTextFont(final int tuxFont) {
        this.promotionText.setTuxFont(tuxFont);
    }
    
    /**
     * Sets the text's start margin, the gap after the icon, in pixels.
     */
    public final void setPromotionTextMarginStart(final int margin) {
        final ViewGroup.LayoutParams layoutParams = this.promotionText.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        }
        else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart(margin);
        }
    }
}
