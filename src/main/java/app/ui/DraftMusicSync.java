/*
 * Copies music facts from a saved draft into static state shared with other editor code. sync does
 * nothing when the draft has no music. Otherwise it may mark a looping sticker as active and
 * records the draft's video duration in MusicDurationUtils.durationCache under a key built from
 * the music's id and timing. In the second loop mode it also flags the music panel as open when
 * the draft's stored loop flag disagrees with what MusicLoopHelper computes now.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.sticker.StickerInfo;
import com.ss.android.ugc.effectmanager.effect.model.EffectLabel;

/**
 * Restores music-related state from a draft
 */
public final class DraftMusicSync {
    public final  AwemeDraft draft;

    public DraftMusicSync(AwemeDraft draft) {
        this.draft = draft;
    }

    public final void sync() {
        AVMusic music = draft.avMusic;
        if (music == null) {
            return;
        }

        // Flag a looping sticker if the loop feature is enabled
        if (MusicLoopFeature.isEnabled() && music.isLoopMusic()) {
            StickerInfo sticker = draft.stickerParams.stickerInfo;
            if (sticker != null) {
                EffectLabel label = sticker.getEffectLabel();
                // Only a label that EffectLabelFilter accepts sets the flag, and nothing here ever
                // clears it.
                if (label != null && EffectLabelFilter.isAllowedLabel(label)) {
                    StickerLoopState.loopStickerActive = true;
                }
            }
        }

        MusicBuzModel musicBuzModel = draft.publishModel.musicBuzModel;
        // The key joins id, begin time, end time, start-from-cut and end-from-cut with
        // underscores. For example, id 42 with 0, 15000, 0 and 15000 gives "42_0_15000_0_15000",
        // so each different trim of the same music gets its own cache entry.
        String cacheKey = StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                        .append(music.getMusicId())
                        .append('_')
                        .append(music.getMusicBeginTime())
                        .append('_')
                        .append(music.getMusicEndTime())
                        .append('_')
                        .append(music.getMusicStartFromCut())
                        .append('_')
                        .append(music.getMusicEndFromCut())
        );
        MusicDurationUtils.durationCache.put(cacheKey, musicBuzModel.videoDuration);

        if (MusicLoopHelper.isLoopMode2()) {
            // This is the same model read at the duration step, read again from the draft.
            MusicBuzModel loopModel = draft.publishModel.musicBuzModel;
            if (loopModel.shouldMusicLoop != MusicLoopHelper.shouldLoopMusic(loopModel)) {
                MusicFollowupState.isMusicPanelOpen = true;
            }
        }
    }
}
