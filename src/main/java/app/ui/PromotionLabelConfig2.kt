package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchPromotionInfoAbModel
import com.ss.android.ugc.aweme.ab.PromotionLabelTextInfo
import kotlin.jvm.internal.AFwS183S0000000_9

internal object PromotionLabelConfig2 {
    val promotionInfoAbModel: EcSearchPromotionInfoAbModel =
        EcSearchPromotionInfoAbModel(
            linkedMapOf(
                "6_33" to PromotionLabelTextInfo("#FE2C55", "#FF3B5C", 15, 700),
                "6_35" to PromotionLabelTextInfo("#FE2C55", "#FF3B5C", 15, 700),
                "6_36" to PromotionLabelTextInfo("#FE2C55", "#FF3B5C", 15, 700),
                "8_33" to PromotionLabelTextInfo("#FE2C55", "#FF3B5C", 15, 700),
                "8_34" to PromotionLabelTextInfo("#004D4D", "#00B8B9", 15, 500),
            )
        )

    val resourceArray = LazyFactory2.createDeferred(AFwS183S0000000_9.`get$arr$`(51))
}
