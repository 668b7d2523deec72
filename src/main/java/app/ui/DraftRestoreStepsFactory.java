/*
 * Builds the list of restore handlers used when a draft is restored: 24 in all, each constructed
 * around the same params object.
 */
package app.ui;

import java.util.List;

import unnamed.TextMotionStickerSource;
import unnamed.TextStyleStickerSource;

public final class DraftRestoreStepsFactory {

    /**
     * A new list of new handlers is made on each call, so no handler object is reused between
     * restores. Because all of them share one params, a change one makes to params.tempDraft, as
     * DraftAudioEffectStep does, is visible to any other that reads it.
     */
    public static List createStepList(DraftRestoreParams2 params) {
        return ListUtils16.listOf(new RestoreHandler[]{
                new DraftMusicRestoreHandler(params),
                new ChromaKeyEffectProvider(params),
                new ExtraRestoreHandler(params),
                new DraftRestoreTask(params),
                new DraftFilterRestoreHandler(params),
                new MvCreateRestoreTask(params),
                new StickerRestoreHandler(params),
                new DraftAudioEffectStep(params),
                new CoverTextStickerProvider(params),

                new FontStickerSource(params),
                new TextMotionStickerSource(params),
                new TextStyleStickerSource(params),

                new ExtraStep(params),
                new ExtraHandler(params),
                new SoundEffectRestoreHandler(params),
                new MagicEffectRestoreAdapter(params),
                new MagicEffectPointRestoreAdapter(params),
                new DraftImageAdjustRestoreHandler(params),
                new LivePhotoRestoreHandler(params),
                new MaskRestoreHandler(params),
                new CutoutStrokeRestoreHandler(params),
                new DraftStateRestoreHandler(params),
                new ChromaKeyRestoreHandler(params),
                new DraftLyricRestoreHandler(params)
        });
    }
}
