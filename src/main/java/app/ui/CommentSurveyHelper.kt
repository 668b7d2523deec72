package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.service.ISurveyDebuggerService
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.random.Random

object CommentSurveyHelper {
    /** 本次播放中已展示过问卷 */
    @JvmField
    var hasShownInThisVv = false

    @JvmField
    val surveyDebuggerService = lazy(AFwS202S0000000_24.`get$arr$`(19))

    /**
     * 按 ratio 随机抽样.
     */
    @JvmStatic
    fun isRandomlyChosen(ratio: Float): Boolean {
        (surveyDebuggerService.value as ISurveyDebuggerService?)?.isOpen()
        return Random.nextFloat() < ratio
    }

    /**
     * 是否应显示评论区问卷.
     *
     * @param currentAweme 当前视频
     * @return true = 本次应 show
     */
    @JvmStatic
    fun shouldShow(currentAweme: Aweme?): Boolean {
        if (currentAweme == null) return false

        (surveyDebuggerService.value as ISurveyDebuggerService?)?.isOpen()
        if (hasShownInThisVv) {
            CommentSurveyLogger.reportSurveyEvent("shouldShow return because we have show survey in this vv")
            return false
        }

        if (CommentSurveyFrequency.isFrequencyLimited()) {
            CommentSurveyLogger.reportSurveyEvent("shouldShow return because we hit frequency")
            return false
        }

        if (SurveyPopupHelper.wasPopupShown(currentAweme, true)) {
            CommentSurveyLogger.reportSurveyEvent("shouldShow return because feed survey has showed")
            return false
        }

        val ratio = CommentSurveyHelper2.getSurveyItem()?.displayRatio ?: 0f
        val randomResult = isRandomlyChosen(ratio)
        CommentSurveyLogger.reportSurveyEvent("shouldShow randomResult=$randomResult")
        return randomResult
    }
}
