/*
 * Passes its URL model and title to ImageOptionsFull, with width and height converted from 42 and
 * 32 and radius 0.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS572S0100000_10

data class QuoteComment constructor(
    override val urlModel: UrlModel,
    override val title: AwS572S0100000_10
) : ImageOptionsFull(
    urlModel = urlModel,
    title = title,
    width = DimensionUtils2.toInt(DpConverter2.convert(42)),
    height = DimensionUtils2.toInt(DpConverter2.convert(32)),
    radius = 0
)
