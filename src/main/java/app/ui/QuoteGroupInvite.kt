/*
 * Unlike QuoteComment, it sets a circular frame, uses a square size converted from 42 for both
 * sides, and keeps radius 0.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS572S0100000_10

data class QuoteGroupInvite constructor(
    override val urlModel: UrlModel,
    override val title: AwS572S0100000_10
) : ImageOptionsFull(
    urlModel = urlModel,
    title = title,
    frameShape = FrameShape.CIRCLE,
    width = DimensionUtils2.toInt(DpConverter2.convert(42)),
    height = DimensionUtils2.toInt(DpConverter2.convert(42)),
    radius = 0
)
