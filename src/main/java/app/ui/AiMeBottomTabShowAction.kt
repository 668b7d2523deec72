/*
 * Collects the AiMe tab view model's events on the main dispatcher and hands each one to a
 * sticker-state collector bound to the scene; flowWithLifecycle stops upstream collection when the
 * lifecycle drops below STARTED and restarts it on return.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.aime.AiMeBottomTabScene
import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabModuleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import Y.StickerStateCollector

/**
 * Collects the view model's events while the scene is at least started.
 */
class AiMeBottomTabShowAction(private val scene: AiMeBottomTabScene) {
    suspend fun show() {
        // Reading the lazy value creates the view model on first use; the cast throws if it is any
        // other type.
        val viewModel = scene.viewModelLazy.value as AiMeTabModuleViewModel
        viewModel.eventFlow
            .flowWithLifecycle(scene.lifecycle, Lifecycle.State.STARTED)
            .flowOn(Dispatchers.Main)
            .collect(StickerStateCollector(scene, 1))
    }
}
