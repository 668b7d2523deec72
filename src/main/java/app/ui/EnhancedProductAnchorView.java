/*
 * Shows a product anchor, with an image, title, price and optional label icon, and fills it from
 * an EnhancedProduct. The constructor inflates one of two layouts and caches its child views. Only
 * the discount layout assigns discountView and starView; with the other layout they stay null, and
 * bindProduct skips them through null checks. bindProduct can run again on the same view, but
 * title and price text keep their earlier values when the new product has none.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.DiscountStruct;
import com.ss.android.ugc.aweme.feed.model.EnhancedProduct;
import com.ss.android.ugc.aweme.feed.model.PriceColorStyle;
import com.ss.android.ugc.aweme.feed.model.PriceStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ecom.data.Product;
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService;
import com.ss.android.ugc.aweme.search.model.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class EnhancedProductAnchorView extends ConstraintLayout {
    /**
     * These two fields are not final because only the discount layout assigns them.
     */
    public TuxIconView starView;
    /**
     * These are looked up in both layouts; findViewById gives null for an absent id, which the
     * null checks in bindProduct allow for.
     */
    public final SmartImageView productImage;
    public final TuxTextView titleView;
    public final TuxTextView priceView;
    public TuxTextView discountView;
    public final SmartImageView labelImage;

    public EnhancedProductAnchorView(int flags, Context context, boolean withDiscount) {
        super(context, null, 0);
        boolean showDiscount;
        // Bit 2 marks withDiscount as defaulted to false.
        if ((flags & 2) != 0) {
            showDiscount = false;
        } else {
            showDiscount = withDiscount;
        }

        // Example: flags 2 with withDiscount true still inflates f8v and leaves discountView and
        // starView null, while flags 0 with true inflates f8w.
        if (showDiscount) {
            ViewGroup.inflate(context, R.layout.f8w, this);
            this.discountView = (TuxTextView) findViewById(R.id.video_anchor_discount);
            this.starView = (TuxIconView) findViewById(R.id.video_anchor_star);
        } else {
            ViewGroup.inflate(context, R.layout.f8v, this);
        }
        this.productImage = (SmartImageView) findViewById(R.id.video_anchor_product);
        this.titleView = (TuxTextView) findViewById(R.id.video_anchor_title);
        this.priceView = (TuxTextView) findViewById(R.id.video_anchor_price);
        this.labelImage = (SmartImageView) findViewById(R.id.r9n);
    }

    /**
     * For a null product it hides the view and returns false. Otherwise it binds every section and
     * returns true, whatever fields the product actually carried.
     */
    public final boolean bindProduct(EnhancedProduct enhancedProduct) {
        boolean bound;
        String keyword;
        String formatDiscount;
        if (enhancedProduct != null) {
            // The same 38 dp square sizes both the cover request and the overlay bitmap drawn over
            // the image.
            int iPx = DimensionUtils2.toPx(DpConverter2.dp(38));
            int iPx2 = DimensionUtils2.toPx(DpConverter2.dp(38));
            String cover = enhancedProduct.getCover();
            List<String> urlList = null;
            // The cover is loaded only for non-empty text, and the string passes through
            // IEcomSearchService.resolveTitle with the enhanced-anchor scene first. An empty cover
            // leaves whatever image was already shown.
            if (StringParser.isNotEmpty(cover) && cover != null) {
                ImageRequestBuilder coverRequest = ImageLoader11.newRequest(ServiceManager.get().getService(IEcomSearchService.class).resolveTitle(cover, ImageScene.GENERAL_SEARCH_VIDEO_CARD_ENHANCED_ANCHOR));
                coverRequest.imageWidth = iPx;
                coverRequest.imageHeight = iPx2;
                coverRequest.scaleType = ImageScaleType.FIT_CENTER;
                coverRequest.targetView = this.productImage;
                ViewUtils5.loadImage(coverRequest);
            }
            // Faint rounded overlay drawn over the product image.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(iPx, iPx2, Bitmap.Config.ARGB_8888);
            // A new bitmap is allocated on every bind, even when no cover request was made.
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, iPx, iPx2);
            RectF rectF = new RectF(rect);
            float fPx = DimensionUtils2.toPx(DpConverter2.dp(4));
            paint.setColor(134217728);
            canvas.drawRoundRect(rectF, fPx, fPx, paint);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmapCreateBitmap);
            SmartImageView smartImageView = this.productImage;
            if (smartImageView != null) {
                // It is set as the foreground so it sits over whatever productImage displays.
                smartImageView.setForeground(bitmapDrawable);
            }
            keyword = enhancedProduct.getKeyword();
            // A null or empty keyword leaves the title's previous text in place.
            if (StringParser.isNotEmpty(keyword) && keyword != null) {
                TuxTextView tuxTextView = this.titleView;
                if (tuxTextView != null) {
                    tuxTextView.setText(keyword);
                }
            }
            PriceStruct priceStruct = enhancedProduct.getPriceStruct();
            if (priceStruct != null) {
                String number;
                // number prefers getNumber and then getOriginNumber. If both are empty, number
                // stays null and the price text is not rewritten, but the color below is still
                // applied.
                if (StringParser.isNotEmpty(priceStruct.getNumber())) {
                    number = priceStruct.getNumber();
                } else if (StringParser.isNotEmpty(priceStruct.getOriginNumber())) {
                    number = priceStruct.getOriginNumber();
                } else {
                    number = null;
                }
                if (priceStruct.getColorStyle() == PriceColorStyle.RED.getValue()) {
                    TuxTextView tuxTextView2 = this.priceView;
                    if (tuxTextView2 != null) {
                        tuxTextView2.setTextColorRes(R.attr.a10);
                    }
                } else {
                    TuxTextView tuxTextView3 = this.priceView;
                    if (tuxTextView3 != null) {
                        tuxTextView3.setTextColorRes(R.attr.a0r);
                    }
                }
                if (number != null) {
                    // symbolFirst is 1 only when symbolPosition is 0. Example: position 0, symbol
                    // "$", number "12.99" and no currency space give setPrice(1, "12.99", "$",
                    // "").
                    int symbolFirst = priceStruct.getSymbolPosition() != 0 ? 0 : 1;
                    String currencySymbol = priceStruct.getCurrencySymbol();
                    // A null or empty symbol becomes "", so setPrice never receives null for it.
                    if (currencySymbol == null || !StringParser.isNotEmpty(currencySymbol)) {
                        currencySymbol = "";
                    }
                    TuxTextView tuxTextView4 = this.priceView;
                    if (tuxTextView4 != null) {
                        PriceSpanBuilder priceSpanBuilder = new PriceSpanBuilder();
                        priceSpanBuilder.setPrice(symbolFirst, number, currencySymbol, priceStruct.getShowCurrencySpace() ? " " : "");
                        priceSpanBuilder.setSpanStyle(4);
                        priceSpanBuilder.boldPrice = false;
                        tuxTextView4.setText(priceSpanBuilder.build(tuxTextView4.getContext()));
                    }
                }
                // Star visibility changes only when priceStruct is non-null; 0 and 8 are
                // View.VISIBLE and View.GONE. Without the discount layout, starView is null and
                // neither branch acts.
                if (enhancedProduct.getAnchorTextStyle() == EnhancedProduct.AnchorTextStyle.RATING_AND_SOLD_COUNT.getValue()) {
                    TuxIconView tuxIconView = this.starView;
                    if (tuxIconView != null) {
                        ViewUtils5.setViewVisibility(tuxIconView, 0);
                    }
                } else {
                    TuxIconView tuxIconView2 = this.starView;
                    if (tuxIconView2 != null) {
                        ViewUtils5.setViewVisibility(tuxIconView2, 8);
                    }
                }
            }
            // The dark or light label image is picked by theme. If that image is null, both uri
            // and urlList stay null, yet a request is still issued for labelImage. The title font
            // differs depending on whether a label icon exists.
            if (enhancedProduct.getLabelIcon() != null) {
                ViewHelper2.showView(this.labelImage);
                Image labelIconImage;
                if (ThemeUtils.isDarkTheme(getContext())) {
                    Product.LabelIcon labelIcon = enhancedProduct.getLabelIcon();
                    labelIconImage = labelIcon != null ? labelIcon.getLabelImageDark() : null;
                } else {
                    Product.LabelIcon labelIcon = enhancedProduct.getLabelIcon();
                    labelIconImage = labelIcon != null ? labelIcon.getLabelImageLight() : null;
                }
                String uri;
                if (labelIconImage != null) {
                    uri = labelIconImage.getUri();
                    urlList = labelIconImage.getUrlList();
                } else {
                    uri = null;
                }
                ImageRequestBuilder labelRequest = ImageLoader11.newRequest(new ImageUrlModel(uri, urlList));
                labelRequest.targetView = this.labelImage;
                ViewUtils5.loadImage(labelRequest);
                TuxTextView tuxTextView5 = this.titleView;
                if (tuxTextView5 != null) {
                    tuxTextView5.setTuxFont(81);
                }
            } else {
                TuxTextView tuxTextView6 = this.titleView;
                if (tuxTextView6 != null) {
                    tuxTextView6.setTuxFont(61);
                }
                ViewHelper2.hideView(this.labelImage);
            }
            // Only the discount layout has this view; a missing DiscountStruct or formatted string
            // sets empty text.
            TextView textView = this.discountView;
            if (textView != null) {
                String discountText;
                DiscountStruct discountStruct = enhancedProduct.getDiscountStruct();
                if (discountStruct != null && (formatDiscount = discountStruct.getFormatDiscount()) != null) {
                    discountText = formatDiscount;
                } else {
                    discountText = "";
                }
                textView.setText(discountText);
            }
            // Showing the view here pairs with hiding it in the null branch, so visibility follows
            // whether the last bind had a product.
            ViewHelper2.showView(this);
            ViewTouchUtils.setPressedForeground(this, 0.0f);
            bound = true;
        } else {
            ViewHelper2.hideView(this);
            bound = false;
        }
        return bound;
    }
}
