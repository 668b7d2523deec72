/*
 * Manages lyric stickers inside the shared sticker overlay base. It supplies the lyric sticker
 * type and builds a LyricStickerView controller for each model. It also duplicates lyric models
 * under a new id. The sticker session resolved in the constructor supplies the maximum duration
 * used to clamp an invalid time range before a duplicate is made.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel;

public final class LyricStickerComponent extends StickerOverlayBase<LyricStickerModel> {

    /**
     * Resolved once from the service locator at construction; copyWithId reads its maximum
     * duration.
     */
    public final StickerSession stickerService;

    @Override
    public final StickerModel copyWithId(StickerModel model, int newId) {
        LyricStickerModel original = (LyricStickerModel) model;
        // Fix up an invalid time range before copying
        if (!StickerModelUtilsKt.isTimeRangeValid(original.getBaseStickerModel())) {
            StickerModelUtilsKt.clampTimeRange(original.getBaseStickerModel(),
                    stickerService.getMaxDuration());
        }
        BaseStickerModel validBase = original.getBaseStickerModel();

        // Only the id changes. Position, size, transform, timing, visibility, keyframes and every
        // other base field are passed through as they are.
        BaseStickerModel newBase = validBase.copy(
                newId,
                validBase.zIndex,
                validBase.type,
                validBase.left,
                validBase.top,
                validBase.centerX,
                validBase.centerY,
                validBase.width,
                validBase.height,
                validBase.containerLeft,
                validBase.containerTop,
                validBase.containerWidth,
                validBase.containerHeight,
                validBase.mediaWidth,
                validBase.mediaHeight,
                validBase.isEmbed,
                validBase.compilePath,
                validBase.centerXInVideo,
                validBase.centerYInVideo,
                validBase.widthInVideo,
                validBase.heightInVideo,
                validBase.translateX,
                validBase.translateY,
                validBase.scale,
                validBase.rotation,
                validBase.startTime,
                validBase.endTime,
                validBase.isManuallyClipped,
                validBase.uiStartTime,
                validBase.uiEndTime,
                validBase.visible,
                validBase.alpha,
                validBase.highlightState,
                validBase.stickerSource,
                validBase.keyframes,
                validBase.enableNLEChange);

        // The lyric fields, including the nested text and info sticker lists, are handed over as
        // they stand; only the base model is new.
        return original.copy(newBase,
                original.uuid,
                original.clipStart,
                original.clipEnd,
                original.musicId,
                original.lyricId,
                original.musicName,
                original.lyricStyleUrs,
                original.selectedFrom,
                original.lyricStyleEffectId,
                original.recommendWidth,
                original.recommendHeight,
                original.initialTrimInfo,
                original.textStickerModels,
                original.infoStickerModels,
                original.fallbackFonts,
                original.enabled);
    }

    @Override
    public final BaseStickerPresenter2<LyricStickerModel> createController(StickerModel model,
            StickerConfig config,
            LifecycleOwner owner) {
        LyricStickerModel typed = (LyricStickerModel) model;

        return new LyricStickerView(
                context,
                typed,
                container,
                config,
                owner,
                stickerStore);
    }

    public LyricStickerComponent(Context ctx,
            FrameLayout container,
            FrameLayout player,
            LifecycleOwner lifecycle,
            StickerCallbacks callbacks,
            ServiceLocator serviceLocator) {

        // The base class is set up first; the session lookup needs only the service locator.
        super(ctx, container, player, lifecycle, callbacks, serviceLocator);

        this.stickerService = (StickerSession) serviceLocator.resolve(
                ClassRefs.kotlinClassOf(StickerSession.class));
    }

    @Override
    public final StickerType4 getStickerType() {
        return StickerType4.LYRIC_STICKER;
    }
}
