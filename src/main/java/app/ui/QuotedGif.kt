package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS230S0000000_8

class QuotedGif(
    val gifUrlModel: UrlModel,
    val isAnimated: Boolean,
    val gifHeight: Int,
    val gifWidth: Int,
    val isUseLastFrame: Boolean,
    val isReverse: Boolean,
) : ImageOptionsRounded(
    gifUrlModel,
    R.drawable.cbt,
    GifDisplayOptions(gifHeight, gifWidth, isAnimated, isUseLastFrame),
    AFwS230S0000000_8.`get$arr$`(475),
    DisplayStyle.NONE,
    gifHeight,
    gifWidth,
    NumberRounding.roundToInt(
        DimenConverter.dpToPx(8)
    ),
    isReverse
) {
    override
    fun hashCode(): Int = gifUrlModel.getUrlList().hashCode()

    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherQuotedGif = other as? QuotedGif ?: return super.equals(other)
        return gifUrlModel.getUrlList() == otherQuotedGif.gifUrlModel.getUrlList()
    }

    override
    fun toString(): String =
        "QuotedGif(" +
                "gifUrlModel=$gifUrlModel, " +
                "isAnimated=$isAnimated, " +
                "gifHeight=$gifHeight, " +
                "gifWidth=$gifWidth, " +
                "isUseLastFrame=$isUseLastFrame, " +
                "isReverse=$isReverse)"
}
