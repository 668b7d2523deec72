/*
 * Undoes enterSceneTask for the scene being left, but only if it is the current page. It clears
 * the page fields, cancels the delay job, releases every whitelisted page toward nextScene, and
 * stops GC blocking. The current state records nextScene and is sent at most once, guarded by the
 * atomic reported flag.
 */
package app.ui

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend inline fun exitSceneTask(
    scene : String,
     nextScene: String) {
    Trace.beginSection("EcomLoadRetreatManager@da7f.exitScene\$1")
    if(LoadRetreatTracker.currentPage != scene ){

        Trace.endSection()
        return
    }
    LoadRetreatTracker.currentPage = null
    LoadRetreatTracker.lastPage = null
    LoadRetreatTracker.currentScene?.cancel(null)
    LoadRetreatTracker.currentScene = null

    // Iterates a copy, so changes to the whitelist while suspended in withContext do not affect
    // the loop.
    for(otherProtectedPage in LoadRetreatTracker.pageWhitelist.toList()) {
        withContext(LoadRetreatTracker.dispatcher,
            ReleasePageBlock(
                otherProtectedPage,
                nextScene))
    }
    LoadRetreatTracker.pageWhitelist.clear()
    if (LoadRetreatTracker.blockGc){

        GcBlockProvider.get()
            ?.run {
                stopBlockGc("GECC-Tiktok")
            }
    }
    LoadRetreatTracker.currentState
        ?.run state2@{
            exitTarget = nextScene
            if(this.reported.compareAndSet(false,true)){
                LoadRetreatTracker.scope.launch(
                    block = LoadRetreatSendJob(this@state2))
            }
        }
    LoadRetreatTracker.currentState = null

    Trace.endSection()
}
