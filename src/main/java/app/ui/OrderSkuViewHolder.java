/*
 * Holds the views of one order SKU row so a RecyclerView adapter can bind it without repeated
 * lookups. The constructor resolves each child of the inflated row by resource ID once and keeps
 * it in a final field. It also creates three empty lists, for icon banners, SNS items and service
 * items, and each holder gets its own. Nothing is bound or shown here.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedList;

public final class OrderSkuViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout freeGiftContainer;
    public final View freeGiftLine;
    /**
     * Created empty in the constructor; this class never adds to it.
     */
    public final LinkedList<IconTextBannerView> iconBanners;
    public final TagFlowLayout logosView;
    public final TuxTextView noticeText;
    public final TuxTextView originalPrice;
    public final TuxTextView ppuPrice;
    public final PriceFlowLayout priceFlow;
    public final LinearLayout priceLayout;
    public final ConstraintLayout productInfoContainer;
    public final SmartImageView productImage;
    public final PromotionLogoView productTitle;
    public final TuxTextView primaryPrice;
    public final QuantityCounterView quantityView;
    public final ConstraintLayout snsContainer;
    public final TuxTextView snsText;
    public final TuxTextView skuNum;
    public final TuxTextView skuProps;

    /**
     * Like iconBanners, these lists start empty and each holder gets its own instances.
     */
    public final LinkedList<UsLabelLayout> snsItems;
    public final LinkedList<SkuTagItem> serviceItems;
    /**
     * view must be the inflated row layout. A missing ID makes findViewById return null, which the
     * cast accepts. A view of another type at that ID throws ClassCastException.
     */
    public OrderSkuViewHolder(View view) {
        super(view);
        this.productInfoContainer = (ConstraintLayout) view.findViewById(R.id.us_order_submit_main_order_sku_product_info_container);
        this.productImage = (SmartImageView) view.findViewById(R.id.us_order_submit_main_order_sku_product_img);
        this.productTitle = (PromotionLogoView) view.findViewById(R.id.us_order_submit_main_order_sku_product_title);
        this.skuProps = (TuxTextView) view.findViewById(R.id.us_order_submit_main_order_sku_props);
        this.priceFlow = (PriceFlowLayout) view.findViewById(R.id.us_order_submit_main_order_sku_price_flowlayout);
        this.primaryPrice = (TuxTextView) view.findViewById(R.id.us_order_submit_main_order_sku_primary_price);
        this.originalPrice = (TuxTextView) view.findViewById(R.id.us_order_submit_main_order_sku_original_price);
        // priceLayout and quantityView use the IDs gzr and eq6 rather than descriptive ones;
        // OrderSubmitViewHolder also looks up eq6 for its quantityView.
        this.priceLayout = (LinearLayout) view.findViewById(R.id.gzr);
        this.iconBanners = new LinkedList<>();
        this.ppuPrice = (TuxTextView) view.findViewById(R.id.us_order_submit_main_order_sku_ppu_price);
        this.skuNum = (TuxTextView) view.findViewById(R.id.us_order_submit_main_order_sku_num);
        this.noticeText = (TuxTextView) view.findViewById(R.id.us_order_submit_main_order_notice_text);
        this.quantityView = (QuantityCounterView) view.findViewById(R.id.eq6);
        this.logosView = (TagFlowLayout) view.findViewById(R.id.us_order_submit_main_order_sku_logos);
        // freeGiftLine is kept as a plain View, so any view type at this ID works.
        this.freeGiftLine = view.findViewById(R.id.us_order_submit_main_order_sku_free_gift_line);
        this.freeGiftContainer = (LinearLayout) view.findViewById(R.id.us_order_submit_main_order_sku_free_gift_layout);
        this.snsContainer = (ConstraintLayout) view.findViewById(R.id.us_order_submit_main_order_sku_sns_info_container);
        this.snsText = (TuxTextView) view.findViewById(R.id.us_order_submit_main_order_sku_sns_tv);
        this.snsItems = new LinkedList<>();
        this.serviceItems = new LinkedList<>();
    }
}
