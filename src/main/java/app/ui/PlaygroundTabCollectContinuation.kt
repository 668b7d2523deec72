/*
 * Collects the scene's impressionPool with a collector bound to the scene, suspending while
 * collection runs.
 */
package app.ui

import Y.AgS269S0100000_2
import com.ss.android.ugc.aweme.social.DMPlaygroundTopTabScene

suspend fun collectPlaygroundTabs(
        scene: DMPlaygroundTopTabScene
    ) {
        MethodTrace.begin("DMPlaygroundTopTabScene@6811.onViewCreated$1")
        scene.impressionPool.collect(AgS269S0100000_2(scene, 14))
    }
