/*
 * Loads celebration material for an OpenCelebrationCreateAction. First it shows the action's
 * loading dialog on a suitable activity or, when none is found while searching all stacks,
 * subscribes to activity events. It then runs MaterialRequestBlock on the IO dispatcher, disposes
 * the subscription if one was made, dismisses the dialog and hands the result to onResult. The
 * trace begin and end calls bracket this whole sequence.
 */
package app.ui

import app.lambda.DispatchingConsumer
import android.app.Activity
import android.app.Application
import android.content.Context
import com.ss.android.ugc.aweme.services.story.forward.RequestCelebrationMaterialResult
import com.ss.android.ugc.aweme.story.celebration.entrance.OpenCelebrationCreateAction
import kotlinx.coroutines.withContext

class CelebrationMaterialLoader(
    private val context: Context,
    private val action: OpenCelebrationCreateAction,
    private val searchAllStacks: Boolean,
    private val onResult: (RequestCelebrationMaterialResult) -> Unit,
    private val materialType: Int,
) {
    suspend fun load() {
        TraceLogger.begin("OpenCelebrationCreateAction@524e.loadMaterial\$1")
        val unwrapped = SystemApiHooks.unwrapContext(context)
        val appContext = unwrapped as? Application
        // Show the loading dialog on a matching activity; when searching all stacks and none is
        // available yet, wait for activity events instead.
        val topActivity: Activity? = if (searchAllStacks) {
            // Takes the first stack entry whose host activity is an ActivityMarker; entries that
            // are not ActivityContext2 never match, so the result can be null even with activities
            // open.
            ActivityStack2.getStacks()
                .firstOrNull { (it as? ActivityContext2)?.hostActivity is ActivityMarker }
                ?.activity
        } else {
            ActivityStack2.getTop()?.activity
        }
        if (topActivity != null) {
            action.showLoadingDialog(topActivity)
        } else if (searchAllStacks) {
            val watch = ActivityStack2.getHost().eventsObservable.subscribe(DispatchingConsumer(action, 69))
            val disposables = action.disposables
            disposables.add(watch)
            // Marks that the subscription above needs disposing once the request finishes; only
            // this branch sets the flag.
            action.dismissPending.set(true)
        }
        val result = withContext(CoroutineDispatchers.ioDispatcher, MaterialRequestBlock(context, materialType))
        // getAndSet clears the flag in the same step as reading it, so the disposal runs at most
        // once for each time the flag was set.
        if (action.dismissPending.getAndSet(false)) {
            action.disposables.dispose()
        }
        val loadingDialog = action.loadingDialog
        // Dismisses the dialog only while it is still showing.
        if (loadingDialog != null && loadingDialog.isShowing) {
            val ld = action.loadingDialog
            if (ld != null) {
                DialogHelper.dismissSafely(ld)
            }
        }
        // Runs after the dialog is dismissed, back on the coroutine context that called load,
        // since withContext returns there.
        val callback = onResult
        callback(result)
        TraceLogger.end("OpenCelebrationCreateAction@524e.loadMaterial\$1")
    }
}
