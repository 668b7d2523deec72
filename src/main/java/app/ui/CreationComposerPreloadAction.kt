/*
 * Opens the video editor for a composer start request and then posts follow-up work to the main
 * thread. With the story-edit origin flag on, the intent goes straight to the scheme router.
 * Otherwise the edit-page layouts are preloaded from the intent extras when that plugin service is
 * present, and the scene router opens the editor for a result. The whole body sits between trace
 * markers.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import kotlin.jvm.internal.AwS534S0100000_7

class CreationComposerPreloadAction(
    val context: Context,
    val intent: Intent?,
    val params: CreationConfigModelCompat,
) {
    fun execute() {
        TraceLogger.begin("CreationComposerProcessor@8bd3.start\$6\$2")
        val startS = StoryEditOriginHelper.isStoryEditOriginEnabled()
        // This branch skips the layout preload and leaves the intent whole, without pulling out
        // its extras.
        if (startS) {
            val context = context
            val route = SchemeRouter4.getInstance()
            route.open(context, intent, true)
        } else {
            val moveToFirst = pluggableSpi(ILayoutPreloadServiceForEditPage::class.java)
            if (moveToFirst != null) {
                val context = context
                var bundle: Bundle? = null
                // Any exception while reading extras leaves the bundle null, so the preload still
                // runs instead of aborting the launch.
                try {
                    bundle = intent?.extras
                } catch (e2: Exception) {
                }
                moveToFirst.preloadLayoutFiles(context, bundle)
            }
            val context = context
            var bundle2: Bundle? = null
            // The extras are read a second time, so the editor opens even when the preload service
            // is absent.
            try {
                bundle2 = intent?.extras
            } catch (e2: Exception) {
            }
            SceneRouter.openVideoEditForResult(context, bundle2)
        }
        // Comes after both branches, so this runnable is queued only once the router call has
        // returned.
        val onContextAvailable = AwS534S0100000_7(params, 793)
        MainHandlerUtils.post(onContextAvailable)
        TraceLogger.end("CreationComposerProcessor@8bd3.start\$6\$2")
    }
}
