package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.AboutThisProductVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.deals2.USDealsEntranceVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.insurance.InsuranceInfoVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.ProductRecommendVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.ShopRecommendVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.sku.productinterlink.ProductInterlinkVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.topstoreidentity.UsPdpTopStoreIdentityBodyDataModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarItemVO;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

// ---------------------------------------------------------------------------
//  PdpModuleConfig – Maps PDP layout style ids to the classes that hold
//  the data of those sections.
// ---------------------------------------------------------------------------

public final class PdpModuleConfig {

    /**
     * Top-level section keys of a PDP page layout.
     */
    public static final Set<String> pageSectionKeys =
            ArrayUtils.setOf(new String[]{"page", "header", "footer", "body"});

    /**
     * Style ids mapped to their module classes.
     */
    public static final Map<String, Class<? extends PdpModule>> styleModuleClasses =
            MapUtilsKt.mapOfPairs(
                    new Pair<>("pdp_product_interlink_style_1",  ProductInterlinkVO.class),
                    new Pair<>("pdp_header_tab_bar_style_1",      TabBarItemVO.class),
                    new Pair<>("pdp_top_store_identity_style_1",  UsPdpTopStoreIdentityBodyDataModel.class)
            );

    /**
     * Style ids mapped to the data classes of their sections.
     */
    public static final Map<String, Class<?>> styleClassMap =
            MapUtilsKt.mapOfPairs(
                    new Pair<>("pdp_shop_profile_style_2",                  USSESSellerModuleVO.class),
                    new Pair<>("pdp_coupons_style_2",                       USDealsEntranceVO.class),
                    new Pair<>("pdp_product_interlink_style_1",             ProductInterlinkVO.class),
                    new Pair<>("pdp_shop_recommend_style_2",                ShopRecommendVO.class),
                    new Pair<>("pdp_delivery_style_1",                      PDPLogisticModule.class),
                    new Pair<>("pdp_insurance_style_1",                     InsuranceInfoVO.class),
                    new Pair<>("pdp_product_recommend_algo_style_1",        ProductRecommendVO.class),
                    new Pair<>("pdp_about_this_product_collapsible_style_1",AboutThisProductVO.class),
                    new Pair<>("pdp_return_policy_style_1",                 PDPLogisticModule.class)
            );
}
