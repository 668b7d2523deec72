package app.ui

import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope

/**
 * EditorPro preloading: resolves the host activity, runs EditorProPreloadTask with it
 * and calls [onFinished] when done, or right away when no host activity is found.
 */
suspend fun EditPreviewViewModel.editorProPreloadRun(
    onFinished: Function0<Unit>?,
    scope: CoroutineScope,
) {
    TraceSection.begin("EditorProLoaderComponent@feb0.preload\$1")
    Logger6.debug(EditorLogTag.EDITOR_PRO, "EditorProLoaderComponent preload: run")
    val hostActivity = (
        ActivityResolver3.resolveContext(this)
            .let { ActivityResolver2.findHostActivity(it) }
        )
    // With no host activity, the preload is skipped, but onFinished still runs and the trace
    // section is closed.
    if (hostActivity == null) {
        onFinished?.invoke()
        TraceSection.end("EditorProLoaderComponent@feb0.preload\$1")
        return
    }
    // The host activity is the only registration in the container the preload task resolves from.
    val builder = DiContainerBuilder()
    builder.register(HostActivity::class.java, null, hostActivity)
    val container: DiContainer = builder.build()
    val preloadLocator = ServiceLocator13(container)
    val task = EditorProPreloadTask(preloadLocator)
    task.launch(scope).await()
    // Runs only after the task completes. If await throws, this call and the trace end are both
    // skipped.
    onFinished?.invoke()
    TraceSection.end("EditorProLoaderComponent@feb0.preload\$1")
}
