/*
 * Opens the reference sheet under a shared, process-wide gate and tracks whether media playback is
 * blocked while it shows. showReferenceSheet does nothing when the user is not logged in, a sheet
 * is already marked showing, or the last accepted attempt was under 400 ms ago. It also needs
 * non-empty data and a HostActivity. After showing the sheet it calls updateBlockState(true),
 * which sets sheetShowing and the search state's media block. The dismiss listener receives the
 * view, data, show time and callback.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.ui.container.ReferenceSheetFragment

object ReferenceSheetHelper {
    var sheetShowing = false
    var lastShowTime = 0L
    /**
     * Read once, when the object is first initialized.
     */
    val blockEnabled = PlaybackProgressResetConfigHolder.isPlaybackProgressResetEnabled()

    fun showReferenceSheet(
        view: View,
        data: ReferenceRenderData?,
        clickMore: Boolean,
        dismissCb: (() -> Unit)?,
    ) {
        if (!ServiceManager.get().getService(IAccountService::class.java).getAccount().isLogin) {
            return
        }

        if (sheetShowing) {
            return
        }
        val cur = SystemClock.uptimeMillis()
        if (cur - lastShowTime < 400) {
            return
        }
        // Stamped before the data and activity checks, so an attempt that later bails out still
        // blocks the next 400 ms; for example, after a call accepted at 1000 ms, a call at 1300 ms
        // is dropped and one at 1450 ms passes.
        lastShowTime = cur

        val context = view.context
        // Wall-clock time for the dismiss listener, separate from the uptime clock used for
        // throttling.
        val showTime = System.currentTimeMillis()
        if (data == null || data.refSourceList.isEmpty()) {
            return
        }
        val activity = context.findActivity()

        if ((activity is HostActivity)) {
            val sheetHolder = ReferenceSheetFragment.createReferenceSheet(
                anchorView = view,
                data = data,
                onClick = { index: Int, item: ReferenceItem -> handleItemClick(data, index, item) },
                onLongClick = { index: Int, item: ReferenceItem -> handleItemLongClick(index, item) },
                sourceRowInfo = null,
                groupTitle = null,
            )
            val tuxSheet: TuxSheet = sheetHolder.sheet
            tuxSheet.LLILL = SheetDismissListener(view, data, showTime, dismissCb)
            tuxSheet.show(SAFHelper.getSafContext(view, activity), "searchCommonSheet")
            updateBlockState(view, true)
            if (!clickMore) {
                val mobParams = data.mobParams
                val itemCount = data.refSourceList.size
                val showEvent = { logReferenceSheetShow(itemCount, mobParams) }
                // A logging failure is swallowed after the sheet is already shown.
                try {
                    showEvent()
                } catch (e: Exception) {
                }
            }
        }
    }

    fun updateBlockState(view: View, shouldBlock: Boolean) {
        sheetShowing = shouldBlock
        if (blockEnabled) {
            SearchEventHub.get().eventChannel()
                .dispatch(MediaBlockEvent(shouldBlock))
        }
        val fragment = view.getFragment()
        val hostActivity = view.getHostActivity()
        if (hostActivity != null) {
            SearchViewModelProviders.of(fragment, hostActivity)
                .get(SearchStateViewModel::class.java)
                .shouldBlockMediaPlay = shouldBlock
        }
    }
}
