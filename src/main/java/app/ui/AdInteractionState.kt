/*
 * Tracks one ad's interaction state as plain strings: open or closed, whether a show was tracked,
 * and a status that picks the show label. Callers set aweme and status before calling
 * trackAutoShow or reportAdStatus, which read them. Within this class, openState only moves to
 * "close" and clickState only to "is_clicked".
 */
package app.ui

import android.content.Context
import android.os.PowerManager
import com.ss.android.ugc.aweme.feed.model.Aweme

class AdInteractionState {
    var openState: String = "close"
    var clickState: String = "non_clicked"
    var aweme: Aweme? = null
    var context: Context? = null
    var sourceType: Int = 0
    var listener: AnoleStateListener? = null
    val resourceHolder = lazy { LynxServiceHolder.getService() }

    var status: String = "initial"

    fun isOpen(): Boolean = openState == "open"

    /** Closes the open state while the screen is on. */
    fun updateScreenState(isScreenOn: Boolean) {
        if (isScreenOn && openState == "open") {
            try {
                // Closes only if the system PowerManager also reports the screen on; if the screen
                // is off, the service is missing or the lookup throws, openState stays "open".
                val powerManager = AppContextHolder.getContext().getSystemService("power") as? PowerManager ?: return
                if (!powerManager.isScreenOn) {
                    return
                }
            } catch (e: Throwable) {
                return
            }
            openState = "close"
        }
    }


    fun reportAdStatus() {
        val service = AdStatusServiceHolder.getService()
        if (service != null) {
            service.updateAdStatus(
                aweme?.awemeRawAd,
                aweme?.awemeRawAd?.let { AdTypeChecker.isValid(it) } ?: false,
                aweme?.awemeRawAd?.let { AdTypeChecker.getTag(it, false, false) },
            )
        }
    }

    fun trackAutoShow(ctx: Context?) {
        // Fires at most once per instance: the first call flips clickState, and later calls return
        // here.
        if (clickState == "is_clicked") {
            return
        }
        clickState = "is_clicked"
        // Status "is_auto_showed" gives label "auto_show_feedplay"; any other status, including
        // the "initial" default, gives "auto_show_feedfinish".
        AdTrackHelper.getTracker().trackAdShow(ctx, aweme, null, if (status == "is_auto_showed") "auto_show_feedplay" else "auto_show_feedfinish", "draw_ad")
    }

    fun setUserClickType(clickType: String?) {
        // A null click type is stored as "is_user_clicked".
        status = clickType ?: "is_user_clicked"
    }

}
