/*
 * Decides whether a survey may be shown in a live room by running a TTM expression.
 * shouldShowSurvey takes one of two paths. If the survey's show mode lists feature keys,
 * filterByTtm collects those features through FeatureKeyMapper. Otherwise a fixed parameter map is
 * built from filterContext viewing, gift and comment statistics. Either way the survey qualifies
 * only when TTMCore is initialized and the execution result is exactly true.
 */
package app.ui

import android.os.Handler
import android.view.View
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.survey.model.SurveyData
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.tiktok.ttm.TTMCore
import com.tiktok.ttm.TTMInput
import com.tiktok.ttm.TTMParamData
import kotlin.jvm.internal.AwS568S0100000_6
import java.util.HashMap

class LiveRoomSurveyManager {
    var room: Room? = null
    var livePlayFragment: LivePlayFragment? = null
    var dataChannel: DataChannel? = null
    var overlayView: View? = null
    var surveyCallback: FullScreenSurveyView? = null
    val surveyStateMachine = DisposableBag()
    var surveyData: SurveyData? = null
    var surveyHandler: Handler? = null
    var surveyVersion: Int? = null
    var machineCode: String? = null
    var filterContext: SurveyFeatureCenter? = null
    var surveyShown = false

    /**
     * Passed with the requested keys to FeatureKeyMapper.getFeatures on the feature-key path.
     */
    val featureKeyLimit = AwS568S0100000_6(this, 240)

    fun shouldShowSurvey(): Boolean {
        val showMode = surveyData?.showMode
        val filterNeedFeatureKeys = showMode?.filterNeedFeatureKeys
        // A null or empty key list falls through to the fixed-parameter path.
        if (filterNeedFeatureKeys != null && !filterNeedFeatureKeys.isEmpty()) {
            return filterByTtm(surveyData?.showMode?.filterExpression, filterNeedFeatureKeys, false)
        }
        Logger.log("LiveRoomSurveyManager", "filterByTTM")
        val ttmCore = TTMCore.getInstance()
        // An uninitialized TTM core means no survey, not an error.
        if (!ttmCore.isInit) {
            return false
        }
        // Without a filterContext the survey is rejected.
        val surveyFeatureCenter = this.filterContext ?: return false
        val exposeDuration = System.currentTimeMillis() - surveyFeatureCenter.enterTimestamp
        val params = HashMap<String, Any>()
        // Watch time is whole seconds by integer division: 125400 ms becomes 125.
        params.put("watch_time", java.lang.Long.valueOf((exposeDuration / 1000)))
        params.put("has_send_live_goal", java.lang.Boolean.valueOf(surveyFeatureCenter.hasSendLiveGoal))
        params.put("live_goal_success", java.lang.Boolean.valueOf(surveyFeatureCenter.liveGoalSuccess))
        params.put("send_gift_count", java.lang.Integer.valueOf(surveyFeatureCenter.sendGiftCount))
        params.put("send_gift_amount", java.lang.Long.valueOf(surveyFeatureCenter.sendGiftAmount))
        params.put("total_comment_views", java.lang.Integer.valueOf(surveyFeatureCenter.totalCommentViews))
        params.put("send_gift_id_cnt_map", surveyFeatureCenter.sendGiftIds)
        val keys = surveyFeatureCenter.sendGiftIds.keys
        // The gift-id keys are also sent as an array of boxed longs, alongside the count map
        // itself.
        val longs = ListUtils17.toLongArray(keys)
        val arr = arrayOfNulls<Long>(longs.size)
        for (i in longs.indices) {
            arr[i] = longs[i]
        }
        params.put("send_gift_ids", arr)
        val ttmInput = TTMInput()
        ttmInput.machineCode = surveyData?.showMode?.filterExpression
        ttmInput.paramType = TTMInput.ParamType.TYPE_MAP
        ttmInput.paramData = TTMParamData(params)
        val data = ttmCore.execute(ttmInput)?.getData()
        Logger.log("LiveRoomSurveyManager", "after filter by ttm, params = ${params}, result = ${data}")
        // Only a Boolean true result passes; null, false or any other value rejects the survey.
        return data == true
    }

    /**
     * isPreCheck affects only the log line; the result depends solely on mc and the collected
     * features.
     */
    fun filterByTtm(mc: String?, features: List<String>, isPreCheck: Boolean): Boolean {
        val ttmCore = TTMCore.getInstance()
        if (!ttmCore.isInit) {
            return false
        }
        val featureParams = FeatureKeyMapper.INSTANCE.getFeatures(features, this.featureKeyLimit)
        val ttmInput = TTMInput()
        ttmInput.machineCode = mc
        ttmInput.paramType = TTMInput.ParamType.TYPE_MAP
        ttmInput.paramData = TTMParamData(featureParams)
        val data = ttmCore.execute(ttmInput)?.getData()
        Logger.print("LiveRoomSurveyManager", "filterByTTMNew: filterNeedFeatureKeys=$features isPreCheck=$isPreCheck params=$featureParams, result=$data")
        return data == true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
