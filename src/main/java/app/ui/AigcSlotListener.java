/*
 * Reacts to one track slot being paired with another by giving the second slot a fresh AIGC id and
 * copying into it every completed media item recorded under the first slot's id. The copies go
 * into the edit model supplied by the crop controller, and items in any other status are left
 * behind. A copied item that is selected also becomes the second slot's current media item id.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;

public final class AigcSlotListener implements SlotPairListener {

    public final CropController editorModelProvider;

    public AigcSlotListener(CropController cropController) {
        this.editorModelProvider = cropController;
    }

    @Override
    public void onSlotsChanged(NLETrackSlot nLETrackSlot, NLETrackSlot nLETrackSlot2) {
        AigcEditorHelper editorHelper = AigcEditorHelper.instance;
        VideoPublishEditModel editModel = this.editorModelProvider.getEditModel();
        // A new id per call, so the copies form their own group rather than joining the source
        // slot's group.
        String aigcId = UuidUtil.randomUuid().toString();
        AigcSlotHelper slotHelper = AigcSlotHelper.instance;
        slotHelper.getClass();
        nLETrackSlot2.setExtra("ep_aigc_id", aigcId);
        slotHelper.getClass();
        String sourceAigcId = AigcSlotHelper.getAigcId(nLETrackSlot);
        // A source slot without an id is looked up with an empty string, and a null result skips
        // copying, leaving the target with only its new id.
        List list = AigcEditorHelper.getMediaItemsByEpId(editModel, sourceAigcId != null ? sourceAigcId : "");
        if (list != null) {
            ArrayList completedItems = new ArrayList();
            for (Object item : list) {
                if (((EditorProAIGCMediaItemModel) item).status == EditorProAIGCMediaItemModelStatus.COMPLETE) {
                    completedItems.add(item);
                }
            }

            // copy each completed item into the new slot under a fresh item id
            for (Object item : completedItems) {
                EditorProAIGCMediaItemModel model = (EditorProAIGCMediaItemModel) item;
                // Besides the fresh item id, only the AIGC id changes; task ids, status, paths and
                // the selection flag carry over unchanged.
                EditorProAIGCMediaItemModel newModel = new EditorProAIGCMediaItemModel(
                        UuidUtil.randomUuid(),
                        model.slotId,
                        aigcId,
                        model.epAIGCAsyncTaskId,
                        model.progress, model.type,
                        model.previousStatus,
                        model.status,
                        model.param,
                        model.creationTime,
                        model.mediaFilePath,
                        model.holderPicturePath,
                        model.isSelected,
                        model.serverDownloadUrl,
                        model.referenceImagePath,
                        model.referenceImagePathList,
                        model.uriMigrationMap,
                        model.t2iBgFilePath,
                        model.serverTaskId,
                        model.faceCountList,
                        model.algoRequestKey,
                        model.maskCoverPath,
                        model.failedWatermarkPath);
                editorHelper = AigcEditorHelper.instance;
                AigcEditorHelper.addMediaItemModel(editModel, newModel);
                // With several selected items, each one overwrites this extra in turn, so the last
                // selected item in list order wins.
                if (newModel.isSelected) {
                    slotHelper = AigcSlotHelper.instance;
                    String itemID = newModel.itemID;
                    slotHelper.getClass();
                    nLETrackSlot2.setExtra("ep_aigc_media_item_id", itemID);
                }
            }
        }

    }
}
