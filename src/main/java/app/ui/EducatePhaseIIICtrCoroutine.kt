/*
 * Runs the coroutine body of the phase III educate notice used for the CTR path. Unlike the plain
 * phase III body, it submits no executor task. It takes its description from R.string.mlt and
 * passes 183, 1 and 6 where that body passes 182, 0 and 5. Its show log also carries the trend and
 * search topic ids.
 */
package app.ui

import Y.ACListenerS28S1300000_22

import android.app.Activity
import android.view.View
import android.view.ViewStub

import com.ss.android.ugc.aweme.model.BannerDisplayInfo
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS563S0100000_1
import kotlin.jvm.internal.AwS97S1200000_22

/**
 * EducatePhotoModeServiceImpl.showFloatingNoticePhaseIIIForCTR 中在协程里执行的部分：
 * 用横幅展示第三阶段的引导提示，并连同趋势和搜索话题 id 上报展示。
 */
fun showEducatePhaseIIIForCtr(
    stub: ViewStub,
    size: Int,
    activity: Activity,
    bannerHolder: BannerHolder?,
    displayInfo: BannerDisplayInfo,
    enterFrom: String
) {
    TraceSection.begin("EducatePhotoModeServiceImpl@a1bb.showFloatingNoticePhaseIIIForCTR\$1\$1")
    val helper = EducateNoticeHelper(stub, size, activity, bannerHolder)
    // With a null bannerHolder, only the helper is created and the trace is closed, so nothing is
    // shown, stored or logged.
    if (bannerHolder != null) {
        val builder = bannerHolder.builder
        builder.setOnShowListener(AwS563S0100000_1(helper, 183))
        val params = builder.params
        params.iconType = 0
        params.title = displayInfo.title
        val description = EducateNoticeHelper.buildDescription(
            displayInfo.description,
            R.string.mlt,
            activity
        )
        builder.params.content = description
        // build() has to come after the title and content are set, because the action view is
        // looked up from builder.view afterwards.
        builder.build()
        val container = builder.view
        if (container != null) {
            val tvAction = container.findViewById<View>(R.id.eke)
            if (tvAction != null) {
                tvAction.setClickable(true)
                ViewUtils2.setClickListener(ACListenerS28S1300000_22(builder, helper, displayInfo, enterFrom, 1), tvAction)
            }
        }
        builder.params.onDismiss = AwS97S1200000_22(displayInfo, helper, enterFrom, 6)
        // The hash and topic type are saved at setup time, before the show listener or dismiss
        // handler has fired.
        BannerPreferencesProvider.getInstance().saveShownBannerHash(displayInfo.hashCode())
        BannerPreferencesProvider.getInstance().saveShownTopicType(displayInfo.topicType)
        // If trendId or searchTopicId is nullable, toString() reports a missing value as the text
        // "null" rather than omitting it.
        helper.logIntroShow(
            noticeType = "educate_phase_iii",
            category = displayInfo.category.toString(),
            enterFrom = enterFrom,
            trendId = displayInfo.trendId.toString(),
            searchTopicId = displayInfo.searchTopicId.toString()
        )
    }
    TraceSection.end("EducatePhotoModeServiceImpl@a1bb.showFloatingNoticePhaseIIIForCTR\$1\$1")
}
