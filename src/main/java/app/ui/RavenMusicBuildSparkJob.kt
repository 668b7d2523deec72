/*
 * Runs a coroutine for the music collection fragment on the background dispatcher, inside a named
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.music.raven.RavenMusicCollectionFragment

internal suspend fun RavenMusicCollectionFragment.runBuildSparkMultiViewManagerJob(cache: LynxKitViewCache) {
    TraceSection.begin("RavenMusicCollectionFragment@cb52.buildSparkMultiViewManager\$1\$8")
    // The trace section ends only after this call returns.
    CoroutineLauncher6.withContext(CoroutineDispatchers.backgroundDispatcher, RavenMusicCollectionCoroutine(cache, this, null))
    TraceSection.end("RavenMusicCollectionFragment@cb52.buildSparkMultiViewManager\$1\$8")
}
