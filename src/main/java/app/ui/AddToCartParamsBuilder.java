/*
 * Acts as a one-argument callback that takes a LaneParams, writes the fields of an add-to-cart tap
 * into it, and returns Unit. The constructor captures the card's view holder, its position, the
 * feed, the extra params and the SKU count. invoke reads these together with the holder's view
 * model. It writes fixed labels and values derived from the feed and extras first, then a params
 * group. The product's standard-event track params are written last.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BCMStandardTrack;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FeedExtra;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopProductData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the track params of an add-to-cart click on a recommended product card.
 */
public final class AddToCartParamsBuilder extends LambdaBase implements Function1 {
    public final int isFreeShipping;
    public final ProductCardViewHolder viewHolder;
    public final int itemIndex;
    public final Map<String, Object> extraParams;
    public final Feed feed;
    public final int skuCount;

    @Override
    public final Object invoke(Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        laneParams.plusAssign("click_area", "atc_button");
        laneParams.plusAssign("request_id", viewHolder.pageSource);
        IPdpStarter.PdpEnterParam pdpEnterParam = viewHolder.viewModel.enterParam;
        Map<String, Object> params;
        Object enterFrom;
        // enter_from falls back to "homepage_mall" when there is no enter param, its track params
        // map is null, or that map has no "enter_from" entry.
        if (pdpEnterParam == null || (params = pdpEnterParam.getTrackParams()) == null
                || (enterFrom = params.get("enter_from")) == null) {
            enterFrom = "homepage_mall";
        }
        laneParams.plusAssign("enter_from", enterFrom);
        laneParams.plusAssign("is_free_shipping", Integer.valueOf(isFreeShipping));
        laneParams.plusAssign("source_previous_page", "product_detail");
        laneParams.plusAssign("source_page_type", "pdp_shop_recommend");
        laneParams.plusAssign("entrance_form", "horizontal_goods_card");
        // item_order is one-based, so itemIndex 0 is sent as 1.
        laneParams.plusAssign("item_order", Integer.valueOf(itemIndex + 1));
        FeedExtra feedExtra = feed.extra;
        laneParams.plusAssign("rec_params", feedExtra != null ? feedExtra.recommendInfo : null);
        // With no extras map, product_source and sales_price are written as null.
        Map map = extraParams;
        laneParams.plusAssign("product_source", map != null ? map.get("product_source") : null);
        laneParams.plusAssign("sales_price", extraParams != null ? extraParams.get("sales_price") : null);
        laneParams.plusAssign("button_type", "add_to_cart");
        laneParams.plusAssign("button_name", "add_to_cart");
        // track_id joins pageSource and the one-based position, so pageSource "abc" with itemIndex
        // 2 gives "abc_3".
        laneParams.plusAssign("track_id", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(viewHolder.pageSource).append('_').append(itemIndex + 1)));
        ShopProductData shopProduct = feed.shopProduct;
        laneParams.plusAssign("product_id", shopProduct != null ? shopProduct.id : null);
        laneParams.plusAssign("purchase_path", "skip_pdp");
        // pdp_path is "skip_pdp" for zero or one SKU and "pass_sku" for two or more.
        laneParams.plusAssign("pdp_path", skuCount <= 1 ? "skip_pdp" : "pass_sku");
        laneParams.plusAssign("entrance_info", "");
        laneParams.plusAssign("original_price", "");
        laneParams.plusAssign("sale_price", "");
        // The params group takes the zero-based itemIndex, unlike item_order and track_id.
        laneParams.withParamsGroup(viewHolder.viewModel.paramsGroupBuilder.build(new ParamPair("c2791.d8830", Integer.valueOf(itemIndex))));
        // These entries are written after all fixed fields; a null shopProduct, standardEvent or
        // track map skips the copy.
        BCMStandardTrack bCMStandardTrack = feed.shopProduct != null ? feed.shopProduct.standardEvent : null;
        Map trackParam = bCMStandardTrack != null ? bCMStandardTrack.getTrackParam() : null;
        if (trackParam != null) {
            for (Map.Entry entry : (Iterable<Map.Entry>) trackParam.entrySet()) {
                laneParams.put(entry.getKey(), entry.getValue());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares this callback's arity of one argument.
     */
    public AddToCartParamsBuilder(ProductCardViewHolder viewHolder, int isFreeShipping, int itemIndex, Feed feed, Map<String, ? extends Object> extraParams, int skuCount) {
        super(1);
        this.viewHolder = viewHolder;
        this.isFreeShipping = isFreeShipping;
        this.itemIndex = itemIndex;
        this.feed = feed;
        this.extraParams = (Map<String, Object>) extraParams;
        this.skuCount = skuCount;
    }
}
