package app.ui

import android.content.Context
import kotlin.jvm.internal.AFwS210S0000000_29

/** Tables keyed by mural component name. */
object MuralComponentTables {
    val primaryComponentLambdas: Map<String, Any> = hashMapOf(
        "component_atmosphere" to AFwS210S0000000_29.`get$arr$`(206),
        "component_buttons" to AFwS210S0000000_29.`get$arr$`(207),
        "component_close" to AFwS210S0000000_29.`get$arr$`(208),
        "component_cover" to AFwS210S0000000_29.`get$arr$`(209),
        "component_index_and_source" to AFwS210S0000000_29.`get$arr$`(210),
        "component_mask" to AFwS210S0000000_29.`get$arr$`(211),
        "component_prelaunch_text" to AFwS210S0000000_29.`get$arr$`(212),
        "component_price" to AFwS210S0000000_29.`get$arr$`(177),
        "component_promotion_label" to AFwS210S0000000_29.`get$arr$`(179),
        "component_selling_point" to AFwS210S0000000_29.`get$arr$`(189),
        "component_sticker" to AFwS210S0000000_29.`get$arr$`(191),
        "component_stock_text" to AFwS210S0000000_29.`get$arr$`(193),
        "component_title" to AFwS210S0000000_29.`get$arr$`(195),
        "component_to_follow" to AFwS210S0000000_29.`get$arr$`(197),
        "component_top_brand" to AFwS210S0000000_29.`get$arr$`(199),
        "component_voucher_buttons" to AFwS210S0000000_29.`get$arr$`(201),
        "component_voucher_info" to AFwS210S0000000_29.`get$arr$`(203),
        "component_voucher_status" to AFwS210S0000000_29.`get$arr$`(205)
    )

    val secondaryComponentLambdas: Map<String, Any> = hashMapOf(
        "component_atmosphere" to AFwS210S0000000_29.`get$arr$`(188),
        "component_buttons" to AFwS210S0000000_29.`get$arr$`(190),
        "component_close" to AFwS210S0000000_29.`get$arr$`(192),
        "component_cover" to AFwS210S0000000_29.`get$arr$`(194),
        "component_index_and_source" to AFwS210S0000000_29.`get$arr$`(196),
        "component_mask" to AFwS210S0000000_29.`get$arr$`(198),
        "component_prelaunch_text" to AFwS210S0000000_29.`get$arr$`(200),
        "component_price" to AFwS210S0000000_29.`get$arr$`(202),
        "component_promotion_label" to AFwS210S0000000_29.`get$arr$`(204),
        "component_selling_point" to AFwS210S0000000_29.`get$arr$`(178),
        "component_sticker" to AFwS210S0000000_29.`get$arr$`(180),
        "component_stock_text" to AFwS210S0000000_29.`get$arr$`(181),
        "component_title" to AFwS210S0000000_29.`get$arr$`(182),
        "component_to_follow" to AFwS210S0000000_29.`get$arr$`(183),
        "component_top_brand" to AFwS210S0000000_29.`get$arr$`(184),
        "component_voucher_buttons" to AFwS210S0000000_29.`get$arr$`(185),
        "component_voucher_info" to AFwS210S0000000_29.`get$arr$`(186),
        "component_voucher_status" to AFwS210S0000000_29.`get$arr$`(187)
    )


    /** Creates each mural component from a context. */
    val factories: Map<String, (Context) -> Any> = hashMapOf(
        "component_atmosphere"       to { ctx -> AtmosphereComponent(ctx) },
        "component_cover"            to { ctx -> CoverComponent(ctx) },
        "component_title"            to { ctx -> TitleComponent(ctx) },
        "component_price"            to { ctx -> PriceComponent(ctx) },
        "component_selling_point"    to { ctx -> SellingPointComponent(ctx) },
        "component_promotion_label"  to { ctx -> PromotionLabelComponent(ctx) },
        "component_stock_text"       to { ctx -> StockTextComponent(ctx) },
        "component_sticker"          to { ctx -> StickerComponent(ctx) },
        "component_index_and_source" to { ctx -> IndexAndSourceComponent(ctx) },
        "component_to_follow"        to { ctx -> ToFollowComponent(ctx) },
        "component_top_brand"        to { ctx -> TopBrandComponent(ctx) },
        "component_buttons"          to { ctx -> ButtonsComponent(ctx) },
        "component_mask"             to { ctx -> MaskComponent(ctx) },
        "component_prelaunch_text"   to { ctx -> PrelaunchTextComponent(ctx) },
        "component_voucher_buttons"  to { ctx -> VoucherButtonsComponent(ctx) },
        "component_voucher_info"     to { ctx -> VoucherInfoComponent(ctx) },
        "component_voucher_status"   to { ctx -> VoucherStatusComponent(ctx) },
        "component_close"            to { ctx -> CloseComponent(ctx) }
    )

}
