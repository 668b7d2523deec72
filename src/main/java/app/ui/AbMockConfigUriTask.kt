/*
 * Looks up the cross-platform service through pluggableSpi and returns its crossPlatformUrl inside
 * a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ICrossPlatformFromMainOutService

class AbMockConfigUriTask {

    fun run(): String? {
        TraceLogger.begin("AbRetrieveTask@a2e.run\$1\$1\$abMockConfigUri\$1")

        // The result is null when no service is returned.
        val result = pluggableSpi(ICrossPlatformFromMainOutService::class.java)?.crossPlatformUrl

        TraceLogger.end("AbRetrieveTask@a2e.run\$1\$1\$abMockConfigUri\$1")
        return result
    }
}
