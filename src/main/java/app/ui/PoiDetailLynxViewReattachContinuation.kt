package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem
import kotlinx.coroutines.delay

internal suspend fun reattachExtraView(poiDetailBaseAssem: PoiDetailLynxAssem) {
        // Waits 4.4 seconds before detaching; cancelling the caller during this delay skips the
        // detach.
        delay(4400L)
        // Detach the view from its current parent, if it has one
        val extraView = poiDetailBaseAssem.extraView
        val parent = extraView?.parent
        if (extraView != null && parent is ViewGroup) {
            parent.removeView(extraView)
        }
    }
