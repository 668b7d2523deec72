package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.settings.AnchorPinCardConfig
import kotlin.jvm.internal.AFwS210S0000000_29

object AnchorPinConfigHolder {
    val anchorPinCardConfig: AnchorPinCardConfig = AnchorPinCardConfig(1, 0L)

    // 他クラスに公開する設定プロバイダ（遅延取得）
    val anchorPinConfigLazy: Lazy<AnchorPinCardConfig> =
        LazyFactory2.createLazy(AFwS210S0000000_29.`get$arr$`(326))
}
