/*
 * Renders a product's bag index and an optional source label as two small text badges inside a
 * rounded container. createRootView builds the PriceTagRow and keeps it in priceTagRow, which
 * refreshData and refreshStyle both read, and refreshData does nothing until that row exists.
 * refreshData creates each badge on first need and shows or hides it from a ProductIndexState.
 * refreshStyle applies corner radii to the container and per-badge text, background and layout
 * styles. Styles only reach badges that already exist, so a style refresh that runs before the
 * first data refresh showing a badge does not affect that badge.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.BackgroundStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonRadius;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.ComponentLayout;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.TextStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.UIStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.indexsource.IndexSourceExtraStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.indexsource.IndexStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.indexsource.SourceStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;
import com.ss.android.ugc.tiktok.lite.R;

public final class IndexSourceComponent extends AbsMuralComponent {
    /**
     * Set only by createRootView; the refresh methods treat null as not yet built and leave the
     * badges untouched.
     */
    public PriceTagRow priceTagRow;

    public IndexSourceComponent(Context context) {
        super(context);
    }

    /**
     * Reports blank when there is no root view yet. A view that is visible or invisible counts as
     * blank only when its alpha is zero or less.
     */
    @Override
    public final boolean isBlank() {
        View view = this.view;
        if (view == null || view.getVisibility() != 8) {
            return view == null || view.getAlpha() <= 0.0f;
        }
        return false;
    }

    /**
     * Sets the badges from a ProductIndexState. An index of zero or below, including the -1
     * default, hides both badges and returns early. Otherwise the index badge shows the number as
     * its text. The source badge is shown only when the platform is not 5 and is hidden otherwise.
     * For example, index 7 on platform 1 with source "Shop" shows "7" and "Shop".
     */
    @Override
    public final void refreshData(Object obj) {
        // The cast assumes callers pass only a ProductIndexState; any other type throws
        // ClassCastException.
        ProductIndexState productIndexState = (ProductIndexState) obj;
        PriceTagRow priceTagRow2 = this.priceTagRow;
        if (priceTagRow2 != null) {
            int productIndexInBagList = productIndexState.getProductIndexInBagList();
            String productSource = productIndexState.getProductSource();
            Integer valueOf = Integer.valueOf(productIndexState.getProductPlatform());
            // This path only hides badges that were already created, and it leaves the source
            // badge's tag as it was.
            if (productIndexInBagList <= 0) {
                TuxTextView tuxTextView2 = priceTagRow2.primaryText;
                if (tuxTextView2 != null) {
                    ViewUtils5.setVisibility(tuxTextView2, 8);
                }
                TuxTextView tuxTextView3 = priceTagRow2.sourceText;
                if (tuxTextView3 != null) {
                    ViewUtils5.setVisibility(tuxTextView3, 8);
                    return;
                }
                return;
            }
            TuxTextView tuxTextView4 = priceTagRow2.primaryText;
            // The badge is created on first use and stored on the row, so later refreshes reuse
            // the same view. Gravity 17 is Gravity.CENTER, and -2 is WRAP_CONTENT width paired
            // with the row's fixed HEIGHT.
            if (tuxTextView4 == null) {
                tuxTextView4 = new TuxTextView(priceTagRow2.getContext(), null, 6, 0);
                priceTagRow2.primaryText = tuxTextView4;
                tuxTextView4.setId(R.id.o7m);
                tuxTextView4.setTextColorRes(R.attr.e5);
                tuxTextView4.setTuxFont(92);
                tuxTextView4.setMaxLines(1);
                tuxTextView4.setGravity(17);
                tuxTextView4.setEllipsize(TextUtils.TruncateAt.END);
                GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                gradientDrawableBuilder.defaultColorRes = R.attr.dt;
                tuxTextView4.setBackground(gradientDrawableBuilder.build(tuxTextView4.getContext()));
                priceTagRow2.addView(tuxTextView4, new ViewGroup.LayoutParams(-2, PriceTagRow.HEIGHT));
            }
            ViewUtils5.setVisibility(tuxTextView4, 0);
            tuxTextView4.setText(String.valueOf(productIndexInBagList));
            ViewGroup.LayoutParams layoutParams = tuxTextView4.getLayoutParams();
            // Example: index 99 keeps MARGIN_LARGE, while index 100 switches to
            // MARGIN_EXTRA_LARGE.
            if (layoutParams != null) {
                // Three-digit indexes need a wider badge
                layoutParams.width = productIndexInBagList < 100 ? PriceTagRow.MARGIN_LARGE : PriceTagRow.MARGIN_EXTRA_LARGE;
            }
            ViewUtils5.setLayoutParams(tuxTextView4, layoutParams);
            // Any platform other than 5 shows the source badge with productSource as its text. The
            // view's tag is set to TRUE when the badge is shown here and to FALSE when it is
            // hidden below.
            if (valueOf != null && valueOf.intValue() != 5) {
                TuxTextView tuxTextView5 = priceTagRow2.sourceText;
                if (tuxTextView5 == null) {
                    // Built like the index badge, but with font 91 and SOURCE_BACKGROUND_RES as
                    // its background color. It is added to the row after the index badge.
                    tuxTextView5 = new TuxTextView(priceTagRow2.getContext(), null, 6, 0);
                    priceTagRow2.sourceText = tuxTextView5;
                    tuxTextView5.setId(R.id.o7s);
                    tuxTextView5.setTextColorRes(R.attr.e5);
                    tuxTextView5.setTuxFont(91);
                    tuxTextView5.setGravity(17);
                    tuxTextView5.setMaxLines(1);
                    tuxTextView5.setEllipsize(TextUtils.TruncateAt.END);
                    GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
                    gradientDrawableBuilder2.defaultColorRes = PriceTagRow.SOURCE_BACKGROUND_RES;
                    tuxTextView5.setBackground(gradientDrawableBuilder2.build(tuxTextView5.getContext()));
                    priceTagRow2.addView(tuxTextView5, new ViewGroup.LayoutParams(-2, PriceTagRow.HEIGHT));
                }
                ViewUtils5.setVisibility(tuxTextView5, 0);
                tuxTextView5.setText(productSource);
                tuxTextView5.setTag(Boolean.TRUE);
                return;
            }
            TuxTextView tuxTextView6 = priceTagRow2.sourceText;
            if (tuxTextView6 != null) {
                ViewUtils5.setVisibility(tuxTextView6, 8);
                tuxTextView6.setTag(Boolean.FALSE);
            }
        }
    }

    /**
     * Runs the base style refresh first, logs the style, then applies corner radii to the root and
     * the index and source sub-styles to their badges. For each property the extra style is
     * fetched again from getExtraStyle, and a null anywhere in that chain skips only that
     * property.
     */
    @Override
    public final void refreshStyle(AbsMuralComponentStyle absMuralComponentStyle) {
        super.refreshStyle(absMuralComponentStyle);
        MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IndexSourceComponent refreshStyle: ").append(absMuralComponentStyle)));
        UIStyle commonStyle = absMuralComponentStyle.getCommonStyle();
        if (commonStyle != null) {
            CommonRadius cornerRadius = commonStyle.getCornerRadius();
            if (cornerRadius != null) {
                // The cast assumes the root view is a RadiusLayout. Each corner is converted from
                // dp to pixels and a missing corner becomes 0, so a radius with only topLeft set
                // to 8 rounds just that corner.
                RadiusLayout radiusLayout = (RadiusLayout) this.view;
                if (radiusLayout != null) {
                    Float topLeft = cornerRadius.getTopLeft();
                    float topLeftRadius = topLeft != null ? DpConverter2.dpToPx(topLeft) : 0.0f;
                    Float topRight = cornerRadius.getTopRight();
                    float topRightRadius = topRight != null ? DpConverter2.dpToPx(topRight) : 0.0f;
                    Float bottomLeft = cornerRadius.getBottomLeft();
                    float bottomLeftRadius = bottomLeft != null ? DpConverter2.dpToPx(bottomLeft) : 0.0f;
                    Float bottomRight = cornerRadius.getBottomRight();
                    radiusLayout.LIZ(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRight != null ? DpConverter2.dpToPx(bottomRight) : 0.0f);
                }
            }
        }
        PriceTagRow priceTagRow2 = this.priceTagRow;
        if (priceTagRow2 != null) {
            TuxTextView tuxTextView = priceTagRow2.primaryText;
            // Only an index badge that refreshData has already created receives style. The extra
            // style is cast to IndexSourceExtraStyle, so an extra style of another type throws.
            if (tuxTextView != null) {
                IndexSourceExtraStyle extraStyle = (IndexSourceExtraStyle) absMuralComponentStyle.getExtraStyle();
                IndexStyle indexStyle = extraStyle != null ? extraStyle.indexStyle : null;
                TextStyle textStyle = indexStyle != null ? indexStyle.textStyle : null;
                if (textStyle != null) {
                    BrandStyleUtils.applyTextStyle(textStyle, tuxTextView);
                }
                IndexSourceExtraStyle extraStyle2 = (IndexSourceExtraStyle) absMuralComponentStyle.getExtraStyle();
                IndexStyle indexStyle2 = extraStyle2 != null ? extraStyle2.indexStyle : null;
                BackgroundStyle backgroundStyle = indexStyle2 != null ? indexStyle2.backgroundStyle : null;
                if (backgroundStyle != null) {
                    BrandStyleUtils.applyTextBackground(backgroundStyle, tuxTextView);
                }
                IndexSourceExtraStyle extraStyle3 = (IndexSourceExtraStyle) absMuralComponentStyle.getExtraStyle();
                IndexStyle indexStyle3 = extraStyle3 != null ? extraStyle3.indexStyle : null;
                ComponentLayout componentLayout = indexStyle3 != null ? indexStyle3.layout : null;
                if (componentLayout != null) {
                    BrandStyleUtils.applyLayout(componentLayout, tuxTextView);
                }
            }
            TuxTextView tuxTextView2 = priceTagRow2.sourceText;
            // The source badge gets the same text, background and layout steps from sourceStyle,
            // again only once it exists.
            if (tuxTextView2 != null) {
                IndexSourceExtraStyle extraStyle4 = (IndexSourceExtraStyle) absMuralComponentStyle.getExtraStyle();
                SourceStyle sourceStyle = extraStyle4 != null ? extraStyle4.sourceStyle : null;
                TextStyle textStyle2 = sourceStyle != null ? sourceStyle.textStyle : null;
                if (textStyle2 != null) {
                    BrandStyleUtils.applyTextStyle(textStyle2, tuxTextView2);
                }
                IndexSourceExtraStyle extraStyle5 = (IndexSourceExtraStyle) absMuralComponentStyle.getExtraStyle();
                SourceStyle sourceStyle2 = extraStyle5 != null ? extraStyle5.sourceStyle : null;
                BackgroundStyle backgroundStyle2 = sourceStyle2 != null ? sourceStyle2.backgroundStyle : null;
                if (backgroundStyle2 != null) {
                    BrandStyleUtils.applyTextBackground(backgroundStyle2, tuxTextView2);
                }
                IndexSourceExtraStyle extraStyle6 = (IndexSourceExtraStyle) absMuralComponentStyle.getExtraStyle();
                SourceStyle sourceStyle3 = extraStyle6 != null ? extraStyle6.sourceStyle : null;
                ComponentLayout componentLayout2 = sourceStyle3 != null ? sourceStyle3.layout : null;
                if (componentLayout2 != null) {
                    BrandStyleUtils.applyLayout(componentLayout2, tuxTextView2);
                }
            }
        }
    }

    /**
     * Fixed id R.id.o7n for this component's root view.
     */
    @Override
    public final int getViewId() {
        return R.id.o7n;
    }

    /**
     * Returns the existing root view when there is one, leaving priceTagRow unchanged. Otherwise
     * it builds a new PriceTagRow, stores it for the refresh methods and returns the row's rounded
     * container as the root.
     */
    @Override
    public final Object createRootView(MuralComponentHolder holder) {
        View view = this.view;
        if (view == null) {
            PriceTagRow priceTagRow2 = new PriceTagRow(this.context);
            this.priceTagRow = priceTagRow2;
            view = priceTagRow2.getRadiusView();
        }
        return view;
    }

    @Override
    public final String name() {
        return "component_index_and_source";
    }
}
