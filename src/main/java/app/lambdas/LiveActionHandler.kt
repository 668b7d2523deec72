package app.lambdas

import app.ui.DownloadCallbacks
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.livesdk.browser.jsbridge.newmethods.DownloadLiveReplayMethod
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS101S1200000_26
import kotlin.jvm.internal.AwS622S0100000_26

class LiveActionHandler(
    private val captured2: Any?,
    private val captured1: Any?,
    private val text: String,
    private val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (index) {
        0 -> run0(p0)
        1 -> run1(p0)
        else -> null
    }

    private fun run0(p0: Any?): Any? {
        p0 as DownloadCallbacks
        p0.setStartFilter(AFwS261S0000000_26.`get$arr$`(0x20))
        p0.onProgress(
            AwS101S1200000_26(
                captured2 as MultiGuestSharedBgAnchorViewModel,
                captured1 as LiveEffect,
                text,
                1,
            ),
        )
        p0.setEndFilter(AFwS261S0000000_26.`get$arr$`(0x21))
        p0.onComplete(AwS622S0100000_26(captured2 as MultiGuestSharedBgAnchorViewModel, 0x15))
        return Unit
    }

    private fun run1(p0: Any?): Any? {
        val downloadLiveReplayMethod = captured1 as DownloadLiveReplayMethod
        val params = captured2 as DownloadLiveReplayMethod.Params
        val text2 = text
        when (p0 as Int) {
            1 -> downloadLiveReplayMethod.download(params)
            0 -> DownloadLiveReplayMethod.notifyStatus(
                ListProtector.get(params.urls, 0),
                4,
                text2,
                0,
                null,
                ReplayCallback(downloadLiveReplayMethod, 9),
            )
            else -> DownloadLiveReplayMethod.notifyStatus(
                ListProtector.get(params.urls, 0),
                0,
                text2,
                0,
                null,
                ReplayCallback(downloadLiveReplayMethod, 9),
            )
        }
        return Unit
    }
}
