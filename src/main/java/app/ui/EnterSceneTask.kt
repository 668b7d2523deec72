/*
 * Moves the load-retreat tracker into the configured scene of a newly entered page. It skips
 * repeated or unconfigured scenes and keeps the existing state across scenes with compatible enter
 * and exit pages. Otherwise it builds a fresh state, collects the pages to protect, and starts a
 * delay job. Protection and page entry run one after the other on the tracker's dispatcher, and
 * the previous delay job is cancelled before the new one replaces it.
 */
package app.ui

import com.bytedance.common.jato.JatoXL
import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigScene
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Switches the load retreat state to the configured scene for [scene].
 *
 * @param time time of entering the scene
 * @param scene name of the entered page
 */
suspend fun enterSceneTask(
                           time: Long,
                           scene: String)

{
    Trace.beginSection("EcomLoadRetreatManager@da7f.enterScene\$1")
    if(LoadRetreatTracker.currentPage == scene){
        Trace.endSection()
        return
    }
    val currentScene: EcomLoadRetreatConfigScene? =
        LoadRetreatConfigs.config().scenes.get(scene)
    // An unknown scene returns before currentPage changes, so the tracker keeps its old page.
    if(currentScene == null){

        Trace.endSection()
        return
    }
    val timestamp = time
    val previousScene = LoadRetreatTracker.currentPage?.let {
        LoadRetreatConfigs.config().scenes.get(it)
    }
    // This is set before the compatibility check below, so even the early return there leaves this
    // scene as the current page.
    LoadRetreatTracker.currentPage = scene

    previousScene?.run{
        if(((currentScene.enter == this.enter ||
                    currentScene.enter.isEmpty() ||
                    this.enter.isEmpty() ) &&
                    currentScene.matchesExit(this.exit))
        ){
            Trace.endSection()
            return

        }
    }


    // The CPU boost and GC blocking start only when no configured scene came before this one.
    if(LoadRetreatTracker.blockGc && previousScene == null){
        JatoXL.tryCpuBoost(currentScene.delayDisableTimeMs)
        GcBlockProvider.get()?.run {
            startBlockGc("GECC-Tiktok")
        }
    }

    LoadRetreatTracker.run {
        currentState = LoadRetreatState(scene,
            currentScene.enter,
            currentScene.exit)
        if(LoadRetreatTracker.lastPageCreateTime > 0){
            currentState?.pageDuration = timestamp - LoadRetreatTracker.lastPageCreateTime
            currentState?.viewBottom = LoadRetreatTracker.lastPageBottom

        }
    }
    // Keeps insertion order and drops repeats. For example, previous enter A, current enter B and
    // an exit X that does not match A give A, X, then the resolved page key K. The filter below
    // then removes B and any empty names.
    val exitSet = LinkedHashSet<String>()

    previousScene?.run{
        val previousEnter = enter
        if (previousEnter != null && previousEnter.length > 0) {
            exitSet.add(previousEnter)

        }
        if(! currentScene.matchesExit(enter)){
            exitSet.add(currentScene.exit)
        }
    } ?: exitSet.add(currentScene.exit)

    PageBtmResolver.resolveCurrentPage()
        ?.run {
            LoadRetreatConfigs.findPage(this)
        }
    ?.run btm@{
        key?.run {
            exitSet.add(this)
        }
    }
    val sceneWhiteList = ArrayList<String>()
    for(exitPoint in exitSet) {
        if (exitPoint != currentScene.enter && exitPoint.length > 0) {
            sceneWhiteList.add(exitPoint)
        }
    }

    LoadRetreatTracker.currentState ?.run{
        pendingScenes = sceneWhiteList

    }
    LoadRetreatTracker.pageWhitelist.addAll(sceneWhiteList)
    withContext(LoadRetreatTracker.dispatcher,
        ProtectPagesBlock(sceneWhiteList))

    LoadRetreatTracker.lastPage = currentScene.enter
    withContext(LoadRetreatTracker.dispatcher,
        EnterPageBlock(currentScene.enter))
    LoadRetreatTracker.currentScene?.cancel(null)
    LoadRetreatTracker.currentScene = LoadRetreatTracker.scope.launch(
        block = EcomLoadRetreatDelayJob(currentScene, scene))
    Trace.endSection()
}
