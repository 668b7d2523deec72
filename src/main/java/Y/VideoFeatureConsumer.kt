/*
 * Applies the results of five separate async calls to their host object, with enabled carrying a
 * flag whose role depends on kind. For the gift toggle it is the switch state, for the detail
 * panel it is the fallback live mode, and for the collection pages it is an extra value bundled
 * into the state update. The three collection kinds share one shape: they cast the emitted page,
 * wrap it with enabled and a kind-specific integer in AwS98S0110000_12, and hand that to setState.
 * They differ only in that integer and the trace label.
 */
package Y

import android.text.TextUtils
import app.ui.Consumer2
import app.ui.DMState
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.creatortools.videogift.VideoGiftSettingActivity
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentResponse
import com.ss.android.ugc.aweme.favorites.business.collection.vm.VideoCollectionContentViewModel
import kotlin.jvm.internal.AwS25S0010000_12
import kotlin.jvm.internal.AwS98S0110000_12

/**
 * Consumer shared by several callbacks, dispatched on [kind]: 0 = a failed gift toggle switch,
 * 1 = apply the live detail model to the panel, 2-4 = write a collection page into its view
 * model state.
 */
open class VideoFeatureConsumer(

    /** The handler's receiver: a setting activity, the detail panel, or a ViewModel. */
    @JvmField var host: Any?,

    /** Flag handed to the handler for [kind]. */
    @JvmField var enabled: Boolean,

    @JvmField val kind: Int,
) : Consumer2<Any?> {

    /**
     * Kinds other than 0 to 4 are ignored.
     */
    final override fun accept(t: Any?) = when (kind) {
        0 -> acceptSwitchGiftToggle(t)
        1 -> acceptDetailLiveModel(t)
        2 -> acceptCollectionContent(t)
        3 -> acceptAllFavorites(t)
        4 -> acceptCandidate(t)
        else -> Unit
    }

    /**
     * The switch UI follows enabled. The view model state is updated with it, then
     * showEnabledState(0) runs when it is true and showDisabledState(0) otherwise; t must be a
     * non-null Throwable.
     */
    fun acceptSwitchGiftToggle(t: Any?) {
        TraceLogger.beginSection("VideoGiftSettingActivity@73be.onSwitchGiftToggle\$disposable\$2")
        val throwable = t as Throwable?
        (host as VideoGiftSettingActivity).let { activity ->
            val isChecked = enabled
            activity.giftSettingViewModel!!.updateState(AwS25S0010000_12(isChecked, 6))
            if (isChecked) activity.showEnabledState(0) else activity.showDisabledState(0)
            throwable!!.message
        }
        TraceLogger.endSection("VideoGiftSettingActivity@73be.onSwitchGiftToggle\$disposable\$2")
    }

    fun acceptDetailLiveModel(t: Any?) {
        val panel = host as DetailFragmentPanel
        val isFromInside = enabled
        val detailEvent = t as DMState
        TraceLogger.beginSection("DetailFragmentPanel@5b0b.setCurrentDetailLiveModel$1L")

        // A live model for the panel's current aweme forces the live state on.
        val liveAweme = detailEvent.aweme
        // Example: if the event's aweme has the same aid as the panel's current aweme and the
        // event is active, live mode is forced on with alpha 0, whatever enabled is. Otherwise
        // enabled true gives live mode with alpha 0, and false gives no live mode with alpha 1.
        if (liveAweme != null && panel.getCurrentAweme() != null &&
            TextUtils.equals(liveAweme.aid, panel.getCurrentAweme().aid) && detailEvent.active
        ) {
            panel.liveController.setLiveMode(true)
            panel.liveController.updateAlpha(0.0f)
        } else {
            panel.liveController.setLiveMode(isFromInside)
            panel.liveController.updateAlpha(if (isFromInside) 0.0f else 1.0f)
        }
        TraceLogger.endSection("DetailFragmentPanel@5b0b.setCurrentDetailLiveModel$1L")
    }

    fun acceptCollectionContent(t: Any?) {
        TraceLogger.beginSection("VideoCollectionContentViewModel@f4ab.getNextPageVideosInCollection$1$2")
        // A null page is passed through to the state object as it is.
        val page = t as CollectionContentResponse?
        (host as VideoCollectionContentViewModel).setState(AwS98S0110000_12(page, enabled, 5))
        TraceLogger.endSection("VideoCollectionContentViewModel@f4ab.getNextPageVideosInCollection$1$2")
    }

    fun acceptAllFavorites(t: Any?) {
        TraceLogger.beginSection("VideoCollectionContentViewModel@f4ab.getNextPageVideosInAllFavorites$1$2")
        val page = t as CollectionContentResponse?
        (host as VideoCollectionContentViewModel).setState(AwS98S0110000_12(page, enabled, 14))
        TraceLogger.endSection("VideoCollectionContentViewModel@f4ab.getNextPageVideosInAllFavorites$1$2")
    }

    fun acceptCandidate(t: Any?) {
        TraceLogger.beginSection("VideoCollectionContentViewModel@f4ab.getNextPageVideosInCandidate$1$3")
        val page = t as CollectionContentResponse?
        (host as VideoCollectionContentViewModel).setState(AwS98S0110000_12(page, enabled, 17))
        TraceLogger.endSection("VideoCollectionContentViewModel@f4ab.getNextPageVideosInCandidate$1$3")
    }
}
