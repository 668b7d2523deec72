/*
 * Makes two decisions for live photos: whether remembered preview mode may apply in the current
 * edit scene, and which preview mode a given photo should show. resolveMemorySceneEnabled combines
 * a global setting, the model's stored memory state, and several checks on the edit model.
 * resolvePreviewMode prefers the stored mode when memory is enabled and unswitched, then the
 * photo's own mode string, then LIVE_PHOTO. LivePhotoImportHelper calls the first before spreading
 * a mode to new photos and writes the enum-name strings that the second parses.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoMemoryState;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;

/**
 * Resolves the memory-enable and preview-mode decisions based on experiment state.
 */
public final class LivePhotoMemoryResolver {

    /**
     * 判断场景是否支持内存预览.
     */
    public static final boolean resolveMemorySceneEnabled(VideoPublishEditModel model) {
        // With the global setting off, the answer is false whatever the model holds.
        if (!LivePhotoMemorySetting.isEnabled()) {
            return false;
        }

        LivePhotoModel livePhotoModelOrNull = model.creativeModel.livePhotoModel;

        boolean memoryEnabled;
        boolean hasEditLiveMode;
        // 当无 LivePhotoModel 时默认视为允许内存
        // hasEditLiveMode 默认 false
        if (livePhotoModelOrNull != null && livePhotoModelOrNull.memoryState != null) {
            memoryEnabled = livePhotoModelOrNull.memoryState.memoryEnabled;
            LivePhotoMemoryState memoryState = livePhotoModelOrNull.memoryState;
            hasEditLiveMode = memoryState.switchedInAlbum || memoryState.switchedInEditor;
        } else if (livePhotoModelOrNull == null) {
            memoryEnabled = true;
            hasEditLiveMode = false;
        } else {
            // livePhotoModel != null 但 memoryState == null — 基本不会发生
            memoryEnabled = true;
            // This branch is reached only when the model exists but memoryState is null, so
            // hasEditLiveMode always ends up false here.
            LivePhotoMemoryState memoryState = livePhotoModelOrNull.memoryState;
            hasEditLiveMode = memoryState != null && (memoryState.switchedInAlbum || memoryState.switchedInEditor);
        }

        // 草稿 / 编辑态
        boolean isDraftOrEditPost = model.mIsFromDraft
                || model.creativeModel.draftInfoModel.isDraft
                || model.creativeModel.editPostModel != null;

        // True when editing is blocked or the model uses the photo editor type.
        boolean isDiff = EditUtils.isEditBlocked(model) || PublishEditHelper.isPhotoEditorType(model);

        // fromStory holds the result of VideoEditPageUtils.isNormalContent for this model.
        boolean fromStory = VideoEditPageUtils.isNormalContent(model);

        // Every condition must hold; for example, a model opened from a draft yields false even
        // when the stored memory flag is true and nothing was switched.
        boolean enabled = memoryEnabled && !hasEditLiveMode
                && !isDraftOrEditPost && !isDiff && !fromStory
                && !model.isCommentReply();

        ToolsLog.logD(LivePhotoLogTag.TAG, "livephoto", "resolveMemorySceneEnabled: enabled=" + enabled
                + ", hasEditLiveMode=" + hasEditLiveMode
                + " isDraftOrEditPost=" + isDraftOrEditPost
                + ", isDiff=" + isDiff
                + ", fromStory=" + fromStory);
        return enabled;
    }

    /**
     * 解析预览模式，按优先级：
     * 1. 内存模式（已开启且未在相册或编辑页切换）
     * 2. LivePhotoInfo 自身字段
     * 3. 默认 LIVE_PHOTO
     */
    public static final LivePhotoPreviewMode resolvePreviewMode(
            LivePhotoModel model,
            LivePhotoInfo photoInfo) {

        // Memory wins only when a memory state exists, is enabled, and records no switch in either
        // the editor or the album; a null stored mode then falls back to LIVE_PHOTO.
        if (model != null
                && model.memoryState != null
                && model.memoryState.memoryEnabled
                && !model.memoryState.switchedInEditor
                && !model.memoryState.switchedInAlbum) {
            return model != null && model.previewMode != null
                    ? model.previewMode
                    : LivePhotoPreviewMode.LIVE_PHOTO;
        }

        // The photo's mode string is parsed by enum name; an unknown name makes valueOf throw,
        // which is caught and mapped to LIVE_PHOTO.
        if (photoInfo != null) {
            String livePhotoPreviewModeStr = photoInfo.getLivePhotoPreviewMode();
            if (livePhotoPreviewModeStr != null) {
                LivePhotoPreviewMode parsed;
                try {
                    parsed = LivePhotoPreviewMode.valueOf(livePhotoPreviewModeStr);
                } catch (Exception e) {
                    parsed = LivePhotoPreviewMode.LIVE_PHOTO;
                }
                if (parsed != null) {
                    return parsed;
                }
            }
        }

        // Reached when there is no photo info or its mode string is null.
        return LivePhotoPreviewMode.LIVE_PHOTO;
    }
}
