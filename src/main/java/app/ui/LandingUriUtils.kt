/*
 * Keeps a shared set of listeners for landing UUIDs, tells each of them about a UUID, and adds Uri
 * checks for the landing UUID query parameter and for the allowed hosts.
 */
package app.ui

import android.net.Uri
import java.util.concurrent.CopyOnWriteArrayList

object LandingUriUtils {

    /**
     * A copy-on-write list lets listeners be added or removed while notifyLandingUuid is
     * iterating, without causing a ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<LandingUuidListener>()

    fun notifyLandingUuid(uuid: String) {
        listeners.forEach { it.onLandingUuid(uuid) }
    }

    fun Uri.hasLandingUuid(): Boolean {
        return TextChecks.isNotEmpty(getQueryParam("ec_ug_landing_uuid"))
    }

    fun Uri.isSupportedHost(): Boolean {
        val uriHost = host
        return "lynxview" == uriHost || "lynxview_popup" == uriHost
                || "webview" == uriHost || "webview_popup" == uriHost
                || "webcast_lynxview" == uriHost || "webcast_lynxview_popup" == uriHost
                || "webcast_webview" == uriHost || "webcast_webview_popup" == uriHost
    }
}
