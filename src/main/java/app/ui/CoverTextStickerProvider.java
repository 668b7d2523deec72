/*
 * Restores the cover text sticker's effect when a draft is reopened, working on the cover publish
 * model in params.tempDraft. isValid and getStickers both walk the chain cover model, effect text
 * model, text sticker to decide whether there is anything to restore. applyEffect writes the
 * unzipped effect path back onto the sticker it is given. resetCoverText clears the cover-text
 * flags in both the effect text model and the creative model. The kind 9 and priority 350 are
 * fixed per instance and are exposed only through their getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishCustomCoverModel;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class CoverTextStickerProvider extends DraftEffectRestoreHandler {
    public final DraftRestoreParams params;
    public final int kind = 9;
    public final int priority = 350;

    public CoverTextStickerProvider(DraftRestoreParams draftRestoreParams) {
        this.params = draftRestoreParams;
    }

    @Override
    public final int getKind() {
        return this.kind;
    }

    // True when the cover has no text sticker with a usable effect id
    @Override
    public final Object isValid(Continuation continuation) {
        CoverPublishModel coverPublishModel = this.params.tempDraft.extras.coverPublishModel;
        EffectTextModel effectTextModel;
        StickerItemModel textSticker;
        boolean valid;
        // A null at any link of the chain, or an invalid effect id, makes the result true. Only a
        // complete chain that ends in a valid sticker id gives false.
        if (coverPublishModel != null && (effectTextModel = coverPublishModel.getEffectTextModel()) != null
                && (textSticker = effectTextModel.getTextSticker()) != null && !EffectUtils.isInvalidEffectId(textSticker.stickerId)) {
            valid = false;
        } else {
            valid = true;
        }
        return Boolean.valueOf(valid);
    }

    /**
     * stickerItemModel must be a StickerItemModel; the cast throws ClassCastException for anything
     * else.
     */
    @Override
    public final void applyEffect(Effect effect, Object stickerItemModel) {
        ((StickerItemModel) stickerItemModel).path = effect.getUnzipPath();
    }

    @Override
    public final void resetCoverText() {
        PublishCustomCoverModel publishCustomCoverModel;
        CoverPublishModel coverPublishModel = this.params.tempDraft.extras.coverPublishModel;
        if (coverPublishModel != null) {
            EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
            if (effectTextModel != null) {
                effectTextModel.setHasCoverText(false);
            }
        }
        CreativeModel creativeModel = this.params.tempDraft.creativeModel;
        if (creativeModel == null || (publishCustomCoverModel = creativeModel.publishCustomCoverModel) == null) {
            // Returning here leaves the effect text flag cleared above in place.
            return;
        }
        publishCustomCoverModel.isCoverAddText = 0;
    }

    /**
     * Uses the same cast as applyEffect, so both expect the objects returned by getStickers.
     */
    @Override
    public final String getStickerId(Object stickerItemModel) {
        return ((StickerItemModel) stickerItemModel).stickerId;
    }

    // The cover text sticker, if its effect still has to be restored locally
    @Override
    public final List<StickerItemModel> getStickers() {
        CoverPublishModel coverPublishModel = this.params.tempDraft.extras.coverPublishModel;
        if (coverPublishModel != null) {
            EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
            if (effectTextModel != null) {
                StickerItemModel textSticker = effectTextModel.getTextSticker();
                // A sticker is returned only when its effect id is valid and its path does not
                // point to an existing local file, which means it still needs downloading.
                if (textSticker != null && !EffectUtils.isInvalidEffectId(textSticker.stickerId) && !StickerUtil.isExistingLocalPath(textSticker.path)
                        && textSticker != null) {
                    // The list holds exactly one element, the draft's own text sticker, so
                    // applyEffect mutates the draft directly.
                    return CollectionsKt.listOf(new StickerItemModel[]{textSticker});
                }
            }
        }
        // Every other case gives the shared empty list, which means nothing to restore.
        return EmptyList.INSTANCE;
    }

    @Override
    public final DraftRestoreParams getParams() {
        return this.params;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }
}
