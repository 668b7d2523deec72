/*
 * Suspends the caller until any activity of the application resumes, using lifecycle callbacks
 * registered only for this wait. A pause sets dialogShown to true, and the resume sets it back to
 * false before the coroutine continues. If the context is not an Application, nothing is
 * registered and the wait ends only on cancellation.
 */
package app.ui

import android.app.Application
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitSystemDialogCoroutine(
    executor: LauncherShortcutExecutor,
    receiverJob: ObjectRef<Job?>,
    dialogShown: BooleanRef
) {
    TraceSection.begin("DefaultLauncherShortcutExecutor@f994.tryAddLauncherShortcutInternal\$1\$1\$awaitSystemDialogJob\$1")
    suspendCancellableCoroutine<Unit?> { cont ->
        val application = AppContextHolder7.getContext() as? Application
        val callbacks = SystemDialogLifecycleCallback(
            onShown = { shown -> dialogShown.element = shown },
            application = application,
            continuation = cont
        )
        // On cancellation this unregisters the callback; on normal completion the callback
        // unregisters itself.
        cont.invokeOnCancellation {
            application?.unregisterActivityLifecycleCallbacks(callbacks)
        }
        application?.registerActivityLifecycleCallbacks(callbacks)
    }
    TraceSection.end("DefaultLauncherShortcutExecutor@f994.tryAddLauncherShortcutInternal\$1\$1\$awaitSystemDialogJob\$1")
}
