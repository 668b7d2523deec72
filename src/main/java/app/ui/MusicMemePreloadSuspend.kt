/*
 * Preloads edit-page layouts and then opens the video editor for a result, passing the launching
 * intent's extras both times. After that it posts the music share launch to the main handler. Both
 * extras reads catch exceptions, so a failed read continues with a null bundle instead of
 * aborting. The work is bracketed by trace begin and end markers.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage

internal class MusicMemePreloadSuspend(
    private val context: Context,
    private val intent: Intent?,
    private val musicShareLauncher: MusicShareLauncher
) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("MusicMemeSongParser@d5b5.parse$3")

        val preloadService = ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java)
        var bundle: Bundle? = null

        // A failed extras read leaves bundle null, so layout preloading still runs.
        try {
            bundle = intent?.extras
        } catch (e: Exception) {
            // continue without extras
        }

        preloadService.preloadLayoutFiles(
            context,
            bundle
        )

        var cacheKey: Bundle? = null
        try {
            cacheKey = if (intent != null) intent.getExtras() else null
        } catch (e: Exception) {
            // continue without extras
        }

        SceneRouter.openVideoEditForResult(context, cacheKey)

        // Posting means the launch runs from the main handler's queue instead of within this
        // method.
        MainHandlerUtils.post { musicShareLauncher.launch() }

        TraceLogger.end("MusicMemeSongParser@d5b5.parse$3")
    }
}
