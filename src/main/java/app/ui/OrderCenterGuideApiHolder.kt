package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.ordercenter.services.OrderCenterGuideDialogApi
import kotlin.jvm.internal.AFwS187S0000000_12

object OrderCenterGuideApiHolder {
    @JvmField
    val guideDialogApi: DeferredValue2<OrderCenterGuideDialogApi> = LazyFactory2.create(AFwS187S0000000_12.`get$arr$`(91))
}
