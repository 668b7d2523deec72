/*
 * Random gift banner: a gradient background image, a shading image, left icon, title, arrow and a
 * collection progress bar. The constructor inflates the layout and, under the new layout config,
 * stretches the bar up to the arrow and fixes the icon at 36dp. setData applies colours, images,
 * text and progress from a RandomGiftPanelBanner, while onMeasure mirrors the images for
 * right-to-left layouts. isPlainStyle combines hasCustomBackground, set by setData, with the
 * arrow's visibility.
 */
package app.ui;

import Y.ACListenerS144S0100000_26;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.RandomGiftPanelBanner;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtil;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class RandomGiftBannerView extends FrameLayout implements BlockableView {
    public final BannerProgressView progressView;
    public final TitleTextView titleView;
    public final ImageView backgroundView;
    public final View arrowView;
    /**
     * True only after the first colour passes the hex check, false when there are no colours; an
     * invalid colour leaves the previous value.
     */
    public boolean hasCustomBackground;
    public final ImageView leftIconView;
    public final ImageView shadingView;
    public final ConstraintLayout container;

    public RandomGiftBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.hxp, this);
        this.container = (ConstraintLayout) findViewById(R.id.t3v);
        this.leftIconView = (ImageView) findViewById(R.id.m1j);
        this.shadingView = (ImageView) findViewById(R.id.u_v);
        this.progressView = (BannerProgressView) findViewById(R.id.rk3);
        TitleTextView titleTextView = (TitleTextView) findViewById(R.id.ih3);
        // Title uses a typeface of weight 500 at its current text size.
        titleTextView.setTypeface(FontUtils.getTypeface(titleTextView.getTextSize(), 500, context));
        this.titleView = titleTextView;
        this.backgroundView = (ImageView) findViewById(R.id.bnc);
        this.arrowView = findViewById(R.id.vwv);
        // New layout: bar width 0 (match constraints) with side 7 tied to side 6 of the arrow, end
        // to start in ConstraintSet numbering, so the bar fills up to the arrow; the icon is then
        // fixed at 36dp square.
        if (BannerLayoutConfig.isNewLayout()) {
            ConstraintEditor constraintEditor = new ConstraintEditor();
            constraintEditor.copyFrom(this.container);
            constraintEditor.constrainWidth(R.id.rk3, 0);
            constraintEditor.connect(R.id.rk3, 7, R.id.vwv, 6, 0);
            constraintEditor.applyTo(this.container);
            ViewUtils.setWidth((int) ViewImageUtils.dpToPx(36), this.leftIconView);
            ViewUtils.setHeight((int) ViewImageUtils.dpToPx(36), this.leftIconView);
        }
    }

    @Override // BlockableView
    public final boolean isPlainStyle() {
        // Plain whenever there is no custom background or the arrow is not visible; only a custom
        // background with a visible arrow counts as styled.
        return !this.hasCustomBackground || this.arrowView.getVisibility() != 0;
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Mirror the images for right-to-left layouts
        if (getLayoutDirection() == 1) {
            ViewUtils2.setScaleX(this.leftIconView, -1.0f);
            ViewUtils2.setScaleX(this.shadingView, -1.0f);
        }
    }

    /**
     * Same listener chain as the other banners, but the arrow's visibility is left as it is.
     */
    public final void setBannerClickListener(Function0<Unit> function0) {
        View.OnClickListener listener = new ACListenerS144S0100000_26(function0, 139);
        if (ClickWrapConfig.enabled) {
            listener = new ClickListenerWrapper(listener);
        }
        View.OnClickListener trackingListener = new TrackingClickListener(listener);
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        setOnClickListener(trackingListener);
    }

    public final void setData(RandomGiftPanelBanner banner) {
        // Index 1 is read through ListProtector.get whenever the list is non-null; the first
        // colour must be "#" plus 6 or 8 hex digits, e.g. "#FF8800" or "#80FF8800", before both
        // colours are parsed.
        if (!CollectionUtil.isListEmpty(banner.bgColors)) {
            List<String> list = banner.bgColors;
            String str = null;
            String str2 = list != null ? ListProtector.get(list, 0) : null;
            List<String> list2 = banner.bgColors;
            if (list2 != null) {
                str = ListProtector.get(list2, 1);
            }
            if (str2 != null && ((str2.length() == 7 || str2.length() == 9) && Pattern.matches("#[0-9a-fA-F]+", str2))) {
                ImageView imageView = this.backgroundView;
                int parseColor = ColorProtector.parseColor(str2);
                int parseColor2 = ColorProtector.parseColor(str);
                // In RTL layouts the gradient runs right to left so the first colour stays at the
                // start side; it goes on backgroundView, not on this view.
                imageView.setImageDrawable(getLayoutDirection() == 1 ? new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{parseColor, parseColor2}) : new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{parseColor, parseColor2}));
                this.hasCustomBackground = true;
            }
        } else {
            // The default drawable goes on the view itself and clears the flag.
            setBackgroundResource(R.drawable.dui);
            this.hasCustomBackground = false;
        }
        ImageModel imageModel = banner.shadingImage;
        if (imageModel != null) {
            // Both images are sized with this view's layout params rather than the image views'
            // own; the icon load passes drawable exb.
            ViewImageUtils.setImageBounds(this.shadingView, imageModel, getLayoutParams().width, getLayoutParams().height);
        }
        ImageModel imageModel2 = banner.leftIcon;
        if (imageModel2 != null) {
            GiftImageLoader.loadImageInto(this.leftIconView, imageModel2, getLayoutParams().width, getLayoutParams().height, R.drawable.exb, null, 80);
        }
        String str3 = banner.displayText;
        if (str3 != null) {
            this.titleView.setText(str3);
            this.titleView.setHorizontalFadingEdgeEnabled(true);
            this.titleView.setWillNotDraw(false);
            DescScrollHelper.restartScroll(this.titleView);
        }
        // Round 1 hides the bar until something is collected; later rounds always show it.
        // Progress is collectNum/targetNum as a percentage, e.g. 3 of 12 gives 25.
        if (banner.round == 1) {
            if (banner.collectNum != 0) {
                ViewUtils2.setVisibility(0, this.progressView);
                this.progressView.setProgress((((float) banner.collectNum) / banner.targetNum) * 100.0f);
                return;
            }
            ViewUtils2.setVisibility(8, this.progressView);
            return;
        }
        ViewUtils2.setVisibility(0, this.progressView);
        if (banner.collectNum != 0) {
            this.progressView.setProgress((((float) banner.collectNum) / banner.targetNum) * 100.0f);
        } else {
            // With nothing collected after round 1, half a unit is shown so the bar isn't empty,
            // e.g. a target of 10 gives 5; float division by a targetNum of 0 gives infinity
            // rather than throwing.
            this.progressView.setProgress((0.5f / banner.targetNum) * 100.0f);
        }
    }
}
