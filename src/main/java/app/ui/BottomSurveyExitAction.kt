/*
 * Handles a click on the bottom survey button, given the video params and the survey answer map.
 * It measures how long the survey was shown and submits an exit_survey report. It then stores the
 * click time and resets the frequency counters for the video. Last, it switches to the main thread
 * to show a toast and, on a dislike, scroll the pager to the next item. The show-time entry is
 * removed from the shared extraInfo map when read, so a later click without a new show gets a stay
 * time of 0.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 问卷按钮点击的处理：上报 exit_survey 埋点、记录点击时间、重置频控计数、在主线程显示 Toast
 */
class BottomSurveyExitAction(private val surveyState: FcpStandardTemplateContextWrapper?) :
    suspend (VideoItemParams?, Map<String, Any?>?) -> SensorResult {

    /**
     * Always returns an empty SensorResultValue, whether or not any toast or scroll happened.
     */
    override suspend fun invoke(params: VideoItemParams?, survey: Map<String, Any?>?): SensorResult {
        // 计算停留时间：从问卷弹出到用户点击按钮的时长
        val showStartTime = surveyState?.extraInfo?.remove("bottom_button_survey_show_time")
        // A missing or non-Long start time yields 0; e.g. shown at 10000 ms and clicked at 13500
        // ms gives a stay time of 3500.
        val stayTime = if (showStartTime is Long) System.currentTimeMillis() - showStartTime else 0L

        // 构造问卷结果
        val aweme = params?.aweme
        val startMap = surveyState?.fcpStandardTemplateContext?.extras
        // Anything other than a String result becomes null, which SurveyExitParams reports as "0".
        val result = survey?.get("result") as? String
        // 上报问卷结果埋点
        CallbackScheduler.submitTask(SurveyExitParams(survey, startMap, aweme, stayTime, result), "exit_survey")

        // 记录问卷点击时间
        surveyState?.extraInfo?.put(
            KEY_SURVEY_CLICK_TIME,
            System.currentTimeMillis()
        )

        // 频控：用户点击了反馈，重置连续不评价计数并记录该视频
        aweme?.aid?.let {
            // Runs only when the video has an id. Clearing the consecutive-no-rate counter puts
            // SurveyFrequencyLimiter back on its starting rule, and adding the aid to
            // shownAwemeCounts makes canShow refuse this video.
            SurveyFrequencyLimiter.prefs.putInt(SurveyFrequencyLimiter.KEY_CONSECUTIVE_NO_RATE, 0)
            SurveyFrequencyLimiter.shownAwemeCounts[it] = 0
        }

        // 在主线程显示 Toast 提示
        withContext(Dispatchers.Main) {
            // The begin and end trace markers must stay paired, so the early return below closes
            // the section itself before leaving.
            TraceLogger.begin("BottomSurveyButtonClickEvent@6221.invoke\$4")
            val iMusicPanel = surveyState?.musicPanelSupplier?.invoke()
            // 获取面板所在的 Fragment
            val fragment = iMusicPanel?.getPanelContext()?.fragment
            if (fragment != null) {
                // A detached fragment is skipped, so no toast or scroll is attempted on it.
                if (!fragment.isAdded) {
                    TraceLogger.end("BottomSurveyButtonClickEvent@6221.invoke\$4")
                    return@withContext
                }
                if (result == "like") {
                    val msg = ToastBuilder(fragment)
                    msg.setText(R.string.yb6)
                    msg.show()
                    val msg2 = ToastBuilder(fragment)
                    msg2.setText(R.string.yb6)
                    msg2.show()
                } else if (result == "dislike") {
                    // A dislike shows its toast and then asks the host's view-pager ability to
                    // move to the next item; if the host or the ability is missing, only the toast
                    // appears.
                    val msg = ToastBuilder(fragment)
                    msg.setText(R.string.yb7)
                    msg.show()
                    val hostActivity = AbilityGuard.findAbilityHost(fragment)
                    if (hostActivity != null) {
                        val ability: IViewPagerComponentAbility? = AbilityRegistry.getAbility(
                            hostActivity,
                            IViewPagerComponentAbility::class.java, null
                        )
                        ability?.scrollToNext()
                    }
                }
            }
            TraceLogger.end("BottomSurveyButtonClickEvent@6221.invoke\$4")
        }
        return SensorResultValue(null)
    }

    companion object {
        private const val KEY_SURVEY_CLICK_TIME = "bottom_button_survey_click_time"
    }
}
