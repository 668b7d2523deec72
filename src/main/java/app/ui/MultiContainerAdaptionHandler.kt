package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.resultoperator.MultiContainerThresholdResultInnerOperator
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.resultoperator.MultiContainerThresholdResultOperator
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.resultoperator.ThresholdAdaptionResultOperator
import kotlin.jvm.internal.AFwS214S0000000_33

class MultiContainerAdaptionHandler(val handlerContext: MultiContainerThresholdHandlerContext) : VideoAdaptionNodeBase() {

    companion object {
        @JvmField
        var instance: MultiContainerAdaptionHandler? = null
    }

    val handlerName = "multi_container_handler"
    override val name: String
        get() = handlerName

    override fun adapt(adaptionParams: VideoAdaptionParams, prevResult: VideoAdaptionResult?): VideoAdaptionResult? {
        if (!AdaptionParamsChecker.isValid(adaptionParams)) {
            reportResult(null, adaptionParams, null, AFwS214S0000000_33.`get$arr$`(505))
            return null
        }
        val paramsOperator = adaptionParams.paramsOperator
        var result: VideoAdaptionResult? = null
        val feedScreenContext = (paramsOperator as? FeedParamsOperator)?.feedScreenContext
        if (feedScreenContext == null) {
            reportResult(handlerContext, null, null, AFwS214S0000000_33.`get$arr$`(506))
            return null
        }
        val videoWidth = adaptionParams.videoWidth
        val videoHeight = adaptionParams.videoHeight
        val topTypeList = feedScreenContext.topTypeList
        val bottomTypeList = feedScreenContext.bottomTypeList
        val screenWidth = feedScreenContext.screenWidth
        val screenHeight = feedScreenContext.screenHeight
        val adjustContainerList = mutableListOf<MultiContainerThresholdResultInnerOperator>()
        val size = topTypeList.size
        if (size != bottomTypeList.size) {
            reportResult(handlerContext, null, null, AFwS214S0000000_33.`get$arr$`(507))
            return null
        }
        for (i in 0 until size) {
            val topType = ListProtector.get(topTypeList, i)
            val bottomType = ListProtector.get(bottomTypeList, i)
            val topHeight = ExposureHeightUtils.averageVisibleHeight(
                FeedContainerAreas.topAreaList, topType, feedScreenContext
            )
            val bottomHeight = ExposureHeightUtils.averageVisibleHeight(
                FeedContainerAreas.bottomAreaList, bottomType, feedScreenContext
            )
            adjustContainerList.add(
                MultiContainerThresholdResultInnerOperator(topType, bottomType, topHeight,
                    bottomHeight, screenHeight - topHeight - bottomHeight, screenWidth)
            )
        }
        if (adjustContainerList.isEmpty()) {
            reportResult(null, null, null, AFwS214S0000000_33.`get$arr$`(508))
            return null
        }
        val widthThresholdList = handlerContext.widthThreshold
        val heightThresholdList = handlerContext.heightThreshold
        val alignTypeList = (paramsOperator as? ContainerParamsOperator)?.containerAlignTypes
        val blackEdgeRateList = (paramsOperator as? ContainerParamsOperator)?.containerBlackEdgeRates
        val avoidTopBar = (paramsOperator as? ContainerParamsOperator)?.containerAvoidTopBar ?: false
        if (alignTypeList == null || alignTypeList.size != size) {
            reportResult(null, adaptionParams, null, AFwS214S0000000_33.`get$arr$`(509))
            return null
        }
        if (widthThresholdList.size != size || heightThresholdList.size != size) {
            reportResult(handlerContext, null, null, AFwS214S0000000_33.`get$arr$`(510))
            return null
        }
        if (paramsOperator !is ThresholdParamsOperator) {
            reportResult(null, adaptionParams, null, AFwS214S0000000_33.`get$arr$`(511))
            return null
        }
        val thresholdList = paramsOperator.containerThresholds
        if (thresholdList == null || thresholdList.size != size - 1) {
            reportResult(null, adaptionParams, null, AFwS214S0000000_33.`get$arr$`(511))
            return null
        }
        // 排序容器
        val sortList = ArrayList(adjustContainerList).apply {
            if (this.size > 1) AdaptionArraySort.sort(this, ContainerRatioComparator())
        }
        var resultTopContainer = sortList.first()
        var resultBottomContainer = sortList.last()
        if (AdaptionUtils.isCropHeight(
                adaptionParams,
                resultTopContainer.adjustContainerWidth.toInt(),
                resultTopContainer.adjustContainerHeight.toInt(),
                feedScreenContext.statusBarHeight
            )
        ) {
            result = AdaptionCalculator.calculate(
                resultTopContainer.adjustContainerWidth.toInt(),
                resultTopContainer.adjustContainerHeight.toInt(),
                videoWidth,
                videoHeight,
                MultiContainerThresholdResultOperator(
                    resultTopContainer.topType,
                    resultTopContainer.bottomType,
                    resultTopContainer.topHeight,
                    resultTopContainer.bottomHeight,
                    resultTopContainer.adjustContainerHeight,
                    resultTopContainer.adjustContainerWidth,
                    ScaleType3.CROP,
                    AlignType.HEIGHT,
                    0.0f,
                    adaptionParams,
                    null
                )
            )
        } else if (AdaptionUtils.isFitWidth(
                adaptionParams, screenWidth, screenHeight, resultTopContainer.adjustContainerWidth,
                resultTopContainer.adjustContainerHeight)
        ) {
            result = AdaptionCalculator.calculate(
                resultTopContainer.adjustContainerWidth.toInt(),
                resultTopContainer.adjustContainerHeight.toInt(),
                videoWidth,
                videoHeight,
                MultiContainerThresholdResultOperator(
                    resultTopContainer.topType,
                    resultTopContainer.bottomType,
                    resultTopContainer.topHeight,
                    resultTopContainer.bottomHeight,
                    resultTopContainer.adjustContainerHeight,
                    resultTopContainer.adjustContainerWidth,
                    ScaleType3.FIT,
                    if (adaptionParams.blurMode == BlurMode.DYNAMIC_BLUR) AlignType.MATCH_PARENT else AlignType.WIDTH,
                    0.0f,
                    adaptionParams,
                    null
                )
            )
            if (adaptionParams.blurMode == BlurMode.STATIC_BLUR) {
                if (adaptionParams.ocrCheckEnable && adaptionParams.ocrCheckInfo != null) {
                    val offset = AdaptionUtils.calcOcrOffset(adaptionParams.ocrCheckInfo,
                        resultTopContainer.adjustContainerHeight.toInt(),
                        result!!.height, feedScreenContext.statusBarHeight)
                    if (offset != 0f) {
                        result = result!!.copy(translateY = offset)
                        return ResultWrapper.wrap(result, adaptionParams.isOcrEffective)
                    }
                }
            }
            return ResultWrapper.wrap(result, adaptionParams.isOcrEffective)
        } else if (adaptionParams.blurMode == BlurMode.NONE &&
            AdaptionUtils.isNoBlurFit(
                screenWidth,
                screenHeight,
                resultTopContainer.adjustContainerWidth,
                resultTopContainer.adjustContainerHeight,
                adaptionParams.videoWidth,
                adaptionParams.videoHeight
            ) && adaptionParams.ocrCheckEnable && adaptionParams.ocrCheckInfo != null && adaptionParams.ocrCheckInfo.isValid()
        ) {
            result = AdaptionCalculator.calculate(
                resultTopContainer.adjustContainerWidth.toInt(),
                resultTopContainer.adjustContainerHeight.toInt(),
                videoWidth,
                videoHeight,
                MultiContainerThresholdResultOperator(
                    resultTopContainer.topType,
                    resultTopContainer.bottomType,
                    resultTopContainer.topHeight,
                    resultTopContainer.bottomHeight,
                    resultTopContainer.adjustContainerHeight,
                    resultTopContainer.adjustContainerWidth,
                    ScaleType3.FIT,
                    AlignType.WIDTH,
                    0.0f,
                    adaptionParams,
                    null
                )
            )
            val offset = AdaptionUtils.calcOcrOffset(adaptionParams.ocrCheckInfo,
            resultTopContainer.adjustContainerHeight.toInt(),
            result.height, feedScreenContext.statusBarHeight)
            if (offset != 0f) {
                result = result?.copy(translateY = offset)
            }
            return ResultWrapper.wrap(result, adaptionParams.isOcrEffective)
        } else {
            val thresholdOperator: ThresholdAdaptionResultOperator
            val alignValue: Int
            val currentBottomRatio: Float?
            if (adaptionParams.videoRatio >= resultTopContainer.adjustContainerRatio) {
                thresholdOperator = AdaptionCalculator.createOperator(
                    widthThresholdList.first(),
                    heightThresholdList.first(),
                    screenWidth.toInt(),
                    resultTopContainer.adjustContainerHeight.toInt(),
                    videoWidth,
                    videoHeight
                )
                alignValue = alignTypeList.first()
                currentBottomRatio = blackEdgeRateList?.first()
            } else if (adaptionParams.videoRatio < resultBottomContainer.adjustContainerRatio) {
                thresholdOperator = AdaptionCalculator.createOperator(
                    widthThresholdList.last(),
                    heightThresholdList.last(),
                    screenWidth.toInt(),
                    resultBottomContainer.adjustContainerHeight.toInt(),
                    videoWidth,
                    videoHeight
                )
                alignValue = alignTypeList.last()
                currentBottomRatio = blackEdgeRateList?.last()
                resultTopContainer = resultBottomContainer
            } else {
                val topIndex = sortList.indexOfLast { it.adjustContainerRatio > adaptionParams.videoRatio }
                val bottomIndex = sortList.indexOfFirst { it.adjustContainerRatio <= adaptionParams.videoRatio }
                val topContainer = ListProtector.get(sortList, topIndex)
                val bottomContainer = ListProtector.get(sortList, bottomIndex)
                val threshold = ListProtector.get(thresholdList, topIndex)
                val currentRatio = bottomContainer.adjustContainerRatio +
                        (topContainer.adjustContainerRatio - bottomContainer.adjustContainerRatio) * threshold
                if (adaptionParams.videoRatio < currentRatio) {
                    resultTopContainer = bottomContainer
                    thresholdOperator = AdaptionCalculator.createOperator(
                        ListProtector.get(widthThresholdList, bottomIndex),
                        ListProtector.get(heightThresholdList, bottomIndex),
                        screenWidth.toInt(),
                        resultTopContainer.adjustContainerHeight.toInt(),
                        videoWidth,
                        videoHeight
                    )
                    alignValue = ListProtector.get(alignTypeList, bottomIndex)
                    currentBottomRatio = blackEdgeRateList?.let { ListProtector.get(it, bottomIndex) }
                } else {
                    resultTopContainer = topContainer
                    thresholdOperator = AdaptionCalculator.createOperator(
                        ListProtector.get(widthThresholdList, topIndex),
                        ListProtector.get(heightThresholdList, topIndex),
                        screenWidth.toInt(),
                        resultTopContainer.adjustContainerHeight.toInt(),
                        videoWidth,
                        videoHeight
                    )
                    alignValue = ListProtector.get(alignTypeList, topIndex)
                    currentBottomRatio = blackEdgeRateList?.let { ListProtector.get(it, topIndex) }
                }
            }
            thresholdOperator.apply {
                val alignedResult = AdaptionCalculator.calculate(
                    resultTopContainer.adjustContainerWidth.toInt(),
                    resultTopContainer.adjustContainerHeight.toInt(),
                    videoWidth,
                    videoHeight,
                    MultiContainerThresholdResultOperator(
                        resultTopContainer.topType,
                        resultTopContainer.bottomType,
                        resultTopContainer.topHeight,
                        resultTopContainer.bottomHeight,
                        resultTopContainer.adjustContainerHeight,
                        resultTopContainer.adjustContainerWidth,
                        adaptionScaleType,
                        alignType,
                        areaDiff,
                        adaptionParams,
                        null
                    )
                )
                for (containerAlign in ContainerAlign.values()) {
                    if (containerAlign.value == alignValue) {
                        // 容器尺寸
                        val containWidth = resultTopContainer.adjustContainerWidth.toInt()
                        val containHeight = resultTopContainer.adjustContainerHeight.toInt()
                        // 容器位置校正
                        val topTabHeight = feedScreenContext.topTabHeight
                        val bottomBlackEdge = currentBottomRatio ?: 0f
                        if (topTabHeight > 0f && bottomBlackEdge > 0f) {
                            val blackEdgeHeight = (containHeight - alignedResult.height).toFloat()
                            val blackXOffset = bottomBlackEdge * blackEdgeHeight
                            if (blackXOffset > topTabHeight || !avoidTopBar) {
                                return alignedResult.copy(
                                    translateX = 0f,
                                    translateY = blackXOffset - blackEdgeHeight / 2.0f
                                )
                            }
                        }
                        return when (containerAlign) {
                            ContainerAlign.CENTER -> {
                                // 居中
                                alignedResult.copy(translateX = 0f, translateY = 0f)
                            }
                            ContainerAlign.LEFT -> {
                                // 靠左
                                alignedResult.copy(
                                    translateX = (alignedResult.width - containWidth) / 2f,
                                    translateY = 0f
                                )
                            }
                            ContainerAlign.TOP -> {
                                // 靠上
                                alignedResult.copy(
                                    translateX = 0f,
                                    translateY = (alignedResult.height - containHeight) / 2f
                                )
                            }
                            ContainerAlign.RIGHT -> {
                                // 靠右
                                alignedResult.copy(
                                    translateX = (containWidth - alignedResult.width) / 2f,
                                    translateY = 0f
                                )
                            }
                            ContainerAlign.BOTTOM -> {
                                // 靠下
                                alignedResult.copy(
                                    translateX = 0f,
                                    translateY = (containHeight - alignedResult.height) / 2f
                                )
                            }
                        }
                    }
                }
                reportResult(null, adaptionParams, null, AFwS214S0000000_33.`get$arr$`(512))
                return alignedResult
            }
        }
        return result
    }
}
