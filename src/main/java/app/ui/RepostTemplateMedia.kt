package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS369S0200000_10

/**
 * @param urlModel 资源的URL
 * @param title 资源的标题
 */
data class RepostTemplateMedia constructor(
    override val urlModel: UrlModel,
    override val title: AwS369S0200000_10
) : ImageOptionsFull(
    urlModel = urlModel,
    title = title,
    width = DimensionUtils2.toInt(DpConverter2.convert(120)),
    height = DimensionUtils2.toInt(DpConverter2.convert(90)),
    radius = DimensionUtils2.toInt(DpConverter2.convert(4))
)
