/*
 * Keeps one live photo editing strategy bound to a shared MediaSwitchModel and keeps sticker
 * timings and track lengths in line with that strategy's duration. Switching strategies, through
 * setEditor or rebindEditor, runs a fixed sequence: load crop params, let the editor prepare its
 * model, apply live photo params, bind with an optional callback, then updateStickerDuration.
 * updateStickerDuration always ends in fitTracksToDuration, which fits the model's tracks and then
 * resets the editor when one exists.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine;
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EditTrackController {
    public static final int STABLE_FLAGS = 0;
    /**
     * Active strategy, possibly null; every step that needs it is skipped while it is null.
     */
    public LivePhotoEditorBase currentEditor;
    /**
     * Shared state handed to each strategy call; the controller never replaces it.
     */
    public final MediaSwitchModel switchModel;

    public EditTrackController(@Nullable LivePhotoEditorBase editor, @NonNull MediaSwitchModel model) {
        this.currentEditor = editor;
        this.switchModel = model;
    }

    // Default-argument variant: bits 1 and 2 set bind and applyParams to true, bit 4 turns on the
    // reload of the current editor, bit 8 clears the callback, bit 16 turns compile mode off.
    public static void rebindEditor(EditTrackController controller, boolean bind, boolean applyParams,
            EditCallback callback, boolean compileMode, int defaults) {
        boolean reload = true;
        if ((defaults & 1) != 0) {
            bind = true;
        }
        if ((defaults & 2) != 0) {
            applyParams = true;
        }
        if ((defaults & 4) == 0) {
            reload = false;
        }
        if ((defaults & 8) != 0) {
            callback = null;
        }
        if ((defaults & 0x10) != 0) {
            compileMode = false;
        }
        // Example: defaults 5 (bits 1 and 4) forces bind on and turns reload on, while keeping the
        // passed applyParams, callback and compileMode. With reload off, the crop and live photo
        // param steps are skipped, but the editor is still prepared and, if bind is set, bound
        // again.
        if (reload && controller.currentEditor != null) {
            LivePhotoEditorBase.loadCropParams(controller.switchModel);
        }
        LivePhotoEditorBase editor = controller.currentEditor;
        if (editor != null) {
            editor.prepare3(controller.switchModel);
        }
        if (reload && controller.currentEditor != null) {
            LivePhotoEditorBase.applyLivePhotoParams(controller.switchModel, applyParams);
        }
        if (bind) {
            LivePhotoEditorBase boundEditor = controller.currentEditor;
            if (boundEditor != null) {
                boundEditor.bind(controller.switchModel, callback);
            }
        }
        controller.updateStickerDuration(compileMode);
    }

    /**
     * The target length is the source live video duration times 1000 when that duration is
     * positive, so 500 gives 500,000. Otherwise it is 10,000,000 for a static strategy with the AB
     * roll check on, else 3,000,000. The cast to long comes before the multiply, so large
     * durations do not overflow int.
     */
    public final void fitTracksToDuration() {
        EditorState3 iASVEEditor = this.switchModel.editor;
        Long trackDuration = null;
        NLEModel model = iASVEEditor != null ? NleModelProvider.resolveModel(iASVEEditor) : null;
        SrcLiveVideoInfo srcLiveInfo = this.switchModel.singleImageData.getSrcLiveInfo();
        long videoDuration;
        if (srcLiveInfo != null && srcLiveInfo.getDuration() > 0) {
            SrcLiveVideoInfo currentLiveInfo = this.switchModel.singleImageData.getSrcLiveInfo();
            videoDuration = (long) (currentLiveInfo != null ? currentLiveInfo.getDuration() : 0) * 1000;
        } else if (CreativeAbRollChecker.isAbRollEnabled() && (this.currentEditor instanceof StaticImageEditStrategy)) {
            videoDuration = 10000000L;
        } else {
            videoDuration = 3000000L;
        }
        StringBuilder append = new StringBuilder("fit edit tracks to duration: ").append(videoDuration).append(", ");
        // The summed main-track slot durations only feed the log line; they stay null when there
        // is no model or main track.
        if (model != null) {
            NLETrack mainTrack = model.getMainTrack();
            if (mainTrack != null) {
                Iterator<NLETrackSlot> it = mainTrack.LJIILLIIL().iterator();
                long duration = 0L;
                while (it.hasNext()) {
                    duration += it.next().getDuration();
                }
                trackDuration = duration;
            }
        }
        EditorLogger.logInfo(append.append(trackDuration).toString());
        if (model != null) {
            TrackDurationFitter.fitTracksToDuration(videoDuration, model);
        }
        // The editor is reset whenever it exists, even when no model was resolved and nothing was
        // fitted.
        EditorState3 iASVEEditor2 = this.switchModel.editor;
        if (iASVEEditor2 != null) {
            iASVEEditor2.reset();
        }
    }

    /**
     * Unlike rebindEditor, crop params are loaded only if an editor was active before the swap.
     * Live photo params, always applied with true, need the new editor. Binding happens whenever a
     * new editor is set, and sticker timing is updated outside compile mode.
     */
    public final void setEditor(@Nullable LivePhotoEditorBase editor, @Nullable EditCallback callback) {
        if (this.currentEditor != null) {
            LivePhotoEditorBase.loadCropParams(this.switchModel);
        }
        this.currentEditor = editor;
        if (editor != null) {
            editor.prepare3(this.switchModel);
        }
        if (this.currentEditor != null) {
            LivePhotoEditorBase.applyLivePhotoParams(this.switchModel, true);
        }
        LivePhotoEditorBase it = this.currentEditor;
        if (it != null) {
            it.bind(this.switchModel, callback);
        }
        updateStickerDuration(false);
    }

    /**
     * The duration comes from the strategy's getDuration. When that is null or no strategy is set,
     * it falls back to the model's max target end, or to 0 when no model resolves. In compile
     * mode, sticker timings are left as they are.
     */
    public final void updateStickerDuration(boolean isCompileMode) {
        LivePhotoEditorBase editor = this.currentEditor;
        Number currentDuration;
        if (editor == null || (currentDuration = editor.getDuration(this.switchModel)) == null) {
            EditorState3 iASVEEditor = this.switchModel.editor;
            NLEModel model;
            long maxTargetEnd;
            if (iASVEEditor != null && (model = NleModelProvider.resolveModel(iASVEEditor)) != null) {
                maxTargetEnd = model.getMaxTargetEnd();
            } else {
                maxTargetEnd = 0L;
            }
            currentDuration = maxTargetEnd;
        }
        EditorLogger.log(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(" updateStickerDuration currentDuration = ").append(currentDuration).append(", isCompileMode = ").append(isCompileMode)));
        if (!isCompileMode) {
            ImageStickerInfoNewEngine stickers = this.switchModel.singleImageData.getStickerInfoNewEngine();
            CopyOnWriteArrayList<TextStickerModel> engineTextStickers;
            ArrayList<TextStickerModel> textStickers;
            if (stickers != null && (engineTextStickers = stickers.getTextStickerModels()) != null) {
                // Copied into a plain list, so the loop walks a snapshot of the engine's text
                // stickers.
                textStickers = new ArrayList<>(engineTextStickers);
            } else {
                textStickers = new ArrayList<>();
            }
            // Each sticker is pinned to span 0 to the duration. For example, a static strategy
            // yields 500 (10000 with the AB roll check on), so every sticker ends at 500. Sticker
            // items take the value truncated to int.
            for (TextStickerModel stickerModel : textStickers) {
                stickerModel.getBaseStickerModel().setUiStartTime(0.0f);
                stickerModel.getBaseStickerModel().setUiEndTime(currentDuration.floatValue());
                stickerModel.getBaseStickerModel().setStartTime(0.0f);
                stickerModel.getBaseStickerModel().setEndTime(currentDuration.floatValue());
            }
            for (StickerItemModel it : this.switchModel.singleImageData.getStickerInfo().getStickers()) {
                it.uiStartTime = 0;
                it.uiEndTime = currentDuration.intValue();
                it.startTime = 0;
                it.endTime = currentDuration.intValue();
            }
        }
        fitTracksToDuration();
    }
}
