/*
 * Does the same for photo translation as the dm toggle flow does. The photo flow from the caption
 * Keva service, wrapped by _0Fm4 and _03zy, drives the toggle through onStateChanged for every
 * emitted value.
 */
package app.ui

import X._03zy
import X._0Fm4
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragmentV2

/**
 * PhotoTranslationPanelFragmentV2 - initPhotoTranslationToggle 内的 Flow collect
 */
class PhotoTranslationToggleFlow(
    private val toggle: SwitchCell2,
    private val fragment: PhotoTranslationPanelFragmentV2,
) {
    /**
     * The end trace runs only once collect returns, which happens when the wrapped photo flow
     * completes.
     */
    suspend fun start() {
        TraceLogger.begin("PhotoTranslationPanelFragmentV2@aa33.initPhotoTranslationToggle\$2\$2")

        // 从 CaptionKevaService 获取 photoFlow
        val photoFlow = _03zy(_0Fm4(CaptionKevaServiceHolder.instance().photoFlow))

        // 收集 flow 并更新 toggle 状态
        photoFlow.collect { photoState ->
            toggle.onStateChanged(photoState)
        }

        TraceLogger.end("PhotoTranslationPanelFragmentV2@aa33.initPhotoTranslationToggle\$2\$2")
    }
}
