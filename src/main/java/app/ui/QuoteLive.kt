package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS563S0100000_1

/**
 * @param urlModel 直播图标
 * @param title 直播标题
 */
data class QuoteLive constructor(
    override val urlModel: UrlModel,
    override val title: AwS563S0100000_1
) : ImageOptionsFull(
    urlModel = urlModel,
    title = title,
    displayStyle = DisplayStyle.PLAY,
    width = DimensionUtils2.toInt(DpConverter2.convert(42)),
    height = DimensionUtils2.toInt(DpConverter2.convert(42)),
    radius = 0
)
