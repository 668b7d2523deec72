/*
 * A FrameLayout that inflates a layout holding an original-price view and a discount view. The
 * constructor styles both from the ProductScribingPriceView XML attributes, strikes through the
 * original price and hides the discount when displayDiscount is false. bindPrices later sets their
 * text and visibility. The two children are found by id on first use and cached in fields, which
 * the setters can replace. With the custom baseline enabled, getBaseline follows the first visible
 * child that reports a baseline.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProductPriceView2 extends FrameLayout {
    public TuxTextView productOriginPriceView;
    public TuxTextView productDiscountView;
    /**
     * Fixed at construction from enableCustomBaseline, which defaults to false. It decides whether
     * getBaseline uses the child views.
     */
    public final boolean customBaseline;
    /**
     * Overwritten from XML, default true. While false, bindPrices hides the discount even when
     * discount text is given.
     */
    public boolean displayDiscount = true;

    public ProductPriceView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.ProductScribingPriceView);
        int priceFont = typedArray.getInt(R$styleable.ProductScribingPriceView_priceFont, 51);
        int discountFont = typedArray.getInt(R$styleable.ProductScribingPriceView_discountFont, 91);
        // These checks decide below how each color value is applied. When the attribute is absent,
        // getColor returns its default, which is an R.attr id, and that id goes to setTextColorRes
        // instead of setTextColor.
        boolean hasPriceColor = typedArray.hasValue(R$styleable.ProductScribingPriceView_priceColor);
        boolean hasDiscountColor = typedArray.hasValue(R$styleable.ProductScribingPriceView_discountColor);
        int priceTextColorAttr = typedArray.getColor(R$styleable.ProductScribingPriceView_priceColor, R.attr.a0z);
        int discountTextColorAttr = typedArray.getColor(R$styleable.ProductScribingPriceView_discountColor, R.attr.zd);
        typedArray.getColor(R$styleable.ProductScribingPriceView_discountBackgroundColor, R.attr.zg);
        this.displayDiscount = typedArray.getBoolean(R$styleable.ProductScribingPriceView_displayDiscount, true);
        this.customBaseline = typedArray.getBoolean(R$styleable.ProductScribingPriceView_enableCustomBaseline, false);
        // Recycled before inflation; no typed values are read after this point.
        typedArray.recycle();
        ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.ahs, this, true);
        TextView originPriceView = getProductOriginPriceFromXml();
        if (originPriceView != null) {
            Paint paint = originPriceView.getPaint();
            if (paint != null) {
                // 16 is Paint.STRIKE_THRU_TEXT_FLAG. setFlags replaces every flag, so
                // anti-aliasing has to be switched on again right after.
                paint.setFlags(16);
                paint.setAntiAlias(true);
            }
        }
        TuxTextView originPriceView2 = getProductOriginPriceFromXml();
        // Unlike the null-checked block above, this path requires the inflated layout to contain
        // the R.id.ra1 view.
        originPriceView2.setTuxFont(priceFont);
        if (hasPriceColor) {
            originPriceView2.setTextColor(priceTextColorAttr);
        } else {
            originPriceView2.setTextColorRes(priceTextColorAttr);
        }
        TuxTextView discountView = getProductDistcountFromXml();
        discountView.setTuxFont(discountFont);
        if (hasDiscountColor) {
            discountView.setTextColor(discountTextColorAttr);
        } else {
            discountView.setTextColorRes(discountTextColorAttr);
        }
        // The discount background comes from resolving the theme attribute zg and is applied only
        // when that resolves to a non-null color.
        Integer discountBgColor = ThemeAttrResolver2.resolveColor(R.attr.zg, context);
        if (discountBgColor != null) {
            discountView.setBackgroundColor(discountBgColor.intValue());
        }
        if (!this.displayDiscount) {
            // 4 is View.INVISIBLE, so the hidden discount still takes its space at construction.
            // bindPrices hides it with 8 (GONE) instead.
            ScreenUtils10.setViewVisibility(4, discountView);
        }
    }

    /**
     * An empty or null originPrice sets the original-price view to GONE (8); otherwise it becomes
     * VISIBLE (0) and gets the text. The discount is shown only when its text is non-empty and
     * displayDiscount is true. For example, bindPrices("$10", "") shows "$10" and sets the
     * discount to GONE.
     */
    public final void bindPrices(String originPrice, String discount) {
        if (StringUtils.isNotEmpty(originPrice)) {
            TuxTextView originPriceView = getProductOriginPriceFromXml();
            if (originPriceView != null) {
                ViewUtils2.setVisibility(originPriceView, 0);
            }
            TextView originTxt = getProductOriginPriceFromXml();
            if (originTxt != null) {
                originTxt.setText(originPrice);
            }
        } else {
            TuxTextView originPriceView2 = getProductOriginPriceFromXml();
            if (originPriceView2 != null) {
                ViewUtils2.setVisibility(originPriceView2, 8);
            }
        }
        // This early return skips setting the discount text, so a hidden discount keeps whatever
        // text it had before.
        if (!StringUtils.isNotEmpty(discount) || !this.displayDiscount) {
            TuxTextView discountView = getProductDistcountFromXml();
            if (discountView != null) {
                ViewUtils2.setVisibility(discountView, 8);
                return;
            }
            return;
        }
        TuxTextView discountView2 = getProductDistcountFromXml();
        if (discountView2 != null) {
            ViewUtils2.setVisibility(discountView2, 0);
        }
        TextView discountTxt = getProductDistcountFromXml();
        if (discountTxt != null) {
            discountTxt.setText(discount);
        }
    }

    /**
     * Checks the original price first, then the discount. A child counts only when it is VISIBLE
     * and its baseline is not -1. Otherwise it falls back to the FrameLayout default. The child's
     * value is returned as is, measured from that child's own top.
     */
    @Override
    public int getBaseline() {
        if (!this.customBaseline) {
            return super.getBaseline();
        }
        TuxTextView originPriceView = getProductOriginPriceFromXml();
        boolean isOriginPriceVisible = originPriceView != null && originPriceView.getVisibility() == 0;
        if (isOriginPriceVisible && originPriceView.getBaseline() != -1) {
            return originPriceView.getBaseline();
        }
        TuxTextView discountView = getProductDistcountFromXml();
        boolean isDiscountVisible = discountView != null && discountView.getVisibility() == 0;
        if (isDiscountVisible && discountView.getBaseline() != -1) {
            return discountView.getBaseline();
        }
        return super.getBaseline();
    }

    /**
     * Looked up once and cached. If findViewById returns null, the lookup runs again on the next
     * call.
     */
    public final TuxTextView getProductDistcountFromXml() {
        if (this.productDiscountView == null) {
            this.productDiscountView = (TuxTextView) findViewById(R.id.r9j);
        }
        return this.productDiscountView;
    }

    public final TuxTextView getProductOriginPriceFromXml() {
        if (this.productOriginPriceView == null) {
            this.productOriginPriceView = (TuxTextView) findViewById(R.id.ra1);
        }
        return this.productOriginPriceView;
    }

    /**
     * Replaces the cached view, so later getters, bindPrices and the styling setters act on the
     * given view instead of the inflated one.
     */
    public final void setProductDistcountFromXml(TuxTextView tuxTextView) {
        this.productDiscountView = tuxTextView;
    }

    public final void setProductOriginPriceFromXml(TuxTextView tuxTextView) {
        this.productOriginPriceView = tuxTextView;
    }

    /**
     * The styling setters call straight into the cached view with no null check, so the discount
     * and original-price views must exist.
     */
    public final void setDiscountBgColor(int bgColor) {
        getProductDistcountFromXml().setBackgroundColor(bgColor);
    }

    public final void setDiscountColor(int priceColor) {
        getProductDistcountFromXml().setTextColor(priceColor);
    }

    public final void setDiscountTuxFont(int fountType) {
        getProductDistcountFromXml().setTuxFont(fountType);
    }

    public final void setOriginPriceColor(int priceColor) {
        getProductOriginPriceFromXml().setTextColor(priceColor);
    }

    public final void setOriginPriceTuxFont(int fountType) {
        getProductOriginPriceFromXml().setTuxFont(fountType);
    }
}
