/*
 * Holds the Aweme card host bridge, looked up through pluggableSpi inside lazyValue; the value may
 * be null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.messagelist.IMAwemeCardHostBridge

object AwemeCardBridgeHolder {
    val bridge: DeferredValue<IMAwemeCardHostBridge?> = lazyValue<IMAwemeCardHostBridge?> {
        pluggableSpi(IMAwemeCardHostBridge::class.java)
    }
}
