/*
 * Copies media returned by a selection page from an Intent into the edit model. importChosenMedia
 * turns each chosen MediaModel into an ImportVideoInfo numbered after the existing entries and
 * appends them. updateLivePhotoMapValue keeps only the chosen media whose ids appear in the
 * live-photo pairing map extra, then merges that map into the creative model's LivePhotoModel.
 * When AdPreload is enabled it also decides each new photo's preview mode from the stored memory
 * state and updates that state. Both methods read the same "key_choose_media_data" list extra and
 * mutate the passed model in place.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoMemoryState;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 将选择页返回的媒体与实况照片数据写入编辑模型.
 */
public final class LivePhotoImportHelper {
    public static final LivePhotoImportHelper INSTANCE = new LivePhotoImportHelper();

    /**
     * 将选择页的媒体数据导入到编辑页 importInfoList.
     */
    public static void importChosenMedia(Intent intent, VideoPublishEditModel model) {
        // No chosen-media extra means nothing to import, so the model is left untouched.
        ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("key_choose_media_data");
        if (parcelableArrayListExtra == null) {
            return;
        }
        ArrayList<ImportVideoInfo> importInfoList = model.getImportInfoList();
        // The edit model must already carry an import list; without one this throws before
        // anything is added.
        if (importInfoList == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Captured before appending so new indices continue the existing numbering: with 3 entries
        // already present, two chosen items get indices 3 and 4.
        int size = importInfoList.size();
        // The getter is read again and checked again; the new entries are appended to the list it
        // returns here.
        ArrayList importInfoListTarget = model.getImportInfoList();
        if (importInfoListTarget == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        // 新导入项的序号接在已有列表之后
        int capacity = CollectionUtils.collectionSizeOrDefault(parcelableArrayListExtra, 10);
        ArrayList newInfos = new ArrayList(capacity);
        int index = 0;
        for (Object mediaObj : parcelableArrayListExtra) {
            int i = index;
            index++;
            // A negative index can only arise when the counter wraps past Integer.MAX_VALUE; the
            // branch always ends in a throw.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            newInfos.add(MediaEditDataBuilder.createImportVideoInfo(
                    (MediaModel) mediaObj,
                    i + size
            ));
        }
        // New entries are built in a separate list first and appended together, so an exception
        // while converting any item leaves the import list unchanged.
        importInfoListTarget.addAll(newInfos);
    }

    /**
     * 将 LivePhoto 配对信息写入 CreativeModel.livePhotoModel.embeddedVideoMap.
     */
    public static void updateLivePhotoMapValue(Intent intent, VideoPublishEditModel model) {
        // Logged before the flag check, so the line appears even when the method then returns
        // without doing anything.
        ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto",
                "updateLivePhotoMapValue: start, PhotoModeSupportLivePhoto.enable=" + AutoCutFlag.isEnabled());
        // With AutoCutFlag off, neither the pairing map nor the live-photo model is touched.
        if (!AutoCutFlag.isEnabled()) {
            return;
        }

        // A null intent leaves this null, the instanceof test fails and the method returns, which
        // is why the later list lookup can use the intent without its own null check.
        Serializable serializableExtra = null;
        if (intent != null) {
            serializableExtra = intent.getSerializableExtra("key_choose_media_add_live_photo");
        }
        if (!(serializableExtra instanceof HashMap)) {
            return;
        }
        HashMap map = (HashMap) serializableExtra;
        if (map == null || map.isEmpty()) {
            return;
        }

        // Keeps only chosen media whose id is a key of the pairing map, in the order they appear
        // in the intent list.
        ArrayList parcelableArrayListExtra2 = intent.getParcelableArrayListExtra("key_choose_media_data");
        List newLivePhotos;
        if (parcelableArrayListExtra2 != null) {
            ArrayList filtered = new ArrayList();
            for (Object mediaObj : parcelableArrayListExtra2) {
                if (map.containsKey(((MediaModel) mediaObj).id)) {
                    filtered.add(mediaObj);
                }
            }
            newLivePhotos = filtered;
        } else {
            // With no list extra the filtered list is empty, so the method returns just below.
            newLivePhotos = SharedEmptyList.INSTANCE;
        }

        ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto",
                "updateLivePhotoMapValue: newLivePhotos.size=" + newLivePhotos.size() + ", livePhotoMap.size=" + map.size());

        // 有命中才处理
        if (newLivePhotos.isEmpty()) {
            return;
        }

        // AdPreload selects the memory-aware path; otherwise the map is merged without touching
        // preview modes or memory state.
        if (AdPreload.isEnabled()) {
            // Becomes true as soon as any newly imported live photo reports that the user clicked
            // its icon on the selection page; scanning stops at the first hit.
            boolean hasClickedInAlbum = false;
            if (!newLivePhotos.isEmpty()) {
                Iterator it = newLivePhotos.iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    LivePhotoInfo livePhotoInfo = ((MediaModel) it.next()).livePhotoInfo;
                    if (livePhotoInfo != null && livePhotoInfo.getHasUserClickedIcon()) {
                        hasClickedInAlbum = true;
                        break;
                    }
                }
            }
            LivePhotoModel existingModel = model.creativeModel.livePhotoModel;
            // Builds a fallback model when none exists: preview mode comes from the last
            // remembered mode, or LIVE_PHOTO if there is none, and the memory state gets the
            // resolver's answer as its last argument with the other three set to false.
            if (existingModel == null) {
                ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto",
                        "updateLivePhotoMapValueWithMemory: existingModel unexpectedly null, creating fallback");
                LivePhotoPreviewMode lastPreviewMode = LivePhotoMemoryManager.getLastPreviewMode(false);
                if (lastPreviewMode == null) {
                    lastPreviewMode = LivePhotoPreviewMode.LIVE_PHOTO;
                }
                // The resolver runs while creativeModel.livePhotoModel is still null, so it takes
                // its no-model branch, where the stored memory flag counts as enabled and no
                // earlier switch is assumed.
                boolean memoryEnabled2 = LivePhotoMemoryResolver.resolveMemorySceneEnabled(model);
                LivePhotoMemoryState fallbackState = new LivePhotoMemoryState(false, false, false, memoryEnabled2);
                LivePhotoModel fallbackModel = new LivePhotoModel(
                        lastPreviewMode,
                        fallbackState,
                        null, null, null,
                        false, false, 0, 0L, 0, null,
                        2044, null);
                // Stored back on the creative model so the read after the merge sees this same
                // object.
                model.creativeModel.livePhotoModel = fallbackModel;
                existingModel = fallbackModel;
            }
            LivePhotoModel livePhotoModel = existingModel;

            ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto",
                    "updateLivePhotoMapValueWithMemory: newSwitchedInAlbum=" + hasClickedInAlbum
                    + ", existingListSize=" + livePhotoModel.importedLivePhotoList.size());

            // Memory counts as enabled only if the stored flag is set and the scene check passes
            // now; once either fails, the flag written back below stays false for later imports
            // into this model.
            boolean resolveMemorySceneEnabled = livePhotoModel.memoryState.memoryEnabled && LivePhotoMemoryResolver.resolveMemorySceneEnabled(model);

            boolean oldSwitchedInAlbum = livePhotoModel.memoryState.switchedInAlbum;
            boolean oldSwitchedInEditor = livePhotoModel.memoryState.switchedInEditor;
            // Example: memory enabled, no earlier switch in album or editor, and no icon clicked
            // among the new photos gives true; any one of these failing gives false.
            boolean shouldPropagateMemory = resolveMemorySceneEnabled && !oldSwitchedInAlbum && !oldSwitchedInEditor && !hasClickedInAlbum;

            ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto",
                    "updateLivePhotoMapValueWithMemory: memoryEnabled=" + resolveMemorySceneEnabled
                    + ", oldSwitchedInAlbum=" + oldSwitchedInAlbum
                    + ", oldSwitchedInEditor=" + oldSwitchedInEditor
                    + ", shouldPropagateMemory=" + shouldPropagateMemory);

            // Exactly one of three outcomes applies: copy the model's current mode onto each new
            // photo, keep what the user chose on the selection page, or reset every new photo to
            // LIVE_PHOTO.
            if (shouldPropagateMemory) {
                LivePhotoPreviewMode currentMode = livePhotoModel.previewMode;
                Iterator it2 = newLivePhotos.iterator();
                while (it2.hasNext()) {
                    LivePhotoInfo livePhotoInfo2 = ((MediaModel) it2.next()).livePhotoInfo;
                    if (livePhotoInfo2 != null) {
                        // Written as the enum name so resolvePreviewMode can turn it back into the
                        // same constant with valueOf.
                        livePhotoInfo2.setLivePhotoPreviewMode(currentMode.name());
                    }
                }
                ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto",
                        "updateLivePhotoMapValueWithMemory: propagate currentMode=" + currentMode);
            } else if (hasClickedInAlbum) {
                ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto",
                        "updateLivePhotoMapValueWithMemory: keep album mode (user explicitly switched)");
            } else {
                Iterator it3 = newLivePhotos.iterator();
                while (it3.hasNext()) {
                    LivePhotoInfo livePhotoInfo3 = ((MediaModel) it3.next()).livePhotoInfo;
                    if (livePhotoInfo3 != null) {
                        // The literal matches the LIVE_PHOTO constant's name, so it parses back to
                        // that mode.
                        livePhotoInfo3.setLivePhotoPreviewMode("LIVE_PHOTO");
                    }
                }
                ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto",
                        "updateLivePhotoMapValueWithMemory: reset new photos to LIVE_PHOTO (memory disabled or previously switched)");
            }

            // The album-switch flag is sticky: an earlier switch stays recorded even when this
            // batch had no clicks.
            livePhotoModel.memoryState.switchedInAlbum = hasClickedInAlbum || oldSwitchedInAlbum;
            livePhotoModel.memoryState.memoryEnabled = resolveMemorySceneEnabled;

            int oldSize = livePhotoModel.importedLivePhotoList.size();
            // The merged result replaces the model's list field; the sizes before and after are
            // captured only for the log line.
            livePhotoModel.importedLivePhotoList = ListMergeUtils.mergeLists(newLivePhotos, livePhotoModel.importedLivePhotoList);
            int newSize = livePhotoModel.importedLivePhotoList.size();
            ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto",
                    "updateLivePhotoMapValueWithMemory: updated importedLivePhotoList, oldSize=" + oldSize + ", newSize=" + newSize);

            // An empty map is replaced by a fresh LinkedHashMap before the pairing entries are
            // copied in; with putAll, an id already present takes the new value.
            if (livePhotoModel.embeddedVideoMap.isEmpty()) {
                livePhotoModel.embeddedVideoMap = new LinkedHashMap();
            }
            livePhotoModel.embeddedVideoMap.putAll(map);

            CreativeModel creativeModel = model.creativeModel;
            int size6 = 0;
            // Read back through creativeModel only to log the final map size; a missing model or
            // map logs 0.
            LivePhotoModel modelAfterMerge = creativeModel.livePhotoModel;
            if (modelAfterMerge != null) {
                Map<String, MediaModel> emv = modelAfterMerge.embeddedVideoMap;
                if (emv != null) size6 = emv.size();
            }
            ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto", "updateLivePhotoMapValueWithMemory: done, embeddedVideoMap.size=" + size6);
        } else {
            // --- 非内存场景 ---
            CreativeModel creativeModel2 = model.creativeModel;
            if (creativeModel2.livePhotoModel == null) {
                // A model is created only when none exists, seeded with the filtered photos as its
                // imported list; an existing model keeps its list, because this branch never
                // merges new photos into it.
                creativeModel2.livePhotoModel = new LivePhotoModel(null, null, newLivePhotos, null, null, true, false, 0, 0L, 0, null, 2011, null);
            }

            LivePhotoModel livePhotoModel4 = model.creativeModel.livePhotoModel;
            if (livePhotoModel4 != null && livePhotoModel4.embeddedVideoMap == null && livePhotoModel4 != null) {
                // A map is created only when the model has none, so pairings from earlier imports
                // are kept and later ones are added to them.
                livePhotoModel4.embeddedVideoMap = new LinkedHashMap();
            }

            LivePhotoModel modelAfterNoMem = model.creativeModel.livePhotoModel;
            if (modelAfterNoMem != null) {
                Map emv2 = modelAfterNoMem.embeddedVideoMap;
                if (emv2 != null) {
                    // Entries from the intent overwrite any existing pairing with the same key.
                    emv2.putAll(map);
                }
            }
        }
    }
}
