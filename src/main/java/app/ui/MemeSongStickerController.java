/*
 * Sticker overlay for meme-song text stickers: it reports the MEME_SONG_TEXT type, ignores sticker
 * events, duplicates models for an index and builds a MemeSongTextStickerView for each model. The
 * constructor resolves a StickerSession from the ServiceLocator, and copyForIndex uses its edit
 * area to place stickers that have no position yet. Both copyForIndex and createController rebuild
 * the model with copy, passing every field through except the boolean after fontModel. That
 * boolean is false for duplicates and true for the model handed to the view.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.MemeSongTextStickerModel;

import kotlin.jvm.functions.Function1;

public final class MemeSongStickerController extends StickerOverlayBase<MemeSongTextStickerModel> {
    /**
     * Resolved once at construction; copyForIndex reads its edit area.
     */
    public final StickerSession memeSongHelper;

    /**
     * No-op, so events for this sticker type are ignored here.
     */
    @Override
    public void onStickerEvent(StickerChipUtils stickerChipUtils, HitResult hitResult,
            StickerEventInfo eventInfo, String str, Function1 function1) {
    }

    @Override
    public EditorStickerType getStickerType() {
        return EditorStickerType.MEME_SONG_TEXT;
    }

    @Override
    public StickerModel copyForIndex(StickerModel stickerModel, int i) {
        MemeSongTextStickerModel memeSongTextStickerModel = (MemeSongTextStickerModel) stickerModel;
        // Places an unpositioned sticker in the edit area first; this mutates the caller's base
        // model, so the original and the copy share the initialized position.
        if (!StickerModelUtilsKt.isPositioned(memeSongTextStickerModel.getBaseStickerModel())) {
            StickerModelUtilsKt.initPosition(memeSongTextStickerModel.getBaseStickerModel(), this.memeSongHelper.getEditArea());
        }
        BaseStickerModel baseStickerModel = memeSongTextStickerModel.getBaseStickerModel();
        // Every base field is carried over except the first argument, which takes the index i.
        BaseStickerModel copy = baseStickerModel.copy(i, baseStickerModel.zIndex, baseStickerModel.type,
                baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY,
                baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft,
                baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight,
                baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo,
                baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX,
                baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation,
                baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped,
                baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible,
                baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource,
                baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
        // Wraps the copied base in a new meme-song model with the boolean after fontModel set to
        // false.
        return memeSongTextStickerModel.copy(copy, memeSongTextStickerModel.uuid,
                memeSongTextStickerModel.songDuration, memeSongTextStickerModel.textStr,
                memeSongTextStickerModel.lyrics, memeSongTextStickerModel.timeStamps, memeSongTextStickerModel.color,
                memeSongTextStickerModel.fontModel, false, memeSongTextStickerModel.animationPath,
                memeSongTextStickerModel.canMove);
    }

    @Override
    public StickerPresenter<MemeSongTextStickerModel> createController(
            StickerModel paramStickerModel, StickerConfig paramStickerConfig,
            LifecycleOwner paramLifecycleOwner) {
        MemeSongTextStickerModel model = (MemeSongTextStickerModel) paramStickerModel;
        // The view receives a copy with that boolean set to true, plus the overlay's context,
        // container, lifecycle owner and stickerStore.
        return new MemeSongTextStickerView(this.context,
                model.copy(model.baseStickerModel, model.uuid, model.songDuration, model.textStr, model.lyrics,
                        model.timeStamps, model.color, model.fontModel, true, model.animationPath, model.canMove),
                this.container,
                StickerConfig.copyWithDefaults(paramStickerConfig,
                        false, false, false, false, false, false, null, false,
                        false, 2092967), paramLifecycleOwner, this.stickerStore);
    }

    public MemeSongStickerController(Context context,
            FrameLayout core, FrameLayout extension,
            LifecycleOwner owner, StickerConfigProvider configProvider,
            ServiceLocator environment) {
        super(context, core, extension, owner, configProvider, environment);
        // requireService is called once here, and the result is kept for the overlay's lifetime.
        this.memeSongHelper = (StickerSession) environment.requireService(ClassRefs.of(StickerSession.class));
    }
}
