/*
 * Builds a selectable cover tile with a bordered image, a caption and an optional bottom dot. The
 * constructor reads XML attributes into the public fields and builds the view tree: a vertical
 * root holds the image frame, an optional text row and a dot row. It then calls refreshViews,
 * which applies shapes, placeholders, colours and starting visibility from those fields. After
 * that, setters show or hide the selection ring, the loading icon and the caption. Image setters
 * route each load to the inner view's smart or rounded image, chosen by its useSmartImage flag.
 * Calling setRoundRadius runs refreshViews again, which hides the ring, the loading icon and the
 * dot.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public class CoverImageLoader extends FrameLayout {
    public FrameLayout imgLayout;
    public AvImageView imageView;
    public AvTextView avTextView;
    public View statusBackground;
    public ImageView statusIcon;
    public CircleProgressView progressBar;
    /**
     * Stroke width of the selection ring, in pixels. The constructor sets it to 2dp. It is added
     * on every side of the image frame and to the ring's corner radius.
     */
    public int borderWidth;
    public int imgWidth;
    public int imgHeight;
    public int roundRadius;
    /**
     * Corner radius of the selection ring. It is kept equal to roundRadius plus borderWidth so the
     * ring's outer curve follows the image corner. For example, a radius of 8 with a border of 4
     * gives 12.
     */
    public int roundRadiusWithPadding;
    public boolean isShowBorder;
    public boolean isShowText;
    public int padding;
    public Drawable placeHolderDrawable;
    public boolean isShowDownloadIcon;
    public Drawable backgroundDrawable;
    public Animation loadingAnimation;
    public LinearLayout textLayout;
    public LinearLayout rootLayout;
    public boolean isCircle;
    public boolean oldPanel;
    public FrameLayout dotLayout;
    public ImageView dotIcon;
    public boolean isShowBottomDot;
    public View dotView;
    public int bottomDotTopMargin;
    public int textTopMargin;
    public String titleText;
    public boolean multiStickerPanel;
    /**
     * Defaults to true even when no attributes are given. It turns on single-line fading text in
     * refreshViews and scrolling while the tile is selected.
     */
    public boolean textMarquee = true;
    public boolean newStickerPanel;
    public boolean showBgDrawable;
    /**
     * Defaults to true. It decides whether the small dot sits over the image or at the end of the
     * caption row.
     */
    public boolean showDotOnImageView = true;
    public boolean useNewWidthRule;
    public Drawable localSrc;
    public boolean isCircleBackground;
    /**
     * Fill colour for the generated placeholder and background shapes. The constructor defaults it
     * according to the panel flags.
     */
    public int placeHolderDrawableColor;

    public static final int defaultAccentColor;
    public static final int translucentBlack;
    public static final int defaultTextColor;

    public final FrameLayout getImgLayout() {
        return this.imgLayout;
    }

    public final AvImageView getImageView() {
        AvImageView avImageView = this.imageView;
        if (avImageView != null) {
            return avImageView;
        }
        return null;
    }

    public final void setImageView(AvImageView avImageView) {
        this.imageView = avImageView;
    }

    public final AvTextView getAvTextView() {
        AvTextView avTextView = this.avTextView;
        if (avTextView != null) {
            return avTextView;
        }
        return null;
    }

    public final void setAvTextView(AvTextView avTextView) {
        this.avTextView = avTextView;
    }

    public final void setImgLayout(FrameLayout frameLayout) {
        this.imgLayout = frameLayout;
    }

    /**
     * Delegates with a default style attribute of 0.
     */
    public CoverImageLoader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CoverImageLoader(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The ring width is fixed at 2dp here, before attributes are read. No attribute changes
        // it.
        this.borderWidth = (int) DensityUtils.dpToPx(2.0f, context);
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.gk);
        this.loadingAnimation = loadAnimation;
        // With a null attribute set, every size stays 0 and every flag keeps its field default, so
        // the tile lays out with zero-sized image and text areas.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.AVDmtView);
            this.imgWidth = (int) obtainStyledAttributes.getDimension(R$styleable.AVDmtView_itemImgWidth, 0.0f);
            this.imgHeight = (int) obtainStyledAttributes.getDimension(R$styleable.AVDmtView_itemImgHeight, 0.0f);
            boolean z = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_isCircle, false);
            this.isCircle = z;
            // The background shape follows isCircle unless the attribute overrides it.
            this.isCircleBackground = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_isCircleBackground, z);
            // The corner radius does not come from the attributes. It is always 4 converted units,
            // and only setRoundRadius changes it later.
            this.roundRadius = DimenUtils.toPx(DpConverter.toDp(4));
            this.isShowBorder = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_isShowBorder, true);
            this.isShowText = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_isShowText, true);
            this.isShowBottomDot = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_isShowBottomDot, false);
            this.isShowDownloadIcon = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_isShowDownloadIcon, true);
            this.showDotOnImageView = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_isShowDotOnImageView, true);
            this.titleText = ViewUtils.getStringAttr(obtainStyledAttributes, R$styleable.AVDmtView_titleText);
            this.localSrc = obtainStyledAttributes.getDrawable(R$styleable.AVDmtView_localSrc);
            this.padding = (int) obtainStyledAttributes.getDimension(R$styleable.AVDmtView_padding, 0.0f);
            this.oldPanel = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_oldPanel, false);
            this.newStickerPanel = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_newStickerPanel, false);
            this.multiStickerPanel = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_multiStickerPanel, false);
            this.textMarquee = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_textMarquee, true);
            this.showBgDrawable = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_showBgDrawable, false);
            Drawable drawable = obtainStyledAttributes.getDrawable(R$styleable.AVDmtView_placeHolderDrawable);
            this.placeHolderDrawable = drawable;
            this.placeHolderDrawable = AppContextHolder.resolvePlaceHolder(drawable, AppContextHolder.placeHolderScale);
            // Default colour: translucentBlack for the new sticker panel; otherwise
            // defaultTextColor when text is hidden (the XOR with true negates isShowText);
            // otherwise defaultAccentColor.
            this.placeHolderDrawableColor = obtainStyledAttributes.getColor(R$styleable.AVDmtView_placeHolderDrawableColor, this.newStickerPanel ? translucentBlack : this.isShowText ^ true ? defaultTextColor : defaultAccentColor);
            this.useNewWidthRule = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_useNewWidthRule, false);
            this.textTopMargin = (int) obtainStyledAttributes.getDimension(R$styleable.AVDmtView_textTopMargin, DensityUtils.dpToPx(4.0f, context));
            this.bottomDotTopMargin = (int) obtainStyledAttributes.getDimension(R$styleable.AVDmtView_bottomDotTopMargin, DensityUtils.dpToPx(4.0f, context));
            // Every attribute read has to come before recycle(), since the TypedArray may not be
            // used after it.
            obtainStyledAttributes.recycle();
        }
        this.rootLayout = new LinearLayout(context);
        // Wrap-content in both directions (-2), centred (gravity 17). The same params object is
        // passed to both the root layout and the progress ring.
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        ViewUtils.setLinearLayoutParams(this.rootLayout, layoutParams);
        this.rootLayout.setOrientation(1);
        CircleProgressView progressBar2 = new CircleProgressView(context, null);
        ViewHelper.attachTracker(progressBar2);
        progressBar2.setLayoutParams(layoutParams);
        Integer progressColor = ThemeAttrResolver.resolveAttr(R.attr.du, context);
        // If the theme attribute does not resolve, the ring falls back to opaque grey (-7829368 is
        // 0xFF888888).
        progressBar2.setProgressColor(progressColor != null ? progressColor.intValue() : -7829368);
        progressBar2.setCircleRadius(((float) progressBar2.getLayoutParams().width) / 2.0f);
        progressBar2.setUseCenterIfNeed(true);
        progressBar2.setMaxProgress(100);
        // The progress ring starts GONE (8). It is handed to the image view below, which receives
        // it as a constructor argument.
        ViewUtils.setVisibility(progressBar2, 8);
        this.progressBar = progressBar2;
        // The image view is given the panel flags and the progress ring at creation. Changing
        // those fields later does not rebuild it.
        setImageView(new AvImageView(context, this.newStickerPanel, this.multiStickerPanel, this.useNewWidthRule, progressBar2));
        setAvTextView(new AvTextView(context));
        this.statusBackground = new View(context);
        this.imgLayout = new FrameLayout(context);
        // The image frame grows by the ring width on each side so the ring can surround the image.
        // For example, a 48px image with a 4px border gives a 56px frame.
        int i3 = this.isShowBorder ? (this.borderWidth * 2) + this.imgWidth : this.imgWidth;
        int i4 = this.isShowBorder ? (this.borderWidth * 2) + this.imgHeight : this.imgHeight;
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(i3, i4);
        imgLayoutParams.gravity = 1;
        FrameLayout imgFrame = this.imgLayout;
        if (imgFrame != null) {
            ViewUtils.setFrameLayoutParams(imgFrame, imgLayoutParams);
        }
        // The image itself keeps the raw size and is centred, leaving the border margin free for
        // statusBackground.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(this.imgWidth, this.imgHeight);
        layoutParams2.gravity = 17;
        AvImageView imageView2 = getImageView();
        ViewHelper.attachTracker(imageView2);
        imageView2.setLayoutParams(layoutParams2);
        ViewUtils.setViewLayoutParams(this.statusBackground, new FrameLayout.LayoutParams(i3, i4));
        this.statusIcon = new ImageView(context);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-2, -2);
        layoutParams3.gravity = 17;
        ImageView imageView3 = this.statusIcon;
        imageView3.setImageDrawable(getResources().getDrawable(R.drawable.bxk));
        ViewUtils.setImageLayoutParams(this.statusIcon, layoutParams3);
        FrameLayout frameLayout = this.imgLayout;
        if (frameLayout != null) {
            // Children are stacked in add order, so the image is drawn under the selection ring,
            // the loading icon and the progress ring.
            frameLayout.addView(getImageView());
        }
        FrameLayout frameLayout2 = this.imgLayout;
        if (frameLayout2 != null) {
            frameLayout2.addView(this.statusBackground);
        }
        FrameLayout frameLayout3 = this.imgLayout;
        if (frameLayout3 != null) {
            frameLayout3.addView(this.statusIcon);
        }
        FrameLayout frameLayout4 = this.imgLayout;
        if (frameLayout4 != null) {
            frameLayout4.addView(this.progressBar);
        }
        this.textLayout = new LinearLayout(context);
        // The text row width follows the same rule that setText uses to decide whether the text
        // overflows. Changing one without the other would give the wrong gravity.
        LinearLayout.LayoutParams layoutParams4 = this.useNewWidthRule ? new LinearLayout.LayoutParams((int) ((Number) ReadTextConstants.lazyDelay.getValue()).floatValue(), -2) : new LinearLayout.LayoutParams(this.imgWidth, -2);
        layoutParams4.gravity = 1;
        layoutParams4.topMargin = this.textTopMargin;
        ViewUtils.setLinearLayoutParams(this.textLayout, layoutParams4);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
        // Weight 1 lets the caption take the row's remaining width when the dot is placed beside
        // it with weight 0.
        layoutParams5.weight = 1.0f;
        layoutParams5.gravity = 1;
        AvTextView avTextView2 = getAvTextView();
        ViewHelper.attachTracker(avTextView2);
        avTextView2.setLayoutParams(layoutParams5);
        getAvTextView().setGravity(17);
        LinearLayout linearLayout = this.textLayout;
        if (linearLayout == null) {
            linearLayout = null;
        }
        linearLayout.addView(getAvTextView());
        this.dotView = new View(context);
        // The dot is a 6dp square with a TOP|END gravity (8388661). It is placed in one of three
        // parents chosen by the two panel flags below.
        int dpToPx = (int) DensityUtils.dpToPx(6.0f, context);
        if (this.showDotOnImageView) {
            FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(dpToPx, dpToPx);
            layoutParams6.gravity = 8388661;
            if (this.newStickerPanel) {
                int dpToPx2 = (int) DensityUtils.dpToPx(4.0f, context);
                View view = this.dotView;
                // For right-to-left layout (direction 1) the 4dp inset moves to the left margin,
                // so the dot stays on the end side.
                if (view == null || view.getLayoutDirection() != 1) {
                    layoutParams6.rightMargin = dpToPx2;
                } else {
                    layoutParams6.leftMargin = dpToPx2;
                }
                layoutParams6.topMargin = dpToPx2;
                ViewUtils.setViewLayoutParams(this.dotView, layoutParams6);
                ViewGroup imageView4 = getImageView();
                View view2 = this.dotView;
                imageView4.addView(view2 == null ? null : view2);
            } else {
                ViewUtils.setViewLayoutParams(this.dotView, layoutParams6);
                FrameLayout frameLayout5 = this.imgLayout;
                if (frameLayout5 != null) {
                    frameLayout5.addView(this.dotView);
                }
            }
        } else {
            // When the dot is not on the image, it sits at the end of the caption row with no
            // weight, and the text takes the rest of the width.
            LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(dpToPx, dpToPx);
            layoutParams7.gravity = 8388661;
            layoutParams7.weight = 0.0f;
            ViewUtils.setViewLayoutParams(this.dotView, layoutParams7);
            LinearLayout linearLayout2 = this.textLayout;
            if (linearLayout2 == null) {
                linearLayout2 = null;
            }
            linearLayout2.addView(this.dotView);
        }
        // The bottom dot row matches the image width and uses its own top margin. Its visibility
        // is set later by isShowBottomDot in refreshViews.
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(this.imgWidth, -2);
        layoutParams8.gravity = 1;
        layoutParams8.topMargin = this.bottomDotTopMargin;
        this.dotLayout = new FrameLayout(context);
        ViewUtils.setFrameLayoutParams(this.dotLayout, layoutParams8);
        ImageView imageView5 = new ImageView(context);
        this.dotIcon = imageView5;
        imageView5.setImageResource(R.drawable.a9n);
        int dpToPx3 = (int) DensityUtils.dpToPx(4.0f, context);
        FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(dpToPx3, dpToPx3);
        layoutParams9.gravity = 1;
        ViewUtils.setImageLayoutParams(this.dotIcon, layoutParams9);
        FrameLayout frameLayout6 = this.dotLayout;
        if (frameLayout6 == null) {
            frameLayout6 = null;
        }
        frameLayout6.addView(this.dotIcon);
        // With text shown, the root stacks image, text row and dot row. Without text the text row
        // is never attached, so later setText calls change an unattached view.
        if (!this.isShowText) {
            LinearLayout linearLayout3 = this.rootLayout;
            if (linearLayout3 == null) {
                linearLayout3 = null;
            }
            linearLayout3.addView(this.imgLayout);
        } else {
            LinearLayout linearLayout4 = this.rootLayout;
            if (linearLayout4 == null) {
                linearLayout4 = null;
            }
            linearLayout4.addView(this.imgLayout);
            LinearLayout linearLayout5 = this.rootLayout;
            if (linearLayout5 == null) {
                linearLayout5 = null;
            }
            linearLayout5.addView(this.textLayout);
        }
        LinearLayout linearLayout6 = this.rootLayout;
        if (linearLayout6 == null) {
            linearLayout6 = null;
        }
        linearLayout6.addView(this.dotLayout);
        LinearLayout linearLayout7 = this.rootLayout;
        addView(linearLayout7 == null ? null : linearLayout7);
        // refreshViews needs every child view created above, so it must run last.
        refreshViews();
    }

    /**
     * Applies or clears the selected look: caption colour, the border ring and marquee scrolling.
     */
    public final void setSelectedState(boolean z) {
        if (this.isShowText) {
            AvTextView avTextView = getAvTextView();
            avTextView.isSelectedState = z;
            if (z) {
                // When selected, the colour changes only if the text view opts into a select
                // colour. Deselecting always restores the normal colour.
                if (avTextView.useSelectTextColor) {
                    avTextView.setTextColor(avTextView.selectTextColor);
                }
            } else {
                avTextView.setTextColor(avTextView.normalTextColor);
            }
            // TextView marquee scrolls only while the view is selected, so this call is what
            // starts the scrolling set below.
            getAvTextView().setSelected(z);
        }
        if (this.isShowBorder) {
            View view = this.statusBackground;
            // The ring is shown only while selected (0 is VISIBLE, 8 is GONE), and only on tiles
            // configured with a border.
            ViewUtils.setViewVisibility(z ? 0 : 8, view == null ? null : view);
        }
        // Marquee is used only when both selected and textMarquee are true. In any other case
        // ellipsizing is turned off.
        if (!z || !this.textMarquee) {
            getAvTextView().setEllipsize(null);
        } else {
            getAvTextView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
    }

    /**
     * Rebuilds drawables and resets visibility from the current fields. Each call hides the
     * selection ring, the loading icon and the small dot, so callers must reapply selection and
     * loading state afterwards.
     */
    public final void refreshViews() {
        RoundingOptions roundingOptions = new RoundingOptions();
        HierarchyBuilder instance = new HierarchyFactory(getResources()).newBuilder();
        int i = this.placeHolderDrawableColor;
        int resolveColor = ThemeUtils.resolveColor(R.attr.zd, getContext());
        int resolveColor2 = ThemeUtils.resolveColor(R.attr.a11, getContext());
        getAvTextView().setStatusTextColor(resolveColor);
        int radius = this.roundRadius;
        // Recomputes the ring radius from the current corner radius so the two stay consistent
        // before any drawable is built.
        this.roundRadiusWithPadding = this.borderWidth + radius;
        if (this.isCircle) {
            roundingOptions.roundAsCircle = true;
            instance.setRoundingOptions(roundingOptions);
            // The placeholder is generated only when none exists, so a later radius change keeps
            // an earlier placeholder's shape.
            if (this.placeHolderDrawable == null) {
                this.placeHolderDrawable = DrawableFactory.createOvalDrawable(i, i, 0);
            }
        } else {
            roundingOptions.roundAsCircle = false;
            roundingOptions.setCornerRadius(radius);
            if (this.placeHolderDrawable == null) {
                this.placeHolderDrawable = DrawableFactory.createRoundedDrawable(i, i, 0, this.roundRadius);
            }
        }
        Drawable createOvalDrawable;
        // The ring shape follows isCircleBackground rather than isCircle. The ring is stroke-only
        // in the theme colour, and the background is filled with the placeholder colour.
        if (this.isCircleBackground) {
            createOvalDrawable = DrawableFactory.createOvalDrawable(resolveColor, 0, this.borderWidth);
            this.backgroundDrawable = DrawableFactory.createOvalDrawable(i, i, 0);
        } else {
            createOvalDrawable = DrawableFactory.createRoundedDrawable(resolveColor, 0, this.borderWidth, this.roundRadiusWithPadding);
            this.backgroundDrawable = DrawableFactory.createRoundedDrawable(i, i, 0, this.roundRadius);
        }
        instance.setRoundingOptions(roundingOptions);
        // The same placeholder drawable is registered on two hierarchy layers before the hierarchy
        // is handed to the image view.
        instance.setLayerImage(this.placeHolderDrawable, 1);
        instance.setLayerImage(this.placeHolderDrawable, 5);
        getImageView().setImageHierarchy(instance);
        AvImageView imageView = getImageView();
        boolean z = this.isShowDownloadIcon;
        // The flag is skipped when the image view hides its download icon, so this cannot override
        // that.
        if (!imageView.hideDownloadIcon) {
            int i2;
            ImageView downloadIcon = imageView.downloadIcon;
            if (z) {
                i2 = 0;
            } else {
                i2 = 8;
            }
            ViewUtils.setImageVisibility(i2, downloadIcon);
        }
        getImageView().setPadding(this.padding, this.padding, this.padding, this.padding);
        // The background shape is applied here only when showBgDrawable is set. A local source
        // further down applies it regardless.
        if (this.showBgDrawable) {
            getImageView().setBackground(this.backgroundDrawable);
        }
        View view = this.statusBackground;
        if (view == null) {
            view = null;
        }
        view.setBackground(createOvalDrawable);
        View view2 = this.statusBackground;
        if (view2 == null) {
            view2 = null;
        }
        ViewUtils.setViewVisibility(8, view2);
        ImageView imageView2 = this.statusIcon;
        if (imageView2 == null) {
            imageView2 = null;
        }
        ViewUtils.setImageVisibility(8, imageView2);
        LinearLayout linearLayout = this.textLayout;
        LinearLayout linearLayout2 = linearLayout == null ? null : linearLayout;
        ViewUtils.setLinearVisibility(this.isShowText ? 0 : 8, linearLayout2);
        AvTextView avTextView = getAvTextView();
        int textVisibility;
        if (this.isShowText) {
            textVisibility = 0;
        } else {
            textVisibility = 8;
        }
        int oldVisibility = avTextView.getVisibility();
        avTextView.setVisibility(textVisibility);
        // Passes the old and new visibility so the animator can react to the change. The old value
        // has to be read before setVisibility.
        VisibilityAnimator.animateVisibility(oldVisibility, textVisibility, avTextView);
        // Marquee tiles become single-line with a 4dp fading edge. Multi-line text would not
        // scroll.
        if (this.textMarquee) {
            this.textMarquee = true;
            getAvTextView().setSingleLine();
            getAvTextView().setHorizontalFadingEdgeEnabled(true);
            getAvTextView().setFadingEdgeLength((int) DensityUtils.dpToPx(4.0f, getContext()));
        }
        if (!this.isShowText) {
            getAvTextView().setTuxFont(41);
        } else {
            getAvTextView().setTuxFont(71);
        }
        getAvTextView().setOldPanelStyle(this.oldPanel);
        // The dot is a filled oval in the second theme colour. It starts hidden, and this class
        // never shows it again.
        Drawable createOvalDrawable2 = DrawableFactory.createOvalDrawable(resolveColor2, resolveColor2, this.borderWidth);
        View view3 = this.dotView;
        if (view3 == null) {
            view3 = null;
        }
        view3.setBackground(createOvalDrawable2);
        View view4 = this.dotView;
        if (view4 == null) {
            view4 = null;
        }
        ViewUtils.setViewVisibility(8, view4);
        Drawable wrapDrawable = this.localSrc;
        // A local drawable from the attributes is stored in wrapped form and shown centre-cropped,
        // with the background shape behind it.
        if (wrapDrawable != null) {
            Context appContext = AppContextHolder.context;
            this.localSrc = AppContextHolder.wrapDrawable(wrapDrawable);
            getImageView().setIconImageViewScaleType(HierarchyScaleType.CENTER_CROP);
            AvImageView imageView3 = getImageView();
            Drawable drawable = this.localSrc;
            if (imageView3.useSmartImage) {
                DrawableTarget drawableTarget = imageView3.smartImage;
                drawableTarget.setImageDrawable(drawable);
            } else {
                DrawableTarget drawableTarget = imageView3.roundedImage;
                drawableTarget.setImageDrawable(drawable);
            }
            getImageView().setBackground(this.backgroundDrawable);
        }
        // Reapplies the attribute title on each refresh. An empty or missing title leaves the
        // current text unchanged.
        if (!TextUtils.isEmpty(this.titleText)) {
            setText(this.titleText);
        }
        FrameLayout frameLayout = this.dotLayout;
        FrameLayout frameLayout2 = frameLayout == null ? null : frameLayout;
        ViewUtils.setFrameVisibility(!this.isShowBottomDot ? 8 : 0, frameLayout2);
    }

    /**
     * A null path does nothing. Any other path, including an empty one, is loaded as a local file.
     */
    public final void setImageFile(String str) {
        if (str != null) {
            AvImageView imageView2 = getImageView();
            if (imageView2.useSmartImage) {
                // The smart-image path builds a request with a circle processor that has a border,
                // points it at the inner smart view and submits it. It returns early so the
                // fallback does not run.
                ImageLoadRequest fromFile = ImageRequestFactory.fromFile(new LocalFile(str));
                AvImageView.configureRequest(fromFile);
                CircleOptionsBuilder circleOptionsBuilder = new CircleOptionsBuilder();
                circleOptionsBuilder.needBorder = true;
                fromFile.processor = new CircleOptionsProcessor(circleOptionsBuilder);
                SmartImageView smartImageView = imageView2.smartImage;
                fromFile.target = smartImageView;
                ViewUtils.submitRequest(fromFile);
                return;
            }

            RoundCornerImageView roundedImageView = imageView2.roundedImage;
            if (roundedImageView == null) {
                roundedImageView = null;
            }
            // The fallback passes the file's URI string to the rounded view loader with -1 for
            // both sizes.
            ImageLoadHelper.loadImage(roundedImageView, new LocalFile(str).toURI().toString(), -1, -1);
        }
    }

    /**
     * Same two routes as setImageFile, but it starts from a Uri. A null Uri does nothing.
     */
    public final void setImageUri(Uri uri) {
        if (uri != null) {
            AvImageView imageView2 = getImageView();
            if (imageView2.useSmartImage) {
                ImageLoadRequest fromUri = ImageRequestFactory.fromUri(uri);
                AvImageView.configureRequest(fromUri);
                CircleOptionsBuilder circleOptionsBuilder = new CircleOptionsBuilder();
                circleOptionsBuilder.needBorder = true;
                fromUri.processor = new CircleOptionsProcessor(circleOptionsBuilder);
                SmartImageView smartImageView = imageView2.smartImage;
                fromUri.target = smartImageView;
                ViewUtils.submitRequest(fromUri);
                return;
            }
            RoundCornerImageView roundedImageView = imageView2.roundedImage;
            if (roundedImageView == null) {
                roundedImageView = null;
            }
            ImageLoadHelper.loadImage(roundedImageView, uri.toString(), -1, -1);
        }
    }

    /**
     * Null or empty URLs are ignored. Otherwise the URL is loaded through the smart view, or
     * through the rounded view with a tag.
     */
    public final void setImageUrl(String str) {
        if (!TextUtils.isEmpty(str)) {
            AvImageView imageView2 = getImageView();
            if (imageView2.useSmartImage) {
                if (str != null) {
                    ImageLoadRequest fromString = ImageRequestFactory.fromString(str);
                    AvImageView.configureRequest(fromString);
                    CircleOptionsBuilder circleOptionsBuilder = new CircleOptionsBuilder();
                    circleOptionsBuilder.needBorder = true;
                    fromString.processor = new CircleOptionsProcessor(circleOptionsBuilder);
                    SmartImageView smartImageView = imageView2.smartImage;
                    fromString.target = smartImageView;
                    ViewUtils.submitRequest(fromString);
                }
                return;
            }
            // The tag is the fixed text "editing_music_list_panel@@creation", built by joining its
            // three parts.
            String str3 = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("editing_music_list_panel").append("@@").append("creation"));
            RoundCornerImageView roundedImageView = imageView2.roundedImage;
            if (roundedImageView == null) {
                roundedImageView = null;
            }
            ImageLoadHelper.loadImageWithTag(roundedImageView, str, -1, -1, null, null, null, str3);
        }
    }

    /**
     * Null or empty text is ignored, so this method cannot clear the caption.
     */
    public final void setText(CharSequence charSequence) {
        int floatValue;
        if (charSequence != null && charSequence.length() != 0) {
            // The pixel width of the text is measured with the caption's current paint, so font
            // changes made earlier affect the result.
            int textWidth = (int) getAvTextView().getPaint().measureText(charSequence, 0, charSequence.length());
            if (this.useNewWidthRule) {
                floatValue = (int) ((Number) ReadTextConstants.lazyDelay.getValue()).floatValue();
            } else {
                floatValue = this.imgWidth;
            }

            // Overflowing marquee text is start-aligned (8388611) so scrolling begins at the first
            // character. Everything else is centred. For example, 60px of text in a 48px row
            // becomes start-aligned when marquee is on.
            if (textWidth > floatValue) {
                if (this.textMarquee) {
                    getAvTextView().setGravity(8388611);
                } else {
                    getAvTextView().setGravity(17);
                }
            } else {
                getAvTextView().setGravity(17);
            }

            LinearLayout linearLayout = this.textLayout;
            if (linearLayout == null) {
                linearLayout = null;
            }

            // Forces the text row and caption visible even on tiles built without text.
            ViewUtils.setLinearVisibility(0, linearLayout);
            AvTextView avTextView = getAvTextView();
            int visibility = avTextView.getVisibility();
            avTextView.setVisibility(0);
            VisibilityAnimator.animateVisibility(visibility, 0, avTextView);
            getAvTextView().setText(charSequence);
        }
    }

    /**
     * Delegates straight to the image view.
     */
    public final void setImgBackground(int i) {
        getImageView().setImageBackground(i);
    }

    /**
     * Takes dp and converts it to pixels. setImageViewPadding takes pixels directly.
     */
    public final void setIconImagePadding(int i) {
        int dpToPx = (int) DensityUtils.dpToPx(i, getContext());
        getImageView().setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
    }

    /**
     * Sets only the colour used while selected. The normal colour is left unchanged.
     */
    public final void setTextColor(int i) {
        getAvTextView().setSelectTextColor(i);
    }

    /**
     * Changes the caption's status colour but leaves the ring alone, unlike setClickStatusColor.
     */
    public final void setOnlyTextClickStatusColor(int i) {
        getAvTextView().setStatusTextColor(i);
    }

    /**
     * Rebuilds the ring stroke in the given colour and also sets the caption's status colour. The
     * shape follows isCircle, while refreshViews uses isCircleBackground.
     */
    public final void setClickStatusColor(int i) {
        Drawable createRoundedDrawable;
        if (this.isCircle) {
            createRoundedDrawable = DrawableFactory.createOvalDrawable(i, 0, this.borderWidth);
        } else {
            createRoundedDrawable = DrawableFactory.createRoundedDrawable(i, 0, this.borderWidth, this.roundRadiusWithPadding);
        }
        View view = this.statusBackground;
        if (view == null) {
            view = null;
        }
        view.setBackground(createRoundedDrawable);
        getAvTextView().setStatusTextColor(i);
    }

    public final void setShowDownloadIcon(boolean z) {
        getImageView().setShowDownloadIcon(z);
    }

    /**
     * Sets the download icon's visibility directly, unless the image view hides it entirely.
     */
    public final void setShowDownloadStateIcon(boolean z) {
        AvImageView imageView2 = getImageView();
        if (!imageView2.hideDownloadIcon) {
            int i;
            ImageView downloadIcon = imageView2.downloadIcon;
            if (z) {
                i = 0;
            } else {
                i = 8;
            }

            ViewUtils.setImageVisibility(i, downloadIcon);
        }
    }

    /**
     * Shows or hides the status icon with the loading animation loaded in the constructor.
     */
    public final void setLoadingVisible(boolean z) {
        if (z) {
            ImageView imageView = this.statusIcon;
            if (imageView == null) {
                imageView = null;
            }

            // Clearing before starting makes the animation restart from its beginning when it is
            // already running.
            imageView.clearAnimation();
            ImageView imageView2 = this.statusIcon;
            ViewUtils.setImageVisibility(0, imageView2 == null ? null : imageView2);
            ImageView imageView3 = this.statusIcon;
            if (imageView3 == null) {
                imageView3 = null;
            }

            imageView3.startAnimation(this.loadingAnimation);
        } else {
            ImageView imageView4 = this.statusIcon;
            if (imageView4 == null) {
                imageView4 = null;
            }

            ViewUtils.setImageVisibility(8, imageView4);
            ImageView imageView5 = this.statusIcon;
            if (imageView5 == null) {
                imageView5 = null;
            }

            // The icon is hidden first and its animation is cleared afterwards, so no animation
            // keeps running on a hidden view.
            imageView5.clearAnimation();
        }
    }

    /**
     * Passes the enabled state to the image and text views. When disabled, the bottom dot icon
     * gets a DST_IN colour filter, and enabling clears it.
     */
    public final void setEnableUI(boolean z) {
        getImageView().setEnableUI(z);
        getAvTextView().setEnableUI(z);
        if (z) {
            ImageView imageView = this.dotIcon;
            imageView.clearColorFilter();
        } else {
            ImageView imageView2 = this.dotIcon;
            imageView2.setColorFilter(R.color.eq, PorterDuff.Mode.DST_IN);
        }
    }

    public final void setImageAlpha(float f) {
        AvImageView imageView2 = getImageView();
        ViewHelper.attachTracker(imageView2);
        imageView2.setAlpha(f);
    }

    /**
     * A null drawable is ignored. Otherwise the drawable goes to whichever inner image view the
     * image view is currently using.
     */
    public final void setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            AvImageView imageView2 = getImageView();
            if (imageView2.useSmartImage) {
                DrawableTarget drawableTarget;
                SmartImageView smartImageView = imageView2.smartImage;
                if (smartImageView == null) {
                    drawableTarget = null;
                } else {
                    drawableTarget = smartImageView;
                }
                drawableTarget.setImageDrawable(drawable);
            } else {
                DrawableTarget drawableTarget2;
                RoundCornerImageView roundedImageView = imageView2.roundedImage;
                if (roundedImageView == null) {
                    drawableTarget2 = null;
                } else {
                    drawableTarget2 = roundedImageView;
                }
                drawableTarget2.setImageDrawable(drawable);
            }
        }
    }

    /**
     * For example, 8 with a 4px border gives a ring radius of 12. The full refresh resets the
     * selection ring and the loading icon to hidden.
     */
    public final void setRoundRadius(int i) {
        this.roundRadius = i;
        this.roundRadiusWithPadding = i + this.borderWidth;
        refreshViews();
    }

    /**
     * Pixel padding on all four sides of the image view.
     */
    public final void setImageViewPadding(int i) {
        getImageView().setPadding(i, i, i, i);
    }

    static {
        // These colours are read once when the class loads. AppContextHolder.context must already
        // be set, or reading the resources throws and class initialization fails.
        Context appContext = AppContextHolder.context;
        defaultAccentColor = AppContextHolder.accentColor;
        // The colour is parsed in Android's #AARRGGBB form: black with 0x80 alpha, about half
        // opacity.
        translucentBlack = ColorProtector.parseColor("#80000000");
        defaultTextColor = appContext.getResources().getColor(R.color.b8);
    }
}
