package app.ui

import android.os.Bundle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS242S0000000_15

class LighteningToolbarItemsProvider(
    scene: EditToolbarScene2,
    diContainer: DiContainer,
    signal3: () -> Bundle
) : ToolbarItemsProvider(scene, diContainer, signal3) {

    override fun buildItems(): List<ItemModel> {
        val tp = toolbarProvider
        val list = ArrayList<ItemModel>()

        // ── Branch 1: time portal ────────────────────────────────────────────
        if (PublishEditUtils2.isTimePortalActiveForModel(model)) {
            tp.addGearItem(list, AFwS191S0000000_15.`get$arr$`(332))
            if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "time_portal_edit_function_type", true) == 1) {
                tp.addShareItem(list, false)
                EditToolbarProvider.addTextItem(null, list, false)
                tp.addStickerItem(list)
            }
            return list
        }

        // ── Branch 2: photo swap ─────────────────────────────────────────────
        if (model.isPhotoSwap()) {
            EditToolbarProvider.addTextItem(null, list, false)
            tp.addStickerItem(list)
            EditToolbarProvider.addDividerItem(list)
            return list
        }

        // ── Branch 3: face smash ─────────────────────────────────────────────
        if (FaceSmashChecker.isFaceSmash(model.creativeModel)) {
            EditToolbarProvider.addDividerItem(list)
            return list
        }

        // ── Branch 4: story-only entry ───────────────────────────────────────
        if (v4.isStoryOnlyEntry(model)) {
            tp.addGearItem(list, AFwS191S0000000_15.`get$arr$`(333))
            EditToolbarProvider.addTextItem(null, list, false)
            if (!v4.isCanvasOrAvatarStory(model)) {
                tp.addStaticItemsAlt(list)
            }
            tp.addStickerItem(list)

            if (SimplifiedFilterFlag.isSimplifiedFilterEnabled() && !PublishEditHelper3.isPhotoCreationMode(model)) {
                if (!FilterItemFlag.disabled) {
                    val isOpt = Flag.versionBA31
                    val icon = if (isOpt) R.raw.icon_color_filter else R.raw.icon_camera_filter_fill
                    list.add(ItemModel(1700, -1, R.string.iyq, null, icon))
                }
            } else {
                EditToolbarProvider.addDividerItem(list)
            }

            tp.addCropItem(null, list, false)

            val storyAutoMusicShowCapsule = SettingsManager2.getPrimaryProvider()
                .getInt(31744, 0, "story_auto_music_show_capsule", true) == 2
            val showMusic = !storyAutoMusicShowCapsule || EditModelUtils.hasAbRollStruct(model)

            if (model.mShootWay != "share_live_to_story"
                && !CanvasChecker.isCanvasEmpty(model.getCanvasVideoData())
                && !v4.hasMusicShareCover(model.creativeModel)
                && showMusic) {
                tp.addLightningMusicItem(list)
            }

            if (SettingsHolderM.isEnabled() && v4.isStoryUploadPageEligible(model)) {
                tp.addTemplateItem(list)
            }

            tp.addGroupItems(null, list, false)
            ToolsLog.trace("LighteningEditToolbarCreator", "initImageBarItem")
            EditToolbarProvider.appendTrailingItems(tp, list)

            if (!PublishEditHelper3.isPhotoCreationMode(model) || PublishEditHelper3.isPhotoCanvasPublish(model)) {
                tp.addSharePanelItem(list)
            } else {
                val dispatcher = ShareServiceProvider2.getProvider().getDispatcher()
                if (dispatcher.isSharePanelVisible()) {
                    tp.addSharePanelItem(list)
                }
            }
            tp.addShareItem(list, false)
            return list
        }

        // ── Branch 5: photo creation mode ────────────────────────────────────
        if (PublishEditHelper3.isPhotoCreationMode(model)) {
            tp.addImageStackItemAlt(list)
            when {
                model.isImageLivePhotoEdit() -> tp.addLivePhotoPreviewItem(list)
                ImageEditGate.isTemplateEligible(model) -> tp.addImageAlbumItem(list)
            }
            tp.addShareItem(list, false)
            tp.addImageStackItem(list)
            if (ImageEditGate.isTemplateEligible(model)) tp.addDeferredTemplateItem(list)
            if (!ImageEditGate.isTemplateEligible(model)) tp.addTemplateItem(list)
            EditToolbarProvider.addTextItem(null, list, false)
            tp.addStickerItem(list)
            if (ImageEditGate.isTemplateEligible(model)) tp.addOptionalItem(list)
            EditToolbarProvider.addDividerItem(list)
            tp.addSplitAndVolumeItems(list)
            tp.addCropItem(null, list, false)
            tp.addStaticItems(null, list)
            tp.addGroupItems(null, list, false)
            if (ImageEditGate.isTemplateEligible(model)) tp.addDeferredVolumeItem(list)
            tp.addGearItem(list) {
                if (this.isStudioStoryPopupEnabled()) null
                else ItemModel.staticTypes
            }

            val dispatcher = ShareServiceProvider2.getProvider().getDispatcher()
            if (dispatcher.isSharePanelVisible()) {
                tp.addSharePanelItem(list)
            }
            LocalSaveButtonReorderer.reorderLocalSaveButton(list)
            return list
        }

        // ── Branch 6: text creation ──────────────────────────────────────────
        if (PublishEditHelper3.isTextCreation(model)) {
            if (GateUniform.isEnabled()) {
                val icon = if (Flag.versionBA31) R.raw.icon_color_draft else R.raw.icon_camera_draft
                list.add(ItemModel(23, -1, R.string.ttv, null, icon, null, false, R.attr.e5))
                list.add(ItemModel(24, 0, 0))
            }
            tp.addStickerItem(list)

            if (BooleanFlagLowerB.isFlagEnabled() || EditorStatusHelper.isEditorStatusValid()) {
                if (!v4.isLiveEventStory(model)) {
                    val icon = if (PublishEditHelper3.isTextCreation(model) && BooleanFlagLowerB.isFlagEnabled())
                        R.raw.icon_circle else -1
                    list.add(ItemModel(22, R.drawable.a68, R.string.ttu, null, icon, null, false, R.attr.e5))
                }
                tp.addGearItem(list, AFwS191S0000000_15.`get$arr$`(334))
                tp.addSharePanelItem(list)
                return list
            }

            tp.addGearItem(list, AFwS191S0000000_15.`get$arr$`(334))
            tp.addSharePanelItem(list)
            return list
        }

        // ── Branch 7: DM enter ───────────────────────────────────────────────
        if (model.isEnterFromDM()) {
            if (FaceSmashChecker.isGroupShotAlt(model.creativeModel)) {
                tp.addCutItem(list)
                EditToolbarProvider.addTextItem(null, list, false)
                tp.addStickerItem(list)
                if (!tp.isFromBulletin() && !tp.isFromDmMedia() && !tp.isNowsPhotoMode()) {
                    list.add(tp.createEffectItem())
                }
                EditToolbarProvider.addDividerItem(list)
            } else {
                EditToolbarProvider.addTextItem(null, list, false)
                tp.addStickerItem(list)
                EditToolbarProvider.addDividerItem(list)
            }
            return list
        }

        // ── Branch 8: theater route ──────────────────────────────────────────
        val theaterService = FeatureServiceHolder.getService()
        val theaterRouter = theaterService?.getTheaterRouter()
        if (theaterRouter != null && theaterRouter.canRoute(tp.model.creativeModel.aigcBusinessModel.aiTheaterModel)) {
            val label = FeatureServiceHolder.getService()?.getPreviewService()?.getLabel()
                ?: tp.context.getString(R.string.cy7)
            val aiTheaterModel = tp.model.creativeModel.aigcBusinessModel.aiTheaterModel
            val enabled = aiTheaterModel != null && CreativeModelUtils2.isCreationEnabled(aiTheaterModel)
            list.add(ItemModel(1801, 0, 0, label, R.raw.icon_cast, null, enabled, R.attr.e5, AiLivePhotoState.DEFAULT))
        }

        // ── Below branch 8: standard path ───────────────────────────────────
        tp.addStaticItemsAlt(list)
        tp.addShareItem(list, false)
        tp.addTemplateItem(list)
        tp.addBeatSyncItem(list)

        val mp = this.toolbarProvider
        EditToolbarProvider.addTextItem(null, list, false)
        mp.addStickerItem(list)

        val isSlideshowMultiMusic = "slideshow" == PublishEditHelper3.getContentTypeStr(model)
            && model.mvCreateVideoData?.selectMediaList?.let { it.size > 1 } == true
            && MusicFlagChecker.isEnabled()

        if (!isSlideshowMultiMusic && !mp.isFromBulletin() && !mp.isFromDmMedia() && !mp.isNowsPhotoMode()) {
            list.add(mp.createEffectItem())
        }

        list.addAll(super.buildItems())
        val items = list

        if (FirstItemChecker.shouldPromote(model)) {
            val albumIndex = items.indexOfLast { it.type == 15 }
            if (albumIndex != -1) {
                val item = ListProtector.remove(items, albumIndex)
                ListProtector.add(items, 0, item)
            }
        }

        LocalSaveButtonReorderer.reorderLocalSaveButton(items)

        val emojiIndex = items.indexOfFirst { it.type == 4 }
        val capCutItem = items.firstOrNull { it.type == 26 }
        if (capCutItem != null) {
            items.removeMatching(AFwS242S0000000_15.`get$arr$`(279))
            ListProtector.add(items, emojiIndex + 1, capCutItem)
        }

        return items
    }
}
