/*
 * Inside a trace span, preloads edit-page layout files with the intent's extras, opens the video
 * editor for a result with the same extras, and then posts a task built from the parser to the
 * main handler.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import kotlin.jvm.internal.AwS534S0100000_7

 class LinkShareLaunchContinuation(val context: Context, val intent: Intent, val parser: LinkShareParser) {
     suspend fun run() {
        val context = this.context
        val intent = this.intent
        val parser = this.parser

        TraceSection.begin("LinkShareParser@5f17.launch\$1")

        val service = ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java)
        // The intent is non-null here, but reading its extras can still throw; an exception turns
        // into null.
        val bundle = try {
            intent.extras
        } catch (e: Exception) {
            null
        }
        service.preloadLayoutFiles(context, bundle)

        // Extras are read again under a separate guard before routing to the editor.
        val requestBundle = try {
            intent.extras
        } catch (e: Exception) {
            null
        }
        SceneRouter.openVideoEditForResult(context, requestBundle)

        MainHandlerUtils.post(AwS534S0100000_7(parser, 796))
        TraceSection.end("LinkShareParser@5f17.launch\$1")
    }
}
