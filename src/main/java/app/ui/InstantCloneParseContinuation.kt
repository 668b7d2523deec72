/*
 * Inside a trace span, preloads edit-page layout files using the intent's extras, opens the video
 * editor for a result with those extras, and then posts a task built from the launcher to the main
 * handler.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import kotlin.jvm.internal.AwS534S0100000_7

 class InstantCloneParseContinuation(val context: Context, val intent: Intent?, val launcher: InstantCloneLauncher) {
     suspend fun run() {
        val context = this.context
        val intent: Intent? = this.intent
        val launcher = this.launcher

        TraceSection.begin("InstantCloneParser@3cac.parse\$3")

        val service: ILayoutPreloadServiceForEditPage = ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java)
        // Reading extras may throw, for example while unparcelling. Any exception becomes null,
        // and a null intent also gives null.
        val extras: Bundle? = try {
            intent?.extras
        } catch (e: Exception) {
            null
        }
        service.preloadLayoutFiles(context, extras)

        // Extras are read a second time, under their own guard, for the editor launch.
        val extras2: Bundle? = try {
            intent?.extras
        } catch (e: Exception) {
            null
        }

        SceneRouter.openVideoEditForResult(context, extras2)

        // The launcher's follow-up is posted to the main handler rather than run inline.
        MainHandlerUtils.post(AwS534S0100000_7(launcher, 795))
        TraceSection.end("InstantCloneParser@3cac.parse\$3")
    }
}
