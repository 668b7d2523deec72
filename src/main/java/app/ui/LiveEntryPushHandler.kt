/*
 * Handles pushes of type 2436 for a live entry: it always accepts them, builds no custom banner
 * and only remembers the controller given to handleMessage. On show it notifies the live outer
 * service twice through separate lookups; on click it runs the constructor callback, tells the
 * stored controller about a user click and records a click action with the position.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.live.ILiveOuterService

public class LiveEntryPushHandler(private val onClickCallback: () -> Unit) : EmptyAlveVexListener(),
    AlveVexHandler4 {

    private var windowController: AlveVexWindowController? = null

    private val typeIds = intArrayOf(2436)

    override fun getTypes(): IntArray {
        return typeIds
    }

    override fun shouldShow(msg: AlveVexMessage?): Boolean {
        return true
    }

    override fun isEnabled(msg: AlveVexMessage?): Boolean {
        return true
    }

    override fun isBlocked(msg: AlveVexMessage?): Boolean {
        return false
    }

    override fun handleMessage(
        controller: AlveVexController?,
        msg: AlveVexMessage?
    ): CustomAlveVexBanner? {
        windowController = controller
        return null
    }

    override fun onShow(msg: AlveVexMessage?) {
        val liveService = pluggableSpi(ILiveOuterService::class.java)
        liveService?.onAlveVexShown()
        
        val cacheService = pluggableSpi(ILiveOuterService::class.java)
        cacheService?.dispatchAlveVexShown(null, null)
    }

    override fun onClick(position: Int, msg: AlveVexMessage?): Boolean {
        onClickCallback()
        // The controller is null until handleMessage has run, in which case this notification is
        // skipped.
        windowController?.notifyUserAction("user click", null, false)
        msg?.let {
            AlveVexServiceProxy.delegate.trackAction(AlveVexAction.CLICK, it, "click", position)
        }
        // Every click is reported as consumed, even with a null message.
        return true
    }
}
