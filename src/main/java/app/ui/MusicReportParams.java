/*
 * Fills music analytics fields on an event from a publish edit model and, when one can be had, its
 * NLE editing model. The multi-music flag and music id list come from the edit model's music list;
 * durations, clip count and the chosen music id then come from the NLE music track's slots, or,
 * when no NLE model can be built, from the single extracted AVMusic and the music list.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class MusicReportParams {

    /**
     * model must be non-null because it is read before any check. EventParams.putInt and putLong
     * take the value first and the key second.
     */
    public static final void fillMusicReport(NLEModel nleModel, VideoPublishEditModel model, EventParams event) {
        NLETrack musicTrack;
        NLEModel nleModel2;

        Object segmentExtra;

        boolean hasExtend = model.hasExtendMusic();
        MusicBuzModel musicBuzModel = model.creativeModel.musicBuzModel;

        List<MusicBuzModel> musicList = MusicIdUtils.getMusicList(musicBuzModel);
        List<String> musicIds = new ArrayList<String>(CollectionUtils.collectionSizeOrDefault(musicList, 10));
        for (MusicBuzModel item : musicList) {
            MusicObject musicObject = item.music;
            // Items without a music object keep their place in the list as null.
            musicIds.add(musicObject != null ? MusicBeanUtilKt.getMusicId(musicObject) : null);
        }

        // "1" only when the edit model reports extended music but PublishEditUtils.hasExtendMusic
        // does not, else "0".
        event.putString("is_multi_music", (hasExtend && !PublishEditUtils.hasExtendMusic(model)) ? "1" : "0");
        event.putString("music_id_list", IterableUtils.joinToString(musicIds, ",", null, null, null, 62));

        // A missing NLE model is rebuilt from the edit model; if that also fails, the fallback
        // below reports from the edit model alone and returns.
        if (nleModel == null) {
            nleModel = PublishEditUtils.buildNleModel(model);
        }
        if (nleModel == null) {
            musicBuzModel = model.creativeModel.musicBuzModel;
            AVMusic avMusic = MusicBeanUtilKt.extractAVMusic(musicBuzModel);
            // The fallback treats the music as one clip: a duration of 30000 gives
            // all_music_duration 30000, music_clip_cnt 1 and music_duration_list "30000".
            if (avMusic != null) {
                event.putInt(avMusic.getDuration(), "all_music_duration");
                event.putInt(1, "music_clip_cnt");
                event.putString("music_duration_list", IterableUtils.joinToString(Collections.singletonList(avMusic.getDuration()), ",", null, null, null, 62));
            }
            if (EditModelChecks.hasMusic(model, null, false)) {
                if (model.hasExtendMusic()) {
                    // Pick the music with the longest duration
                    MusicBuzModel maxDurationMusic = null;
                    Iterator<MusicBuzModel> iterator = MusicIdUtils.getMusicList(model.creativeModel.musicBuzModel).iterator();
                    if (iterator.hasNext()) {
                        maxDurationMusic = iterator.next();
                        if (iterator.hasNext()) {
                            AVMusic firstAvMusic = MusicBeanUtilKt.extractAVMusic(maxDurationMusic);
                            int duration = firstAvMusic != null ? firstAvMusic.getDuration() : 0;
                            // Keeps the first music with the strictly largest duration, a missing
                            // AVMusic counting as 0: durations 30, 45, 45 pick the second.
                            do {
                                MusicBuzModel nextMusic = iterator.next();
                                AVMusic avMusic2 = MusicBeanUtilKt.extractAVMusic(nextMusic);
                                int duration2 = avMusic2 != null ? avMusic2.getDuration() : 0;
                                if (duration < duration2) {
                                    maxDurationMusic = nextMusic;
                                    duration = duration2;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    if (PublishEditUtils.hasExtendMusic(model)) {
                        // With PublishEditUtils.hasExtendMusic true only a non-empty id is
                        // written; otherwise the chosen music's id is written without an emptiness
                        // check.
                        if (maxDurationMusic != null && StringParser.isNotEmpty(MusicIdUtils.getMusicId(maxDurationMusic))) {
                            event.putString("music_id", MusicIdUtils.getMusicId(maxDurationMusic));
                        }
                    } else {
                        if (maxDurationMusic != null) {
                            event.putString("music_id", MusicIdUtils.getMusicId(maxDurationMusic));
                        }
                    }
                }
            }
            return;
        }

        nleModel2 = nleModel;
        musicTrack = EditModelChecks.getMusicTrack(nleModel2);
        // Without a music track nothing beyond the two list fields is written.
        if (musicTrack == null) return;

        List<NLETimeSpaceNode> slots = musicTrack.LJIIZILJ();
        List<NLETimeSpaceNode> filteredSlots = new ArrayList<NLETimeSpaceNode>();
        for (NLETimeSpaceNode slot : slots) {
            // Only enabled slots count toward the durations, total and clip count.
            if (slot.getEnable()) {
                filteredSlots.add(slot);
            }
        }

        List<Long> durations = new ArrayList<Long>(CollectionUtils.collectionSizeOrDefault(filteredSlots, 10));
        for (NLETimeSpaceNode slot : filteredSlots) {
            // Slot durations are microseconds, truncated to milliseconds: enabled slots of 2000000
            // and 3500999 give "2000,3500", total 5500 and count 2.
            durations.add(TimeUnit.MICROSECONDS.toMillis(slot.getDuration()));
        }

        long totalDuration = IterableUtils.sum(durations);
        int slotCount = durations.size();

        event.putLong(totalDuration, "all_music_duration");
        event.putInt(slotCount, "music_clip_cnt");
        event.putString("music_duration_list", IterableUtils.joinToString(durations, ",", null, null, null, 62));

        if (EditModelChecks.hasMusic(model, nleModel2, false)) {
            if (model.hasExtendMusic()) {
                // Pick the slot with the longest duration
                NLETimeSpaceNode maxSlot = null;
                // This search walks every slot, disabled ones included, comparing raw microsecond
                // durations; ties keep the earlier slot.
                Iterator<NLETimeSpaceNode> slotIterator = slots.iterator();
                if (slotIterator.hasNext()) {
                    maxSlot = slotIterator.next();
                    if (slotIterator.hasNext()) {
                        long maxDuration = maxSlot.getDuration();
                        do {
                            NLETimeSpaceNode nextSlot = slotIterator.next();
                            long dur = nextSlot.getDuration();
                            if (maxDuration < dur) {
                                maxSlot = nextSlot;
                                maxDuration = dur;
                            }
                        } while (slotIterator.hasNext());
                    }
                }
                NLETimeSpaceNode longestSlot = maxSlot;
                if (longestSlot != null) {
                    // The chosen slot's ep_audio_music_id extra is cast to String, so it must be a
                    // String or null.
                    segmentExtra = longestSlot.getExtra("ep_audio_music_id");
                } else {
                    segmentExtra = null;
                }
                String epMusicId = (String) segmentExtra;
                // Same rule as the fallback: an empty id is written only when
                // PublishEditUtils.hasExtendMusic is false, and a null id never is.
                if (PublishEditUtils.hasExtendMusic(model)) {
                    if (StringParser.isNotEmpty(epMusicId)) {
                        event.putString("music_id", epMusicId);
                    }
                } else {
                    if (epMusicId != null) {
                        event.putString("music_id", epMusicId);
                    }
                }
            }
        }
    }
}
