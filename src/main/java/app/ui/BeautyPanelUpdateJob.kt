/*
 * Brackets a panel composer-data update with begin and end trace markers. The update block runs on
 * the IO dispatcher within the caller's scope and gets both composer arguments, the resolver and
 * the done callback.
 */
package app.ui

import coroutines.CoroutineScope

suspend fun CoroutineScope.BeautyPanelUpdateJob(composerApi: BeautyComposerApi, onDone: () -> Unit, composerData: BeautyComposerApi, resolver: (String, String) -> IntArray) {
    TraceLogger.begin("BeautySourceHelper@a33b.doUpdatePanelComposerData$1$2")

    CoroutineLauncher6.runInContext(this, CoroutineDispatchers.ioDispatcher, BeautyPanelUpdateBlock(composerApi, onDone, composerData, resolver))

    TraceLogger.end("BeautySourceHelper@a33b.doUpdatePanelComposerData$1$2")
}
