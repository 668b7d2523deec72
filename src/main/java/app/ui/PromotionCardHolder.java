/*
 * Inflates and holds a promotion card: a rounded, theme-colored container with a title or an
 * image, a description and a pill-shaped tag. The constructor builds the views and their theme
 * colors once. The bind methods then fill them per item and can be called again on the same
 * holder, since each one overwrites the visibility, text or color it touches.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;

public final class PromotionCardHolder {
    public final View root;
    public final View imageContainer;
    public final TuxTextView titleView;
    public final SmartImageView imageView;
    public final TuxTextView descriptionView;
    public final TuxTextView tagView;

    public PromotionCardHolder(ViewGroup viewGroup) {
        // Inflated without attaching to the parent, so the caller decides where the root view
        // goes.
        View viewInflate = ViewUtils2.inflate(ViewUtils2.createInflater(viewGroup.getContext()), R.layout.o0, viewGroup, false);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ThemeResourceUtils.resolveThemeColor(viewInflate.getContext(), R.attr.zy));
        gradientDrawable.setCornerRadius(DpConverter.toDp(14));
        viewInflate.setBackground(gradientDrawable);
        this.root = viewInflate;
        this.imageContainer = viewInflate.findViewById(R.id.c8k);
        TuxTextView tuxTextView = (TuxTextView) viewInflate.findViewById(R.id.yjr);
        tuxTextView.setTextColor(ThemeResourceUtils.resolveThemeColor(tuxTextView.getContext(), R.attr.a0r));
        this.titleView = tuxTextView;
        this.imageView = (SmartImageView) viewInflate.findViewById(R.id.kv8);
        this.descriptionView = (TuxTextView) viewInflate.findViewById(R.id.yhj);
        TuxTextView tuxTextView2 = (TuxTextView) viewInflate.findViewById(R.id.cvb);
        tuxTextView2.setTextColor(ThemeResourceUtils.resolveThemeColor(tuxTextView2.getContext(), R.attr.zz));
        // The tag starts with the theme's default pill color; bindTag replaces it.
        applyRoundedBackground(this, tuxTextView2, ThemeResourceUtils.resolveThemeColor(tuxTextView2.getContext(), R.attr.zd));
        this.tagView = tuxTextView2;
    }

    public static void applyRoundedBackground(PromotionCardHolder holder, TuxTextView view, int i) {
        // A GradientDrawable clamps its radius to half the shorter side, so 200dp gives fully
        // rounded ends for any tag under 400dp tall.
        float dp = DpConverter.toDp(200);
        holder.getClass();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(i);
        gradientDrawable.setCornerRadius(dp);
        view.setBackground(gradientDrawable);
    }

    public final void bindImageOrText(String url, String title) {
        // With no URL the title text stands in for the image; an empty string counts as no URL.
        if (url == null || url.length() <= 0) {
            ViewVisibilityUtils.hideView(this.imageView);
            ViewUtils2.applyVisibility(0, this.titleView);
            this.titleView.setText(title);
            return;
        }
        SmartImageView view = this.imageView;
        ViewUtils2.applyVisibility(0, view);
        ImageRequest5 imageRequestCreate = ImageRequestFactory.create(new ImageUrlList(Collections.singletonList(url)));
        imageRequestCreate.context = view.getContext();
        imageRequestCreate.scaleType = ScaleType2.CENTER_INSIDE;
        imageRequestCreate.target = view;
        ViewUtils2.loadInto(imageRequestCreate);
        // The title is hidden once the image request is issued, so the image and the title never
        // show together.
        ViewVisibilityUtils.hideView(this.titleView);
    }

    public final void bindDescription(String text, String title) {
        // The text is shown highlighted only when there is no title and the text is not empty
        boolean z = true;
        if ((title != null && title.length() != 0) || !StringUtils3.isNotEmpty(text)) {
            z = false;
        }
        TuxTextView tuxTextView = this.descriptionView;
        if (!z) {
            // When the text is not highlighted, the title is shown instead, or an empty string if
            // the title is null. So text "Sale" with title "Deal" shows "Deal" in the regular
            // color.
            text = title == null ? "" : title;
        }
        tuxTextView.setText(text);
        tuxTextView.setTuxFont(42);
        tuxTextView.setTextColor(ThemeResourceUtils.resolveThemeColor(tuxTextView.getContext(), z ? R.attr.a0u : R.attr.a0r));
    }

    public final void bindTag(String backgroundColor, boolean highlightBackground) {
        Object result;
        TuxTextView tuxTextView = this.tagView;
        // The tag's visibility depends only on the flag; the color below is applied even when the
        // tag is hidden.
        ViewLayoutUtils2.setVisibleOrGone(tuxTextView, highlightBackground);
        try {
            // Color.parseColor throws on strings it cannot parse; the failure is caught and turned
            // into null. So "#FF0000" paints the tag red, while "redd" or a null string falls back
            // to the theme color.
            result = Result2.constructor_impl(backgroundColor != null ? Integer.valueOf(Color.parseColor(backgroundColor)) : null);
        } catch (Throwable th) {
            result = Result2.constructor_impl(new ResultFailure(th));
        }
        if (Result2.isFailure_impl(result)) {
            result = null;
        }
        Integer num = (Integer) result;
        applyRoundedBackground(this, tuxTextView, num != null ? num.intValue() : ThemeResourceUtils.resolveThemeColor(tuxTextView.getContext(), R.attr.zd));
    }
}
