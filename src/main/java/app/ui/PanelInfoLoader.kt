/*
 * Wraps the host repository's panel-info fetch, plus a DeferredAction2 that runs it once
 * FeatureFlags119 reports AVAILABLE. canRun repeats that same status check, so the status alone
 * gates the fetch.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel

class PanelInfoLoader(val host: StickerPanelView9) {

    val deferredAction = LazyFactory2.lazyOf {
        DeferredAction2(
            canRun = { FeatureFlags119.status() == CarouselMode.AVAILABLE },
            action = { getPanelInfo() }
        )
    }

    fun getPanelInfo(): LiveData<FetchResult7<PanelInfoModel>> {
        return host.stickerModule().effectSource().repository().fetchPanelInfo(
            null,
            false,
            true,
            false
        )
    }
}
