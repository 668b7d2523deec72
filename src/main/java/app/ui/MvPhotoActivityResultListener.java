/*
 * Routes activity results into an MvChoosePhotoScene by request code, checked in a fixed order.
 * The order runs through auto-pick add-media, the photo picker that fills MediaPickerHelper's URI
 * lists, and cut-same mode, which takes every code left. Then come the scene's launch code, fixed
 * codes that finish the scene, reset auto-cut state or clear quick-grid selection, and
 * photo-comment shooting. Unmatched codes yield false.
 */
package app.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.als.FeatureAlsLogicContainer;
import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.grid.QuickGridModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

/**
 * Dispatches activity results to the owning {@link MvChoosePhotoScene}.
 */
public final class MvPhotoActivityResultListener implements ActivityResultListener {

    public final MvChoosePhotoScene scene;

    public MvPhotoActivityResultListener(MvChoosePhotoScene scene) {
        this.scene = scene;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is logged for every result, before any branch runs.
        scene.logAutoPickDebug("activityResultListener", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("requestCode=").append(requestCode)
            .append(" resultCode=").append(resultCode)
            .append(" hasData=").append(data != null)
            .append(" isAutoPickAddMedia=").append(scene.isAutoPickAddMedia())));
        // The add-media result always returns true, whatever the result code.
        if (requestCode == 61231) {
            List medias = data != null
                ? data.getParcelableArrayListExtra("key_auto_pick_result_media_list")
                : null;
            // A missing Intent or extra becomes an empty list, so nothing below sees null.
            if (medias == null) {
                medias = EmptyList.INSTANCE;
            }
            scene.logAutoPickDebug("activityResultListener", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("addMediaResult resultCode=").append(resultCode)
                .append(' ').append(scene.describeAutoPickMedias(medias))));
            // Only an OK result (-1) with media updates the shared selection, and a cancel leaves
            // it unchanged. The write precedes the sync, and both carry the same label.
            if (resultCode == -1 && !medias.isEmpty()) {
                scene.writeAutoPickSelectedMediasToSharedState(medias, "add_media_result");
                scene.syncAutoPickSelectedMediasFromSharedState("add_media_result");
            }
            return true;
        }
        // These are read for every result past the auto-pick branch, including results that never
        // reach the picker branch.
        MediaPickerHelper helper = MediaPickerHelper.INSTANCE;
        int photoPickerSelectSceneId = scene.chooseScene;
        boolean shouldClearPreviousMedia = scene.clearPreviousMediaIfAny();
        PhotoPickerResultFunction callback = new PhotoPickerResultFunction(scene);
        helper.getClass();
        // A cancel (0) reports an empty list to the scene, and other non-OK codes are ignored.
        // Every path returns true.
        if (requestCode == 12353) {
            if (resultCode != -1) {
                if (resultCode == 0) {
                    callback.invoke(EmptyList.INSTANCE);
                }
            } else if (data != null) {
                ClipData clipData = data.getClipData();
                // Without ClipData the helper state is untouched and the scene gets no callback.
                if (clipData == null) {
                    return true;
                }
                IndexRange intRange = MathUtils.range(0, clipData.getItemCount());
                List<Uri> result = new ArrayList();
                IndexRangeIterator it = intRange.iterator();
                while (it.hasNext) {
                    Uri uri = ApiCallProxy.getItemAt(clipData, it.nextInt(),
                            new EncodedString(
                                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkcfBgI0ODPb91LyjQZq8ouckNS06t23ZNOe/7M1Ff6XRJJRA3q91QC+oNA==",
                                    null)).getUri();
                    // Null URIs are skipped, so three items with one null give a two-element list.
                    if (uri != null) {
                        result.add(uri);
                    }
                }
                List<Uri> selectedUriList = ListUtils.unmodifiableCopy(result);
                helper.selectedScene = photoPickerSelectSceneId;
                // Without clearing, the gated path below keeps earlier URIs and appends new ones.
                if (shouldClearPreviousMedia) {
                    helper.selectedUris.clear();
                    helper.pendingUris.clear();
                }
                // With the gate on, each URI is added only if absent and gets a persistable read
                // grant (flag 1). With it off, the list is replaced and no grant is taken.
                if (AlbumPickerOptimizeGate.isAlbumPickerOptimized()) {
                    for (Uri uri2 : (List<Uri>) selectedUriList) {
                        helper.selectedUris.addIfAbsent(uri2);
                        ServiceLocator.INSTANCE.getContentResolver().takePersistableUriPermission(uri2, 1);
                    }
                } else {
                    CopyOnWriteArrayList<Uri> selectedUris = helper.selectedUris;
                    selectedUris.clear();
                    selectedUris.addAll(selectedUriList);
                }
                callback.invoke(selectedUriList);
            }
            return true;
        }
        // In cut-same mode no code-specific branch below runs, and true is returned even with no
        // controller.
        if (scene.isCutSameMode()) {
            // A context already set by the returning activity is kept.
            if (data != null && !data.hasExtra("key_short_video_context")) {
                data.putExtra("key_short_video_context", scene.shortVideoContext);
            }
            CutSameController cutSameController = scene.cutSameController;
            if (cutSameController != null) {
                cutSameController.handleResult(scene.requireActivity(), requestCode, resultCode, data);
            }
            return true;
        }
        MvChoosePhotoScene sceneRef = scene;
        // For choose scenes 4 and 37 or a custom sticker, a non-OK result keeps the scene open.
        // Otherwise the scene finishes, but this branch does not return, so later checks still
        // run.
        if (requestCode == sceneRef.startActivityRequestCode) {
            if ((sceneRef.chooseScene == 4 || sceneRef.isCustomSticker() || scene.chooseScene == 37) && resultCode != -1) {
                return true;
            }
            if (!scene.isOnlyUseMvChoosePhotoScene) {
                ApiCallProxy.setActivityResult(resultCode, scene.requireActivity(), data,
                    new EncodedString(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uavXjSXEDau27GyYrPyK/QDSg9KKzkenDPbTleDEGc=",
                        null));
            }
            scene.finishScene(false);
        }
        // Resets auto-cut to defaults and exits any edit session. Each step is skipped when its
        // object is missing.
        if (requestCode == 12347) {
            ShortVideoContext shortVideoContext = scene.shortVideoContext;
            if (shortVideoContext != null) {
                CreativeModel creativeModel = shortVideoContext.creativeModel;
                if (creativeModel != null) {
                    creativeModel.autoCutModel = new AutoCutModel(null, null, null, null, 0, 0, false, false, null,
                            null, null, null, 0, 0, false, null, null, null, null, null, null, null, null, 0, null,
                            false, null, 0, 0, null, false, false, null, null, -1, 3, null);
                }
            }
            DiContainer diContainer =
                    ViewModelContainerKt.findObjectContainerForScene(
                    scene);
            if (diContainer != null) {
                EditSession editSession =
                        (EditSession) diContainer.resolve(null,
                        EditSession.class);
                if (editSession != null) {
                    editSession.exit();
                }
            }
            // Record music is recovered only while this gate is off, and false is returned either
            // way.
            if (!FeatureGateDelta.isEnabled()) {
                scene.recoverRecordMusic();
            }
            return false;
        }
        if (requestCode == 21114) {
            BaseScene baseScene = scene;
            if (baseScene instanceof SelectMaterialScene) {
                baseScene.setResult(resultCode, data);
            }
            scene.finishScene(false);
            return true;
        }
        if (requestCode == 21111) {
            // 30001 and 30002 finish the scene, but only 30002 falls back to setting the
            // activity's result. Other codes reach the photo-comment check.
            if (resultCode == 30001) {
                BaseScene baseScene2 = scene;
                if (baseScene2 instanceof SelectMaterialScene) {
                    baseScene2.setResult(resultCode, data);
                }
                scene.finishScene(false);
                return true;
            }
            if (resultCode == 30002) {
                BaseScene baseScene3 = scene;
                if (baseScene3 instanceof SelectMaterialScene) {
                    baseScene3.setResult(resultCode, data);
                } else {
                    ApiCallProxy.setActivityResult(resultCode, scene.requireActivity(), data,
                        new EncodedString(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uavXjSXEDau27GyYrPyK/QDSg9KKzkenDPbTleDEGc=",
                            null));
                }
                scene.finishScene(false);
                return true;
            }
        } else {
            // These return false at once, skipping the photo-comment and quick-grid checks.
            if (requestCode == 12345) {
                return false;
            }
            if (requestCode == 20) {
                return false;
            }
        }
        // With the setting above 0, true is returned even when no comment is handled. Shooting
        // runs only when the pair's first value is 0 and its second is non-null.
        if (scene.isFromPhotoComment()) {
            if (((Number) PhotoCommentSetting.setting.getValue()).intValue() > 0) {
                CommentService.INSTANCE.getClass();
                Pair<Integer, String> commentEndTime =
                        CommentServiceProvider.getService().calculateCommentRange(requestCode, resultCode, scene.mActivity);
                if (commentEndTime != null && ((Number) commentEndTime.getFirst()).intValue() == 0) {
                    String commentString = (String) commentEndTime.getSecond();
                    if (commentString != null) {
                        scene.handlePhotoCommentByShooting(commentString);
                    }
                }
                return true;
            }
        }
        // With no DI container nothing changes, but true is still returned.
        if (requestCode == 12358) {
            FeatureAlsLogicContainer featureLogicContainer = (FeatureAlsLogicContainer) ViewModelContainerKt.findLogicContainer(scene);
            DiContainer diContainer = featureLogicContainer.diContainer;
            if (diContainer != null) {
                ShortVideoContext shortVideoContext2 = scene.shortVideoContext;
                if (shortVideoContext2 != null) {
                    CreativeModel creativeModel2 = shortVideoContext2.creativeModel;
                    if (creativeModel2 != null) {
                        QuickGridModel quickGridModel = creativeModel2.quickGridModel;
                        if (quickGridModel != null) {
                            quickGridModel.isFromQuickGrid = false;
                        }
                    }
                }
                MediaSelectionCallback mediaSelectionCallback =
                        (MediaSelectionCallback) diContainer.resolve(null, MediaSelectionCallback.class);
                if (mediaSelectionCallback != null) {
                    mediaSelectionCallback.setMultiSelectEnabled(false);
                }
            }
            return true;
        }
        return false;
    }
}
