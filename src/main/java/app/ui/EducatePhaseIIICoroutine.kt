/*
 * Runs the coroutine body of the phase III photo-mode educate notice. It first submits an
 * ARunnableS24S1200000_22 task to the shared executor. Then, only when a BannerHolder is given, it
 * fills that holder's builder with a title and description, builds the view and wires the
 * action-view click and the dismiss handler. It then records the shown banner hash and topic type
 * in BannerPreferencesProvider and logs the show through EducateNoticeHelper. The trace section
 * opened at the start is closed at the end on both paths.
 */
package app.ui

import Y.ACListenerS28S1300000_22
import Y.ARunnableS24S1200000_22

import android.app.Activity
import android.view.View
import android.view.ViewStub

import com.ss.android.ugc.aweme.feed.landscape.EducatePhotoModeServiceImpl
import com.ss.android.ugc.aweme.model.BannerDisplayInfo
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS563S0100000_1
import kotlin.jvm.internal.AwS97S1200000_22

/**
 * EducatePhotoModeServiceImpl.showFloatingNoticePhaseIII 中在协程里执行的部分：
 * 提交任务后，用横幅展示第三阶段的引导提示并上报展示。
 */
fun showEducatePhaseIII(
    impl: EducatePhotoModeServiceImpl,
    displayInfo: BannerDisplayInfo,
    enterFrom: String,
    stub: ViewStub,
    size: Int,
    activity: Activity,
    bannerHolder: BannerHolder?
) {
    TraceSection.begin("EducatePhotoModeServiceImpl@a1bb.showFloatingNoticePhaseIII\$1\$1")
    // The task is submitted before the null check on bannerHolder, so it still runs when no banner
    // is shown.
    ExecutorHolder.getExecutor().submit(ARunnableS24S1200000_22(impl, displayInfo, enterFrom, 5))
    val helper = EducateNoticeHelper(stub, size, activity, bannerHolder)
    if (bannerHolder != null) {
        val builder = bannerHolder.builder
        builder.setOnShowListener(AwS563S0100000_1(helper, 182))
        val params = builder.params
        params.iconType = 0
        params.title = displayInfo.title
        val description = EducateNoticeHelper.buildDescription(
            displayInfo.description,
            R.string.ml9,
            activity
        )
        builder.params.content = description
        // Params must be set before build(), and builder.view is read only after it. A null view
        // skips the click wiring, but the dismiss handler, preference writes and show log still
        // happen.
        builder.build()
        val container = builder.view
        if (container != null) {
            val tvAction = container.findViewById<View>(R.id.eke)
            if (tvAction != null) {
                tvAction.setClickable(true)
                ViewUtils2.setClickListener(ACListenerS28S1300000_22(builder, helper, displayInfo, enterFrom, 0), tvAction)
            }
        }
        builder.params.onDismiss = AwS97S1200000_22(displayInfo, helper, enterFrom, 5)
        // The stored hash is displayInfo.hashCode(), so it follows whatever equality
        // BannerDisplayInfo defines.
        BannerPreferencesProvider.getInstance().saveShownBannerHash(displayInfo.hashCode())
        BannerPreferencesProvider.getInstance().saveShownTopicType(displayInfo.topicType)
        helper.logIntroShow(
            noticeType = "educate_phase_iii",
            category = displayInfo.category.toString(),
            enterFrom = enterFrom
        )
    }
    TraceSection.end("EducatePhotoModeServiceImpl@a1bb.showFloatingNoticePhaseIII\$1\$1")
}
