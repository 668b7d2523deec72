/*
 * Chooses a function hint state for a model: the result state when the container supplies lyric
 * stickers or the music panel reports loading, otherwise the default. The target model is not
 * inspected, and a null container gives the default.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

class LyricStickerAvailability : ModelChecker {
    override fun evaluate(target: NLEModel, diR: DiContainer?): FunctionHintState {
            diR?.let {
            val stickerStore = diR.resolveOpt(null, LyricStickerStore::class.java)
            val musicPanelApi = diR.resolveOpt(null, LyricMusicPanelApi::class.java)
            val stickers = stickerStore?.getLyricStickers()
            if (!stickers.isNullOrEmpty()) {
                return ResultFactory.createResult()
            }

            musicPanelApi?.getLoadingState()?.value?.let {
                if (it) {
                    return ResultFactory.createResult()
                }
            }
        }

        return ResultFactory.createDefault()
    }
}
