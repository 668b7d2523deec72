/*
 * Holds the IM performance service, fetched from ServiceManager once on first use and reused
 * afterward.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.service.service.IMPerformanceService

object ImPerformanceHolder {
    val service = lazy {
        ServiceManager.get().getService(IMPerformanceService::class.java)
    }
}
