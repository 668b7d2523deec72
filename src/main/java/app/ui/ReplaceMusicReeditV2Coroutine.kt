/*
 * Binds an Activity context to the AV application service from the pluggable SPI; a non-Activity
 * context or absent service leaves nothing bound.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IAVServiceProxy

internal suspend fun doReeditRequestV2(context: Context) {
    if (context is Activity) {
        val proxy = pluggableSpi(IAVServiceProxy::class.java)
        proxy?.applicationService_2?.let {
            (it as AVApplicationServiceImpl).bindActivity(context)
        }
    }
}
