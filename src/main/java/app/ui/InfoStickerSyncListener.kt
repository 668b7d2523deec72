/*
 * Keeps the publish model's info stickers in step with text sticker edits, using the draft
 * component's stickerModelMap to pair each TextStickerItem with the StickerItemModel it produced.
 * onItemAdded creates that pairing, and the change, data and remove callbacks only act on items
 * already in the map. Inline captions are skipped by every callback, and each callback except
 * onItemAdded and clearAll does nothing while edit is disabled.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel

/**
 * Syncs text sticker changes back into the publish model's info stickers.
 */
class InfoStickerSyncListener(
    val draftComponent: EditAutoSaveDraftComponent
) : EditSceneListener {

    override fun onItemChanged(item: TextStickerItem) {
        // Treats only an explicit true as disabled, so a null LiveData value still lets the update
        // through.
        if (draftComponent.editViewModel().editDisabled().value == true) return
        if (TextStickerTypeUtils.isInlineCaption(item)) return

        val stickerModel = draftComponent.stickerModelMap[item]
        stickerModel?.let {
            // The mapped model is removed and then added back rather than edited in place; items
            // with no map entry skip this but still refresh the panel.
            draftComponent.publishEditModel.infoStickerModel?.removeSticker(it)
            draftComponent.publishEditModel.infoStickerModel?.addSticker(it)
        }
        draftComponent.refreshPanel(fromParent = false)
    }

    override fun onDataChanged(item: TextStickerItem) {
        if (draftComponent.editViewModel().editDisabled().value == true) return
        if (TextStickerTypeUtils.isInlineCaption(item)) return

        val stickerModel = draftComponent.stickerModelMap[item]
        stickerModel?.let {
            // Only the model's serialized extra changes here; its place in the info sticker list
            // is left alone.
            it.extra = GsonProtectorUtils.toJson(CreativeServiceLocator.current().gson, item.data)
        }
        draftComponent.refreshPanel(fromParent = false)
    }

    override fun onItemRemoved(item: TextStickerItem) {
        if (draftComponent.editViewModel().editDisabled().value == true) return
        if (TextStickerTypeUtils.isInlineCaption(item)) return

        val stickerModel = draftComponent.stickerModelMap[item]
        stickerModel?.let {
            draftComponent.publishEditModel.infoStickerModel?.removeSticker(it)
            // The refresh runs only when a mapping existed.
            draftComponent.stickerModelMap.remove(item)
            draftComponent.refreshPanel(fromParent = false)
        }
    }

    override fun onItemAdded(item: TextStickerItem) {
        if (TextStickerTypeUtils.isInlineCaption(item)) return

        // The info sticker model is created on demand, rooted at the draft directory resolved for
        // this publish model.
        if (!draftComponent.publishEditModel.hasInfoStickers()) {
            draftComponent.publishEditModel.infoStickerModel = InfoStickerModel(
                CreativeServiceLocator.current()
                    .editServices.pathAdapter
                    .resolveDraftDir(draftComponent.publishEditModel)
            )
        }
        draftComponent.resetLoadingState()

        val textStickerData = item.toStickerData()
        val stickerModel = InlineCaptionConverter.convert(textStickerData, 0)
        draftComponent.stickerModelMap[item] = stickerModel
        // Unlike the other callbacks, adding is not blocked when edit is disabled.
        draftComponent.publishEditModel.infoStickerModel?.addSticker(stickerModel)
        draftComponent.refreshPanel(fromParent = false)
    }

    override fun clearAll() {
        // Only models this listener mapped are removed, so info stickers that came from elsewhere
        // stay in place.
        for ((_, stickerModel) in draftComponent.stickerModelMap) {
            draftComponent.publishEditModel.infoStickerModel?.removeSticker(stickerModel)
        }
        draftComponent.stickerModelMap.clear()
        draftComponent.refreshPanel(fromParent = false)
    }
}
