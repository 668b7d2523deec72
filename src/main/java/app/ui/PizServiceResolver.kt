/*
 * Maps a URI through the pluggable service when available; otherwise returns it unchanged.
 */
package app.ui

import com.bytedance.pumbaa.piz.api.IPizService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object PizServiceResolver {

    fun resolveService(uri: String): String =
        pluggableSpi(IPizService::class.java)?.resolve(uri)?.result ?: uri
}
