/*
 * Holds the pluggableSpi result for IInitPushTaskApi, set when the object is first accessed.
 */
package app.ui

import com.ss.android.legoapi.IInitPushTaskApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object InitPushTaskHolder {
    val initPushTaskApi =
        pluggableSpi(IInitPushTaskApi::class.java)
}
