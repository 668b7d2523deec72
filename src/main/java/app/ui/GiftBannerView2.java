/*
 * Gift panel banner showing a left icon, a scrolling title and an arrow. bindGiftBanner fills it
 * from a GiftPanelBanner: it sizes the icon, picks a gradient or default background, sets the
 * title text and size, then indents the title by isPlainStyle. showEmptyState fills it with a
 * fixed icon and string instead. hasCustomBackground, written by bindGiftBanner, and the arrow's
 * visibility, shown by showEmptyState and setBannerClickListener, together decide isPlainStyle, so
 * the indent depends on which of these calls ran before.
 */
package app.ui;

import Y.ACListenerS144S0100000_26;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.GiftPanelBanner;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtil;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class GiftBannerView2 extends ConstraintLayout implements BlockableView {
    /**
     * True after bindGiftBanner sees a non-empty colour list, even when no gradient could be
     * built; read by isPlainStyle.
     */
    public boolean hasCustomBackground;
    public final ImageView leftIconView;
    public final ImageView arrowView;
    public final TitleTextView titleView;

    public GiftBannerView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inflates the banner layout into this view and keeps the icon, arrow and title children; the
     * casts throw if those ids resolve to other view types.
     */
    public GiftBannerView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, R.layout.hxz, this);
        this.leftIconView = (ImageView) findViewById(R.id.m1j);
        this.arrowView = (ImageView) findViewById(R.id.vwv);
        this.titleView = (TitleTextView) findViewById(R.id.ih3);
    }

    @Override // BlockableView
    public final boolean isPlainStyle() {
        // Plain only with no custom background and the arrow not visible (0 is View.VISIBLE);
        // either one alone makes the banner styled.
        return !this.hasCustomBackground && this.arrowView.getVisibility() != 0;
    }

    public final void bindGiftBanner(GiftPanelBanner banner) {
        ImageView imageView = this.leftIconView;
        // Passes the icon model with the layout's current width and height, before those are
        // recomputed below.
        ViewImageUtils.setImageBounds(imageView, banner.leftIcon, imageView.getLayoutParams().width, imageView.getLayoutParams().height);
        ImageView imageView2 = this.leftIconView;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView2.getLayoutParams();
        ImageModel imageModel = banner.leftIcon;
        // Uses the icon's own size in dp, or 48dp when there is no icon; a size of 0 is caught
        // just below.
        marginLayoutParams.height = DimenUtils.dpToPx(imageModel != null ? imageModel.height : 48);
        ImageModel imageModel2 = banner.leftIcon;
        marginLayoutParams.width = DimenUtils.dpToPx(imageModel2 != null ? imageModel2.width : 48);
        // Fall back to 48dp when the icon has no size
        int i = marginLayoutParams.height;
        if (i == 0) {
            marginLayoutParams.height = DimenUtils.dpToPx(48);
        }
        int i2 = marginLayoutParams.width;
        if (i2 == 0) {
            marginLayoutParams.width = DimenUtils.dpToPx(48);
        }
        marginLayoutParams.setMarginStart(0);
        ViewUtils2.applyLayoutParams(imageView2, marginLayoutParams);
        // With at least one colour, the first is the gradient start and an optional second is its
        // end; e.g. two colours give a two-stop gradient, while a lone colour passes null as the
        // end.
        if (!CollectionUtil.isListEmpty(banner.bgColors)) {
            List<String> list = banner.bgColors;
            Drawable drawable = null;
            String str = list != null ? ListProtector.get(list, 0) : null;
            List<String> list2 = banner.bgColors;
            String str2 = (list2 == null || list2.size() <= 1) ? null : ListProtector.get(list2, 1);
            if (str != null && GradientBackgroundUtils.isValidColor(str)) {
                drawable = GradientBackgroundUtils.createGradient(str, str2);
            }
            if (drawable != null) {
                setBackground(drawable);
            }
            // Set even when the first colour was invalid and the background was left unchanged.
            this.hasCustomBackground = true;
        } else {
            // No colours: default background drawable and the flag cleared.
            setBackgroundResource(R.drawable.dui);
            this.hasCustomBackground = false;
        }
        this.titleView.setText(RichTextFormatter.format(banner.displayText));
        TitleTextView titleTextView = this.titleView;
        Text text = banner.displayText;
        // Title size defaults to 12 unless the text's default format gives a font size; unit 1 is
        // TypedValue.COMPLEX_UNIT_SP.
        float f = 12.0f;
        if (!(text == null || text.defaultFormat == null || text.defaultFormat.fontSize == null)) {
            f = text.defaultFormat.fontSize.intValue();
        }
        titleTextView.setTextSize(1, f);
        // Fading edge and drawing are enabled before the scroll restarts so the scrolling title
        // can draw its faded edge.
        this.titleView.setHorizontalFadingEdgeEnabled(true);
        this.titleView.setWillNotDraw(false);
        DescScrollHelper.restartScroll(this.titleView);
        // Runs after hasCustomBackground is updated, so the indent matches this banner: 0 when
        // plain, 16dp otherwise.
        if (isPlainStyle()) {
            ViewImageUtils.setStartMargin(0, this.titleView);
        } else {
            ViewImageUtils.setStartMargin(DimenUtils.dpToPx(16), this.titleView);
        }
    }

    /**
     * Shows a fixed 24dp icon and a placeholder string at 12sp, and asks for the arrow to be shown
     * with 0 (View.VISIBLE) before the plain-style check picks the title indent.
     */
    public final void showEmptyState() {
        this.leftIconView.setImageResource(R.drawable.evr);
        ImageView imageView = this.leftIconView;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        marginLayoutParams.height = DimenUtils.dpToPx(24);
        marginLayoutParams.width = DimenUtils.dpToPx(24);
        marginLayoutParams.setMarginStart(0);
        ViewUtils2.applyLayoutParams(imageView, marginLayoutParams);
        this.titleView.setText(ResourceHelper.getString(R.string.ncc));
        this.titleView.setHorizontalFadingEdgeEnabled(true);
        this.titleView.setWillNotDraw(false);
        DescScrollHelper.restartScroll(this.titleView);
        this.titleView.setTextSize(1, 12.0f);
        ViewUtils2.updateVisibility(0, this.arrowView);
        if (isPlainStyle()) {
            ViewImageUtils.setStartMargin(0, this.titleView);
        } else {
            ViewImageUtils.setStartMargin(DimenUtils.dpToPx(16), this.titleView);
        }
    }

    /**
     * Wraps the callback in a click listener, then in ClickListenerWrapper when
     * ClickWrapConfig.enabled, then in TrackingClickListener; when offline,
     * ViewInjector.injectViewListener runs on this view first, and the arrow is shown last.
     */
    public final void setBannerClickListener(Function0<Unit> function0) {
        View.OnClickListener listener = new ACListenerS144S0100000_26(function0, 141);
        if (ClickWrapConfig.enabled) {
            listener = new ClickListenerWrapper(listener);
        }
        View.OnClickListener trackingListener = new TrackingClickListener(listener);
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        setOnClickListener(trackingListener);
        ViewUtils2.updateVisibility(0, this.arrowView);
    }
}
