/*
 * Mirrors the scene's image mode into a visibility holder while the scene is at least started:
 * mode 2 sets it true and any other mode false, writing only on change.
 */
package app.ui

import androidx.lifecycle.Lifecycle

internal class Photo2StickerBottomBarCollector(
    private val scene: BaseScene,
    private val visible: MutableValueHolder<Boolean>
) {

    fun collect() {
        MethodTracer.begin("Photo2StickerBottomBarScene@1843.onViewCreated\$3\$3\$1")
        scene.observe(scene.stateFlow(), ImgModeProperty, Lifecycle.State.STARTED) { mode ->
            val willVisible = mode == 2
            if (visible.value != willVisible) {
                visible.value = willVisible
            }
        }
        MethodTracer.end("Photo2StickerBottomBarScene@1843.onViewCreated\$3\$3\$1")
    }
}
