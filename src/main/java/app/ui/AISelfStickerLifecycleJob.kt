/*
 * Binds AI self sticker status collection to the cell's lifecycle: collection restarts each time
 * the cell reaches RESUMED and is cancelled whenever it drops below that state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell

/**
 * Collects the AI self sticker status while the cell is resumed.
 */
internal object AISelfStickerLifecycleJob {
    suspend fun run(cell: AISelfStickerPageCell) {
        logBlockEnter("AISelfStickerPageCell@b630.onItemViewCreated\$10")
        cell.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            AISelfStickerStatusCollector.run(cell)
        }
        // Reached only after the lifecycle is destroyed, since repeatOnLifecycle suspends until
        // then.
        logBlockExit("AISelfStickerPageCell@b630.onItemViewCreated\$10")
    }
}
