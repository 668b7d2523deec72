/*
 * Same shape as QuoteGroupInvite, with a circular frame, both sides converted from 42 and radius
 * 0, but the title type is AwS563S0100000_1.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS563S0100000_1

data class QuoteUser constructor(
    override val urlModel: UrlModel,
    override val title: AwS563S0100000_1
) : ImageOptionsFull(
    urlModel = urlModel,
    title = title,
    frameShape = FrameShape.CIRCLE,
    width = DimensionUtils2.toInt(DpConverter2.convert(42)),
    height = DimensionUtils2.toInt(DpConverter2.convert(42)),
    radius = 0
)
