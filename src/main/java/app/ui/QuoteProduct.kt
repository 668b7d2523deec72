package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS564S0100000_2

/**
 * @param urlModel 商品图标
 * @param title 商品标题
 */
data class QuoteProduct constructor(
    override val urlModel: UrlModel,
    override val title: AwS564S0100000_2
) : ImageOptionsFull(
    urlModel = urlModel,
    title = title,
    width = DimensionUtils2.toInt(DpConverter2.convert(42)),
    height = DimensionUtils2.toInt(DpConverter2.convert(42)),
    radius = 0
)
