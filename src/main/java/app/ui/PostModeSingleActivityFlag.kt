/*
 * Implements Function0 so an integer setting can be read on demand: each call reads it from the
 * primary settings provider, falling back to 0, and returns it unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.post.mode.debug.IPostModeDebugService
import kotlin.jvm.functions.Function0

class PostModeSingleActivityFlag : Function0<Int> {
    override operator fun invoke(): Int =
        SettingsProvider.getPrimaryProvider().getInt(31744, 0, """post_mode_single_activity_final""", true).also {
                // A zero result also calls createdSource on the post-mode debug service when the
                // lookup yields one; the value is returned either way.
                if (it == 0) {
                    val service = pluggableSpi(IPostModeDebugService::class.java)
                    service?.createdSource()
                }
            }
}
