package Y

import X.DownloadCallbacks
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel
import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS134S1100000_26
import kotlin.jvm.internal.AwS188S1100000_26
import kotlin.jvm.internal.AwS622S0100000_26
import kotlin.jvm.internal.AwS7S2110000_26

/** Fills a [DownloadCallbacks] for the shared background of [viewModel]; the variant is chosen by [kind]. */
class SharedBgConfigLambda(
    @JvmField var viewModel: MultiGuestSharedBgGuestViewModel,
    @JvmField var sceneName: String,
    @JvmField var enabled: Boolean,
    @JvmField var sceneTag: String,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val sheet = p1 as DownloadCallbacks
            sheet.setTitle(AFwS261S0000000_26.`get$arr$`(168))
            sheet.onProgress(
                AwS7S2110000_26(viewModel, sceneName, enabled, sceneTag, 0)
            )
            sheet.setButtonText(AFwS261S0000000_26.`get$arr$`(169))
            sheet.onComplete(
                AwS622S0100000_26(viewModel, 48)
            )
            Unit
        }
        1 -> {
            val sheet = p1 as DownloadCallbacks
            sheet.setTitle(
                AwS134S1100000_26(viewModel, sceneName, 11)
            )
            sheet.onProgress(
                AwS7S2110000_26(viewModel, sceneName, enabled, sceneTag, 1)
            )
            sheet.setButtonText(AFwS261S0000000_26.`get$arr$`(172))
            sheet.onComplete(
                AwS188S1100000_26(viewModel, sceneName, 2)
            )
            Unit
        }
        else -> null
    }
    constructor(
        viewModel: MultiGuestSharedBgGuestViewModel,
        sceneName: String,
        sceneTag: String,
        kind: Int,
    ) : this(viewModel, sceneName, true, sceneTag, kind)
}
