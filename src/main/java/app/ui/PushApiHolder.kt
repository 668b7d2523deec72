/*
 * Looks up the push API service on the first access to pushApi and caches it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.awemepushapi.IPushApi

object PushApiHolder {
    val pushApi: Lazy<IPushApi> = lazy { ServiceManager.get().getService(IPushApi::class.java) }

}
