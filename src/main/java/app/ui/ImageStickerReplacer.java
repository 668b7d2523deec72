/*
 * Replaces the image of an info sticker on a track slot. It rescales the slot to a target width
 * and rebuilds the slot's sticker model with merged image data. It then writes ordering and
 * serialized-model extras onto the slot, dispatches a replace action, and re-selects the slot.
 * Each step that needs the editor session is skipped when that session is null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLERectF;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.tools.sticker.core.info.ImageStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel;

import java.util.Map;

public final class ImageStickerReplacer implements Runnable {

    public final StickerEditorHost2 editor;
    public final NLETrackSlot slot;
    public final float targetWidth;
    public final InfoStickerModel model;

    /**
     * Runs the whole replacement in a fixed order: the scale is set on the slot before the model
     * is rebuilt, so the rebuilt model carries the new scale.
     */
    public final void replaceImage() {
        EditorContext2 context = editor.getSession();
        EditorSession2 editorSession = context != null ? context.getEditorSession() : null;
        StickerInfoManager stickerInfoManager = editorSession != null ? editorSession.getStickerInfoManager() : null;
        // With no sticker info manager the box is all zeros, so the width is 0 and the scale falls
        // back to 1.0.
        NLERectF boundingBox = stickerInfoManager != null
                ? stickerInfoManager.getInfoBoundingBox(slot.getUUID(), false)
                : new NLERectF(0.0f, 0.0f, 0.0f, 0.0f);
        float width = Math.abs(boundingBox.LIZLLL() - boundingBox.LIZ());
        // The scale stays between 0.2 and 10 whenever the width is positive. With targetWidth 300
        // and width 100 the scale is 3.0. With targetWidth 10 it would be 0.1, which is raised to
        // 0.2. With targetWidth 2000 it would be 20, which the next line caps at 10.
        float scale = width > 0.0f
                ? Math.max(0.2f, targetWidth / width)
                : 1.0f;
        float newScale = Math.min(scale, 10.0f);
        slot.setScale(newScale);
        EditorContext2 context2 = editor.getSession();
        // The sticker model is rebuilt from the slot, which now holds the new scale.
        InfoStickerModel sticker = StickerSlotUtils2.toInfoStickerModel(slot, context2);
        ImageStickerModel imageStickerModel = sticker.getImageStickerModel();
        ImageStickerModel resultImageStickerModel;
        // When the slot-derived image model exists, its width and height are kept. The cutout flag
        // and the extra map come first from the incoming model, then from the slot-derived model,
        // and otherwise default to true and an empty map.
        if (imageStickerModel != null) {
            boolean cutout = true;
            ImageStickerModel modelImageStickerModel = model.getImageStickerModel();
            if (modelImageStickerModel != null) {
                cutout = modelImageStickerModel.cutout;
            } else {
                ImageStickerModel stickerImageStickerModel = sticker.getImageStickerModel();
                if (stickerImageStickerModel != null) {
                    cutout = stickerImageStickerModel.cutout;
                }
            }
            Map<String, String> extra;
            modelImageStickerModel = model.getImageStickerModel();
            Map<String, String> modelExtra = modelImageStickerModel != null ? modelImageStickerModel.extra : null;
            if (modelExtra != null) {
                extra = modelExtra;
            } else {
                ImageStickerModel stickerImageStickerModel = sticker.getImageStickerModel();
                Map<String, String> stickerExtra = stickerImageStickerModel != null ? stickerImageStickerModel.extra : null;
                if (stickerExtra != null) {
                    extra = stickerExtra;
                } else {
                    extra = MapUtils.emptyMap();
                }
            }
            resultImageStickerModel = new ImageStickerModel(imageStickerModel.width,
                    imageStickerModel.height, cutout, extra);
        } else {
            // Otherwise the incoming model's image data is used unchanged, and it may be null.
            resultImageStickerModel = model.getImageStickerModel();
        }
        // The copy differs from the rebuilt sticker only in its image sticker model.
        InfoStickerModel updatedSticker = sticker.copy(sticker.baseStickerModel,
                sticker.uuid,
                sticker.path,
                sticker.iconPath,
                sticker.stickerId,
                sticker.resId,
                sticker.effectType, sticker.type,
                sticker.extra,
                sticker.panel,
                resultImageStickerModel,
                sticker.isImageSticker,
                sticker.enableGesture,
                sticker.visible,
                sticker.enable,
                sticker.isPinning,
                sticker.sourceType,
                sticker.stickerType,
                sticker.isFromPUGCTemplate);
        EditorContext2 context3 = editor.getSession();
        // The order extra is set to the current highest sticker slot order in the NLE model, and
        // both extras are written only when a session exists.
        if (context3 != null) {
            NLENode sticker_slot = slot;
            sticker_slot.setExtra("ep_slot_add_order",
                    String.valueOf(TrackUtils.getMaxStickerSlotOrder(EditorUtils.getNleModel(context3))));
            String is_editor_pro = "1";
            sticker_slot.setExtra("is_editor_pro_sticker", is_editor_pro);
        }
        // The serialized model is stored on the slot even when there is no session.
        slot.setExtra("infoStickerModel", StickerSlotUtils.toJsonString(updatedSticker));
        ActionMsg action = new ActionMsg(MoveActionType.REPLACE_STICKER.getNameId(), null, null,
                null, null, 30);
        EditorContext2 context4 = editor.getSession();
        if (context4 != null) {
            // The replace action is sent as JSON and only when a session is available.
            EditorUtils.dispatchAction(context4, GsonUtils.toJson(action));
        }
        // Selection is cleared first, then a select event for this same slot is posted, so the
        // slot ends up selected again.
        editor.setSelectedSlot(null);
        EditorContext2 context5 = editor.getSession();
        if (context5 != null) {
            NLETrackSlot select_slot = slot;
            int prevSelectedSlot = 0;
            SelectSlotEvent event = new SelectSlotEvent(select_slot, prevSelectedSlot, null,
                    false, 0, 254);
            context5.getEventCenter().post(event, "select_slot_event", false);
        }
    }

    @Override
    public void run() {
        // Ignorable throwables from the replacement are swallowed so that end tracing runs; any
        // other throwable is rethrown.
        TraceLogger.begin("EditorProInfoStickerComponent@edff.replaceImageSticker$1$1");
        try {
            replaceImage();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("EditorProInfoStickerComponent@edff.replaceImageSticker$1$1");
    }

    public ImageStickerReplacer(StickerEditorHost2 editor, NLETrackSlot slot, float targetWidth, InfoStickerModel model) {
        this.editor = editor;
        this.slot = slot;
        this.targetWidth = targetWidth;
        this.model = model;
    }
}
