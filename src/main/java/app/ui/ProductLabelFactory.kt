/*
 * Builds a list of TagItem entries for one product, each pairing a label view with its tag type
 * and text, from the per-scene label maps on the product info. buildTags walks the requested tag
 * keys in order, looks up the label for the logicTitleKey scene, and returns as soon as the list
 * reaches overflowLimit. buildFirstTag is a one-result wrapper around it. A local flag hands
 * isFirst to LabelStyleHelper.buildLabelModel until a promotion, logistics, selling point or
 * rating entry is added. applyToTexts and splitPair are standalone helpers.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.search.label.bean.EComThemeColor
import com.ss.android.ugc.aweme.ecommerce.search.label.bean.RateLabelStyle

/**
 * 负责从 info 构建 label 对象（带样式）。
 */
object ProductLabelFactory {

    /**
     * Reports every entry with the given scene and returns the same elements in a new list; a null
     * or empty list is returned as-is without any report.
     */
    fun applyToTexts(logicTitle: List<String?>?, scene: ImageScene): List<String?>? {
        if (logicTitle.isNullOrEmpty()) return logicTitle

        return logicTitle.map {
            ImageSceneUtils.reportImageScene(it, scene, null, null, false, false, null, null)
            it
        }
    }

    /**
     * The split is on a literal "+", and only the first two pieces are kept, with "" for a missing
     * piece: "4.5+120" gives ("4.5", "120"), "+120" gives ("", "120"), and "abc" gives ("abc",
     * ""). This undoes the "rating+sold" text stored for the rate tag.
     */
    fun splitPair(logic: String): Pair<String, String> {
        val parts = logic.split("+")
        return (parts.getOrNull(0) ?: "") to (parts.getOrNull(1) ?: "")
    }

    /**
     * Runs buildTags with an overflowLimit of 1 and both flags false, so the build stops after the
     * first entry is added. The result is null when no key produced an entry, and also when that
     * first entry is a placeholder for empty label text.
     */
    fun buildFirstTag(
        context: Context,
        logicTitleKey: String,
        info: EcSearchProductInfo,
        firstTagKeys: List<String>,
    ): TagItem? {
        return buildTags(context, logicTitleKey, 1, info, firstTagKeys, false, false).firstOrNull()
    }

    // 颜色合法时取规范化后的值，否则用默认值
    private fun colorOrDefault(value: String?, fallback: String): String {
        // The null check after isValid lets value be smart-cast for normalizeHexColor; the
        // fallback is also used when normalization returns null.
        return if (ColorValidator.isValid(value) && value != null) {
            LabelStyleHelper.normalizeHexColor(value) ?: fallback
        } else {
            fallback
        }
    }

    /**
     * Keys are handled in list order, and duplicate keys are handled again. A key whose map, scene
     * entry or list is missing adds nothing. With an overflowLimit of zero or less, the check
     * after the first key returns, so at most one entry comes back.
     */
    fun buildTags(
        context: Context,
        logicTitleKey: String,
        overflowLimit: Int,
        info: EcSearchProductInfo,
        secondTagKeys: List<String>,
        isFirst: Boolean,
        isDark: Boolean,
    ): ArrayList<TagItem?> {
        // 只有第一个成功生成的标签带 isFirst 标记
        var isFirstLabel = isFirst
        // Entries can be null placeholders, so callers must handle nulls.
        val tagItems = arrayListOf<TagItem?>()

        // The when has no else branch, so a key matching none of the five types adds nothing, but
        // the limit check at the end still runs.
        secondTagKeys.forEach { item ->
            when {
                item == EcTagType.PROMOTION_TAG.value -> {
                    // Only the first label stored under the scene key is used.
                    info.promotionLabelsMap?.get(logicTitleKey)?.firstOrNull()?.let { rawPromotionLabels ->
                        if (rawPromotionLabels.text.isNullOrEmpty()) {
                            // The null placeholder keeps the slot and counts toward overflowLimit.
                            tagItems.add(null)
                        } else {
                            // The model gets the current flag; clearing it right after means every
                            // later promotion or logistics label gets false.
                            val model = LabelStyleHelper.buildLabelModel(rawPromotionLabels, logicTitleKey, isFirstLabel, isDark)
                            val view = PromotionLabelView(context, rawPromotionLabels, model)
                            tagItems.add(TagItem(view, EcTagType.PROMOTION_TAG, rawPromotionLabels.text))
                            isFirstLabel = false
                        }
                        if (tagItems.size >= overflowLimit) return tagItems
                    }
                }

                item == EcTagType.LOGISTICS_TAG.value -> {
                    // Same flow as the promotion branch, reading the warehouse map and reusing
                    // PromotionLabelView.
                    info.warehouseLabelsMap?.get(logicTitleKey)?.firstOrNull()?.let { rawWarehouseLabels ->
                        if (rawWarehouseLabels.text.isNullOrEmpty()) {
                            tagItems.add(null)
                        } else {
                            val model = LabelStyleHelper.buildLabelModel(rawWarehouseLabels, logicTitleKey, isFirstLabel, isDark)
                            val view = PromotionLabelView(context, rawWarehouseLabels, model)
                            tagItems.add(TagItem(view, EcTagType.LOGISTICS_TAG, rawWarehouseLabels.text))
                            isFirstLabel = false
                        }
                        if (tagItems.size >= overflowLimit) return tagItems
                    }
                }

                item == EcTagType.SELLING_POINT.value -> {
                    info.sellingPointMap?.get(logicTitleKey)?.firstOrNull()?.let { rawSellingPointTag ->
                        if (rawSellingPointTag.text.isNullOrEmpty()) {
                            tagItems.add(null)
                        } else {
                            // Selling point colors follow the context's theme, not the isDark
                            // parameter.
                            val darkTheme = context.isDarkTheme()

                            // Null when the style or the chosen variant is missing; otherwise the
                            // raw value goes through resolveColorValue before validation.
                            val textColorValue: String? = if (darkTheme) {
                                rawSellingPointTag.textStyle?.dark
                            } else {
                                rawSellingPointTag.textStyle?.light
                            }?.let { target -> LabelStyleHelper.resolveColorValue(target) }

                            // An invalid or unnormalizable text color falls back to opaque black,
                            // while the background below stays null in the same case.
                            val textColor: String = if (ColorValidator.isValid(textColorValue) && textColorValue != null) {
                                LabelStyleHelper.normalizeHexColor(textColorValue)
                            } else {
                                null
                            } ?: "#FF000000"

                            val bgColorValue: String? = if (darkTheme) {
                                rawSellingPointTag.bgStyle?.dark
                            } else {
                                rawSellingPointTag.bgStyle?.light
                            }?.let { target -> LabelStyleHelper.resolveColorValue(target) }

                            val bgColor: String? = if (ColorValidator.isValid(bgColorValue) && bgColorValue != null) {
                                LabelStyleHelper.normalizeHexColor(bgColorValue)
                            } else {
                                null
                            }

                            val labelStyle = LabelStyle(
                                textColor,
                                null,
                                bgColor,
                                LabelStyleHelper.getCardHandler(logicTitleKey),
                            )

                            val view = SellingPointView(context, rawSellingPointTag, labelStyle)
                            tagItems.add(TagItem(view, EcTagType.SELLING_POINT, rawSellingPointTag.text))
                            isFirstLabel = false
                        }
                        if (tagItems.size >= overflowLimit) return tagItems
                    }
                }

                item == EcTagType.RATE_AND_SCORE_TAG.value -> {
                    // The tag qualifies on a rating above 4 or at least 100 sold. For example,
                    // "4.2" with 50 sold qualifies by rating, while "4.0" with 99 sold does not. A
                    // non-numeric rating parses to null and leaves the decision to the sold count.
                    val scoreNumber: Float? = info.productRating?.toFloatOrNull()
                    val overFourScore = scoreNumber != null && scoreNumber > 4f
                    val soldCount = info.soldCount
                    val aboveCent = soldCount != null && soldCount >= 100L

                    if (overFourScore || aboveCent) {
                        // For the "ecom_feed" scene, a qualifying rate tag ends the whole build,
                        // returning only the entries added so far. When neither threshold is met,
                        // nothing is added and the loop continues.
                        if (logicTitleKey == "ecom_feed") {
                            return tagItems
                        } else {
                            val labelRatingStarInfoData = RatingInfo(
                                info.productRating,
                                info.soldCount,
                            )
                            // The scene-specific style is preferred, then the shared style.
                            val labelRatingStyleData: RateLabelStyle? = info.rateLabelMap?.get(logicTitleKey)
                                ?: info.rateLabelStyle // 取不出来为null

                            // isDark picks one star color object, and both its light and dark
                            // values feed the star colors below.
                            val ratingStarColor: EComThemeColor? =
                                if (isDark) labelRatingStyleData?.starColorDark else labelRatingStyleData?.starColor
                            val ratingStarLightColor: String? = ratingStarColor?.light
                            val ratingStarDarkColor: String? = ratingStarColor?.dark

                            // Both share text colors read the text color variant chosen by isDark,
                            // defaulting to opaque black. The last positional argument is the
                            // split color with its own default.
                            val labelRatingStyle = RatingStyle(
                                shareTextLightColor = colorOrDefault(
                                    if (isDark) labelRatingStyleData?.textColor?.dark else labelRatingStyleData?.textColor?.light,
                                    "#FF000000",
                                ),

                                shareTextDarkColor = colorOrDefault(
                                    if (isDark) labelRatingStyleData?.textColor?.dark else labelRatingStyleData?.textColor?.light,
                                    "#FF000000",
                                ),

                                isUseFiveStar = labelRatingStyleData?.isUseFiveStar == true,
                                starColorLight = colorOrDefault(ratingStarLightColor, "#FFFACE15"),

                                starColorDark = colorOrDefault(ratingStarDarkColor, "#30FFFFFF"),

                                colorOrDefault(
                                    if (isDark) labelRatingStyleData?.splitColor?.dark else labelRatingStyleData?.splitColor?.light,
                                    "#1F000000",
                                ),
                            )

                            val view = RatingLabelHolder(
                                context,
                                labelRatingStarInfoData,
                                labelRatingStyle,
                            )

                            // The text is "rating+sold", with each part left empty below its
                            // threshold. A rating of "4.50" with 80 sold gives "4.5+", because
                            // Float.toString drops the trailing zero, and "3.9" with 250 sold
                            // gives "+250".
                            val ratingStr = info.productRating?.toFloatOrNull()?.let { target ->
                                if (target > 4f) {
                                    target.toString()
                                } else {
                                    ""
                                }
                            } ?: ""

                            val cellSoldStr = info.soldCount?.let { target ->
                                if (target >= 100L) {
                                    "$target"
                                }
                                else {
                                    ""
                                }
                            } ?: ""

                            tagItems.add(TagItem(view, EcTagType.RATE_AND_SCORE_TAG, "$ratingStr+$cellSoldStr"))
                            isFirstLabel = false
                        }
                    }
                }

                // The whole map value is used rather than a first element, there is no empty-text
                // check, and the isFirstLabel flag is left unchanged.
                item == EcTagType.BLUE_V.value -> {
                    // 品牌蓝标
                    info.mentalLabelsMap?.get(logicTitleKey)?.let { rawBlueVData ->
                        val labelStyle = LabelStyle(
                            null,
                            null,
                            null,
                            LabelStyleHelper.getCardHandler(logicTitleKey),
                        )

                        val view = MentalLabelView(context, rawBlueVData, labelStyle)

                        tagItems.add(TagItem(view, EcTagType.BLUE_V, rawBlueVData.text ?: ""))
                    }
                }
            }

            // The shared limit check runs after every key, covering the rate and blue-V branches,
            // which have no check of their own.
            if (tagItems.size >= overflowLimit) return tagItems
        }

        // Reached when every key is processed without hitting the limit.
        return tagItems
    }
}
