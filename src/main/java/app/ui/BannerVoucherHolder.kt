package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BannerVoucherHolder {
    val bannerVoucherTypeIds = arrayOf("banner_voucher_type_ids")

    val voucherLazy: Any by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(422))
}
