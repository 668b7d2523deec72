/*
 * Applies one sticker's transform to the other lyric stickers of a presenter. It filters out every
 * lyric whose base id matches the given model and rewrites each remaining lyric with the given
 * translation, scale and rotation. It then commits that list through the presenter. Visibility and
 * selection queries always return false, and the layer bounds come from StickerDefaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel;

import java.util.ArrayList;
import java.util.List;

public final class LyricStickerUpdater implements StickerStateAccess {

    public final LyricStickerPresenter2 editor;

    /**
     * Copies the translation, scale and rotation of the given model onto every other
     * lyric sticker and commits the result.
     */
    @Override
    public void applyModel(BaseStickerModel track) {
        // The id of the sticker being moved; lyrics sharing it are left out of the result.
        int targetTrackId = track.getId();

        List<LyricStickerModel> currentLyrics = editor.getLyrics();
        List<LyricStickerModel> siblings = new ArrayList<>();

        // For lyric ids 1, 2 and 3 and a target id of 2, the siblings are 1 and 3. If several
        // lyrics share the target id, all of them are excluded.
        for (LyricStickerModel sticker : currentLyrics) {
            int siblingTrackId = sticker.getBaseStickerModel().getId();
            if (siblingTrackId != targetTrackId) {
                siblings.add(sticker);
            }
        }

        // The list is presized from the sibling count, with 10 as the helper's default.
        List<LyricStickerModel> updatedLyrics = new ArrayList<>(
                CollectionUtils.collectionSizeOrDefault(siblings, 10));

        for (LyricStickerModel sticker : siblings) {
            BaseStickerModel base = sticker.getBaseStickerModel();

            // These four values come from the same track on every pass, so all siblings receive
            // identical values.
            float trackScale = track.getScale();
            float trackRotation = track.getRotation();
            float trackTranslateX = track.getTranslateX();
            float trackTranslateY = track.getTranslateY();

            // Only translateX, translateY, scale and rotation are replaced. Id, layer, geometry,
            // timing, alpha and keyframes stay as they were.
            BaseStickerModel updatedBase = base.copy(
                    base.id,
                    base.zIndex,
                    base.type,
                    base.left,
                    base.top,
                    base.centerX,
                    base.centerY,
                    base.width,
                    base.height,
                    base.containerLeft,
                    base.containerTop,
                    base.containerWidth,
                    base.containerHeight,
                    base.mediaWidth,
                    base.mediaHeight,
                    base.isEmbed,
                    base.compilePath,
                    base.centerXInVideo,
                    base.centerYInVideo,
                    base.widthInVideo,
                    base.heightInVideo,
                    trackTranslateX,
                    trackTranslateY,
                    trackScale,
                    trackRotation,
                    base.startTime,
                    base.endTime,
                    base.isManuallyClipped,
                    base.uiStartTime,
                    base.uiEndTime,
                    base.visible,
                    base.alpha,
                    base.highlightState,
                    base.stickerSource,
                    base.keyframes,
                    base.enableNLEChange);

            // The lyric-specific fields are unchanged; only the base model differs.
            LyricStickerModel updatedSticker = sticker.copy(
                    updatedBase,
                    sticker.uuid,
                    sticker.clipStart,
                    sticker.clipEnd,
                    sticker.musicId,
                    sticker.lyricId,
                    sticker.musicName,
                    sticker.lyricStyleUrs,
                    sticker.selectedFrom,
                    sticker.lyricStyleEffectId,
                    sticker.recommendWidth,
                    sticker.recommendHeight,
                    sticker.initialTrimInfo,
                    sticker.textStickerModels,
                    sticker.infoStickerModels,
                    sticker.fallbackFonts,
                    sticker.enabled);

            updatedLyrics.add(updatedSticker);
        }

        // The committed list holds only the siblings, so the sticker whose id matched is not part
        // of it.
        editor.commitLyricList(updatedLyrics, CommitMode.COMMIT);
    }

    @Override
    public boolean isVisibleAt(int index, boolean skipSelectionCheck) {
        return false;
    }

    @Override
    public boolean isSelectedAt(int index) {
        return false;
    }

    @Override
    public Integer getMinLayer() {
        return StickerDefaults.MIN_LAYER;
    }

    @Override
    public Integer getMaxLayer() {
        return StickerDefaults.maxLayer();
    }

    public LyricStickerUpdater(LyricStickerPresenter2 editor) {
        this.editor = editor;
    }
}
