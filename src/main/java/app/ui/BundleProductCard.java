/*
 * Bundle product card view that inflates its own layout in the constructor and fills it from a
 * BundleProduct in bind. Child views are found by id on first use and cached in public fields,
 * which the matching setters can replace. bind takes fonts, colors and dimming from
 * PanelSettingsSpec, loads the cover image, and writes the real, original and discount prices. It
 * then either shows unit price, deposit fee and energy label, or gives the card a fixed 80dp size,
 * depending on the bundle_enrich_style setting.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundlePrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleProduct;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import bundlestyle.PanelSettingsSpec;

public final class BundleProductCard extends FrameLayout {
    /**
     * Child view caches. Each stays null until its getter first runs findViewById or a setter
     * assigns it.
     */
    public SmartImageView productImg;
    public TuxTextView tvDepositFee;
    public TuxTextView tvEnergyLabel;
    public TuxTextView tvPricePerUnit;
    public TuxTextView tvProductDiscount;
    public TuxTextView tvProductOriginalPrice;
    public TuxTextView tvProductRealPrice;
    public ConstraintLayout productLayout;
    /**
     * Holds the last product passed to bind or setBundleProduct. bind writes it but never reads it
     * back.
     */
    public BundleProduct bundleProduct;
    public TagFlowLayout priceFlowLayout;

    public final BundleProduct getBundleProduct() {
        return bundleProduct;
    }

    public final TagFlowLayout getPriceFlowLayoutFromXml() {
        // Lazy lookup. While the cache is null, each call runs findViewById again, so a missing id
        // returns null every time. The other getters below follow the same pattern.
        return priceFlowLayout != null ? priceFlowLayout : (priceFlowLayout = findViewById(R.id.r4w));
    }

    public final SmartImageView getProductImgFromXml() {
        return productImg != null ? productImg : (productImg = findViewById(R.id.r9v));
    }

    public final ConstraintLayout getProductLayoutFromXml() {
        return productLayout != null ? productLayout : (productLayout = findViewById(R.id.r_k));
    }

    public final TuxTextView getTvDepositFeeFromXml() {
        return tvDepositFee != null ? tvDepositFee : (tvDepositFee = findViewById(R.id.yq5));
    }

    public final TuxTextView getTvEnergyLabelFromXml() {
        return tvEnergyLabel != null ? tvEnergyLabel : (tvEnergyLabel = findViewById(R.id.ysn));
    }

    public final TuxTextView getTvPricePerUnitFromXml() {
        return tvPricePerUnit != null ? tvPricePerUnit : (tvPricePerUnit = findViewById(R.id.zai));
    }

    public final TuxTextView getTvProductDiscountFromXml() {
        return tvProductDiscount != null ? tvProductDiscount : (tvProductDiscount = findViewById(R.id.zau));
    }

    public final TuxTextView getTvProductOriginalPriceFromXml() {
        return tvProductOriginalPrice != null ? tvProductOriginalPrice : (tvProductOriginalPrice = findViewById(R.id.zax));
    }

    public final TuxTextView getTvProductRealPriceFromXml() {
        return tvProductRealPrice != null ? tvProductRealPrice : (tvProductRealPrice = findViewById(R.id.zaz));
    }

    public BundleProductCard(Context context) {
        super(context, null, 0);
        // Inflates the layout with this card as parent. The getters' findViewById lookups depend
        // on this having run.
        ViewInflater3.createView(R.layout.aop, context, this, true, false);
    }

    public final void setBundleProduct(BundleProduct target) {
        bundleProduct = target;
    }

    public final void setPriceFlowLayoutFromXml(TagFlowLayout target) {
        // Replaces the cached view, so later getter calls return it without a lookup. Passing null
        // makes the next getter search by id again. The other setters work the same way.
        priceFlowLayout = target;
    }

    public final void setProductImgFromXml(SmartImageView target) {
        productImg = target;
    }

    public final void setProductLayoutFromXml(ConstraintLayout target) {
        productLayout = target;
    }

    public final void setTvDepositFeeFromXml(TuxTextView target) {
        tvDepositFee = target;
    }

    public final void setTvEnergyLabelFromXml(TuxTextView target) {
        tvEnergyLabel = target;
    }

    public final void setTvPricePerUnitFromXml(TuxTextView target) {
        tvPricePerUnit = target;
    }

    public final void setTvProductDiscountFromXml(TuxTextView target) {
        tvProductDiscount = target;
    }

    public final void setTvProductOriginalPriceFromXml(TuxTextView target) {
        tvProductOriginalPrice = target;
    }

    public final void setTvProductRealPriceFromXml(TuxTextView target) {
        tvProductRealPrice = target;
    }

    public final void bind(BundleProduct product, PanelSettingsSpec settings) {
        bundleProduct = product;
        getTvProductRealPriceFromXml().setTuxFont(settings.getRealPriceFont());
        getTvProductRealPriceFromXml().setTextColorRes(settings.getRealPriceColorRes());
        TuxTextView realPriceView = getTvProductRealPriceFromXml();
        DimensionUtils.setTextSize(settings.getRealPriceSize(), realPriceView);
        getTvProductOriginalPriceFromXml().setTuxFont(settings.getPriceFont());
        getTvProductDiscountFromXml().setTuxFont(settings.getPriceFont());
        if (settings.isImageDimmed()) {
            // This is black at alpha 7 of 255, about 3 percent, drawn over the image with
            // SRC_OVER, so the cover is only faintly darkened.
            int color = Color.argb(7, 0, 0, 0);
            getProductImgFromXml().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
        }
        Image image = product.image;
        SmartImageView imgView = getProductImgFromXml();
        // The whole image load is skipped when the product has no image.
        if (image != null) {
            // Registers this image under the bundle cover scene before the load request is built.
            ImageSceneUtils.applyImageScenes(image, ImageScene.PDP_BUNDLE_PRODUCT_COVER, ImageScene.PDP_BUNDLE_PRODUCT_COVER, null, null, null, null, 248);
            // Builds the request step by step: center-crop scaling, the image processor from
            // settings, a placeholder resolved from a theme attribute in this card's context, and
            // imgView as the target. loadImage then starts it.
            ImageLoadRequest builder = ImageLoader11.request(image);
            builder.scaleType = ImageScaleType.CENTER_CROP;
            builder.processor = settings.getImageProcessor();
            builder.placeHolder = ThemeAttrResolver2.resolve(R.attr.bu, getContext());
            builder.target = imgView;
            ImageRequestHelper.loadImage(builder);
        }
        BundlePrice price = product.productPrice;
        if (price != null) {
            String discount = price.discount;
            // The discount is shown only for non-null, non-blank text. Otherwise this block leaves
            // the view's visibility as it is.
            if (discount != null && StringUtils.isNotBlank(discount)) {
                ViewVisibilityUtils3.showView(getTvProductDiscountFromXml());
                getTvProductDiscountFromXml().setText(product.productPrice.discount);
            }
        }
        TextView tvRealPrice = getTvProductRealPriceFromXml();
        BundlePrice priceRealPrice = product.productPrice;
        // A missing price object or a missing real price gives empty text instead of null, so this
        // view is overwritten on every bind.
        tvRealPrice.setText(priceRealPrice != null && priceRealPrice.realPrice != null ? priceRealPrice.realPrice : "");
        TextView tvOriginalPrice = getTvProductOriginalPriceFromXml();
        BundlePrice priceOriginalPrice = product.productPrice;
        tvOriginalPrice.setText(priceOriginalPrice != null && priceOriginalPrice.originalPrice != null ? priceOriginalPrice.originalPrice : "");
        // setFlags replaces the paint's whole flag set with 16, which turns off anti-aliasing. The
        // next line turns it back on, so swapping the two lines would leave the text aliased.
        getTvProductOriginalPriceFromXml().getPaint().setFlags(16);
        getTvProductOriginalPriceFromXml().getPaint().setAntiAlias(true);
        BundlePrice priceOrigin = product.productPrice;
        // A null price, a null original price and an empty string all count as missing. For
        // example, originalPrice "" hides the price flow layout, while a non-empty value leaves
        // its visibility untouched.
        if (priceOrigin == null || priceOrigin.originalPrice == null || priceOrigin.originalPrice.length() == 0) {
            ViewVisibilityUtils3.hideView(getPriceFlowLayoutFromXml());
        }
        // This switch chooses the enriched rows when true and the fixed-size compact layout in the
        // else branch when false.
        boolean enrichStyleEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "bundle_enrich_style", true, true);
        if (enrichStyleEnabled) {
            BundlePrice priceUnit = product.productPrice;
            if (priceUnit != null) {
                String unitDesc = priceUnit.unitPriceDesc;
                // Unit price and deposit rows appear only for a non-null description, so an empty
                // string still shows the row. Both rows use font 81.
                if (unitDesc != null) {
                    TuxTextView unitView = getTvPricePerUnitFromXml();
                    if (unitView != null) {
                        ViewVisibilityUtils3.showView(unitView);
                        unitView.setTuxFont(81);
                        unitView.setText(unitDesc);
                    }
                }
            }
            BundlePrice priceDeposit = product.productPrice;
            if (priceDeposit != null) {
                String depositDesc = priceDeposit.depositFeeDesc;
                if (depositDesc != null) {
                    TuxTextView depositView = getTvDepositFeeFromXml();
                    if (depositView != null) {
                        ViewVisibilityUtils3.showView(depositView);
                        depositView.setTuxFont(81);
                        depositView.setText(depositDesc);
                    }
                }
            }
            ECRichText label = product.label;
            if (label != null) {
                TextView labelView = getTvEnergyLabelFromXml();
                if (labelView != null) {
                    ViewVisibilityUtils3.showView(labelView);
                    // The energy label is rich text. It is rendered through a RichTextContext
                    // bound to labelView with the pdp_bundle_energy_label string, and the
                    // resulting text is then copied into the view.
                    RichTextContext richTextContext = new RichTextContext(labelView, "pdp_bundle_energy_label");
                    RichTextContext.render(richTextContext, label, null, null, null, false, null, null, 126);
                    labelView.setText(richTextContext.text);
                }
            }
        } else {
            View cardContainer = getProductLayoutFromXml();
            if (cardContainer != null) {
                // Fixed sizing gives the container an 80dp width and a 10dp margin, and the image
                // 80dp by 80dp, each converted to pixels. The existing layout params are changed
                // in place.
                cardContainer.getLayoutParams().width = DimensionUtils2.toPx(DpConverter2.dp(80));
                DimensionUtils.setMargin(DimensionUtils2.toPx(DpConverter2.dp(10)), cardContainer);
            }
            View imgViewWithDim = getProductImgFromXml();
            if (imgViewWithDim != null) {
                imgViewWithDim.getLayoutParams().width = DimensionUtils2.toPx(DpConverter2.dp(80));
                imgViewWithDim.getLayoutParams().height = DimensionUtils2.toPx(DpConverter2.dp(80));
            }
        }
    }
}
