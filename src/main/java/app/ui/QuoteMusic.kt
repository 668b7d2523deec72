package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS570S0100000_8

/**
 * @param urlModel 音乐图标
 * @param title 音乐标题
 */
data class QuoteMusic constructor(
    override val urlModel: UrlModel,
    override val title: AwS570S0100000_8
) : ImageOptionsFull(
    urlModel = urlModel,
    title = title,
    displayStyle = DisplayStyle.PLAY,
    width = DimensionUtils2.toInt(DpConverter2.convert(42)),
    height = DimensionUtils2.toInt(DpConverter2.convert(42)),
    radius = 0
)
