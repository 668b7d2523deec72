package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * 聚合sku
 */
public data class AggregationLogistic(
    //聚合物流title内的图片展示
    val skuImages: List<Image>,
    val logistics: List<LogisticDTO>?,
    val selectedLogisticServiceId: String?,
    val logisticsPanelModule: LogisticPanelModule?,
    // sku列表
    val skuList: List<SkuInfoVO>?,
)
