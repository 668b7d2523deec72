package app.ui

import com.ss.android.ugc.aweme.config.SearchResultConfig
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData
import kotlin.jvm.internal.AFwS183S0000000_9

// 解析搜索结果接口版本
object ApiVersionResolver {

    val searchResultConfig = SearchResultConfig()

    val verticalConfig = LazyFactory2.deferred(
        AFwS183S0000000_9.`get$arr$`(63),
    )

    fun getVerticalApiVersion(data: ECSearchEntranceData?): String? {
        val v = data?.getStringOrNullStrategy("shop_api_version")
        if (v != null && StringValidator.isValid(v)) return v

        val entranceId = EcSearchEntranceUtils.entranceValueOf(data)
        if (entranceId == EntranceSource.FASHION.value ||
            entranceId == EntranceSource.FLASH_SALE.value ||
            entranceId == EntranceSource.BRAND_BUDGET.value
        ) {
            return null
        }
        return verticalConfig.value?.verticalApiVersion
    }
}
