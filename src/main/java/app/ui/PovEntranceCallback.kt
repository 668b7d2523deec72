package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * Text-sticker listener for the POV entrance. Editing is allowed only when SlotFeatureGate is
 * enabled for the host's video model. Click and show analytics both carry fields read from that
 * video model. The show event fires once per reset through host.needsShowReport, and edit actions
 * are forwarded to the host panel.
 */
class PovEntranceCallback(private val host: SlotStickerKey) : TextStickerActionListener {

    override fun canEdit(): Boolean {
        return SlotFeatureGate.isEnabled(host.videoModel)
    }

    override fun onClick() {
        // Only shootWay, creationId, contentSource and contentType are read from these params. The
        // remaining arguments are zeros, empty strings and null.
        val params = ShortVideoCommonParams(
            host.videoModel.mShootWay,
            EditModelUtils.getContentSource(host.videoModel),
            EditModelUtils.getContentType(host.videoModel),
            host.videoModel.creationId,
            0, 0, 0, 0, "", null, "", "", ""
        )
        val eventParams = EventParams()
        eventParams.putString("enter_from", "video_edit_page")
        eventParams.putString("shoot_way", params.shootWay)
        eventParams.putString("creation_id", params.creationId)
        eventParams.putString("content_source", params.contentSource)
        eventParams.putString("content_type", params.contentType)
        EventTracker.trackEventAll("pov_entrance_click", eventParams.params)
    }

    override fun onShow() {
        // Requires both the gate and a pending flag. The flag is cleared before tracking, so
        // repeated onShow calls log only once until onReset sets it again.
        if (!SlotFeatureGate.isEnabled(host.videoModel)) return
        if (!host.needsShowReport) return
        host.needsShowReport = false
        val params = ShortVideoCommonParams(
            host.videoModel.mShootWay,
            EditModelUtils.getContentSource(host.videoModel),
            EditModelUtils.getContentType(host.videoModel),
            host.videoModel.creationId,
            0, 0, 0, 0, "", null, "", "", ""
        )
        val eventParams = EventParams()
        eventParams.putString("enter_from", "video_edit_page")
        eventParams.putString("shoot_way", params.shootWay)
        eventParams.putString("creation_id", params.creationId)
        eventParams.putString("content_source", params.contentSource)
        eventParams.putString("content_type", params.contentType)
        EventTracker.trackEventAll("pov_entrance_show", eventParams.params)
    }

    override fun onReset() {
        host.needsShowReport = true
    }

    override fun onEditCancelled() {
        // When there is no panel, this call does nothing.
        host.panel?.onEditCancelled()
    }

    override fun bindSticker(model: TextStickerModel, textGetter: EditTextGetter) {
        host.panel?.showStickerEdit(true, true, model, "", true, textGetter, {})
    }
}
