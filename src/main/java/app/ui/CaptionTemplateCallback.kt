/*
 * Forwards the caption template listener calls to its coordinator. Both kinds of template
 * selection go to the shared static applyCaptionTemplate, with the chosen preset or custom data in
 * its slot and null in the other.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CustomCaptionTemplateData
import kotlin.jvm.internal.AwS570S0100000_8

class CaptionTemplateCallback(
    val coordinator: CaptionTemplateCoordinator
) : CaptionTemplateListener {

    override fun setStickerChangeListener(listener: AwS570S0100000_8) {
        coordinator.setStickerChangeListener(listener)
    }

    override fun onTemplateSelected(isNewSticker: Boolean, data: CaptionTemplateData, showMute: Boolean) {
        // Note the order: showMute comes before the data here, unlike in this method's own
        // parameters.
        CaptionTemplateCoordinator.applyCaptionTemplate(
            coordinator,
            isNewSticker,
            showMute,
            data,
            null
        )
    }

    override fun onCustomTemplateSelected(isNewSticker: Boolean, data: CustomCaptionTemplateData, showMute: Boolean) {
        CaptionTemplateCoordinator.applyCaptionTemplate(
            coordinator,
            isNewSticker,
            showMute,
            null,
            data
        )
    }
}
