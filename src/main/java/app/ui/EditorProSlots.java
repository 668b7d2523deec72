/*
 * Turns recorded media items into timeline slots of an NLE editing model and keeps each video
 * slot's paired origin-audio slot in step. buildSlots creates one video slot per item with
 * non-zero duration, inserts it into the given track, copies tagged effects and filters from a
 * reference slot and, when the item has an audio path, calls addOriginAudioTrack to place a
 * matching slot on the layer-0 origin audio track. updateSlot rewrites an existing slot from a new
 * item, recomputing its source range and end time under the ENABLE_CURVE_SPEED setting, and then
 * adds, updates or drops the linked audio slot. configureAudio fills an audio segment from an item
 * for both paths. Item durations arrive in milliseconds and are stored in microseconds, and a
 * video slot is linked to its audio slot by the original_audio_uuid extra.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class EditorProSlots {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Create a slot for each media item with a non-zero duration, inserting them into the track starting at index.
     */
    public static List buildSlots(List list, int index, NLEModel draft, NLETrack videoTrack, NLETrackSlot defaultSlot) {
        int insertIndex = index;
        ArrayList result = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RecordMediaData item = (RecordMediaData)iterator.next();
            String resourcePath = item.path;
            // Items with zero duration are skipped before anything is built, and they do not use
            // up an insert index.
            if (item.duration == 0L) continue;

            String audioPath = item.audioPath;
            // An audio path counts only when it is non-null and non-empty; this decides the volume
            // call below and whether an origin audio slot is created.
            boolean hasAudio = !(audioPath == null || audioPath.length() == 0);

            NLETrackSlot newSlot = new NLETrackSlot();
            NLESegmentVideo segment = new NLESegmentVideo();
            NLEResourceAV resource = new NLEResourceAV();
            resource.LJIIL(item.isVideo ? ResourceType3.VIDEO : ResourceType3.IMAGE);
            // Millisecond durations become microseconds here, so 2500 ms gives 2,500,000.
            resource.setDuration(TimeUnit.MILLISECONDS.toMicros(item.duration));
            Integer width = item.width;
            // Width and height are passed on only when the item has them; a null leaves the
            // resource without that call.
            if (width != null) {
                resource.LJIILIIL(width.intValue());
            }
            Integer height = item.height;
            if (height != null) {
                resource.LJII(height.intValue());
            }
            resource.LJIIIIZZ(resourcePath);
            resource.LJIJ(hasAudio);

            segment.LJIJJ(resource);
            segment.LJJIIJ(0L);

            // The segment range runs from 0 to the whole clip, and the slot end time gets the same
            // microsecond value.
            long endTimeMicroSec = TimeUnit.MILLISECONDS.toMicros(item.duration);
            segment.LJJIII(endTimeMicroSec);
            newSlot.setEndTime(endTimeMicroSec);

            segment.LJJII(true);

            // Items with audio go through TimelineQueries.setDefaultVolume, while silent items get
            // 0.0f passed to LJJIIJZLJL.
            if (hasAudio) {
                TimelineQueries.setDefaultVolume(segment);
            } else {
                segment.LJJIIJZLJL(0.0f);
            }

            TimelineUtils.setBlackCanvas(segment);
            newSlot.LJJIZ(segment);

            // Copy editor pro video effects from the reference slot
            if (defaultSlot != null) {
                // Only reference nodes whose editor_pro_effect_category extra is non-null and not
                // blank are copied; all others are ignored.
                List effectNodes = defaultSlot.LJJIIJZLJL();
                ArrayList videoEffects = new ArrayList();
                for (Object o : effectNodes) {
                    String category = ((NLENode)o).getExtra("editor_pro_effect_category");
                    if (category != null && !StringsKt.isBlank((CharSequence)category)) {
                        videoEffects.add(o);
                    }
                }
                for (NLENode node : (ArrayList<NLENode>) videoEffects) {
                    // Each copy comes from deepClone(true) of a reference node; nodes for which
                    // NLEVideoEffect.LIZ returns null are skipped, and is_editorpro_effect is set
                    // only when at least one effect is added.
                    NLEVideoEffect effect = NLEVideoEffect.LIZ(node.deepClone(true));
                    if (effect != null) {
                        newSlot.LJFF(effect);
                        newSlot.setExtra("is_editorpro_effect", "1");
                    }
                }

                // Copy editor pro filters from the reference slot
                List filterNodes = defaultSlot.LJIJI();
                ArrayList videoFilters = new ArrayList();
                for (Object o : filterNodes) {
                    String category = ((NLENode)o).getExtra("editor_pro_effect_category");
                    if (category != null && !StringsKt.isBlank((CharSequence)category)) {
                        videoFilters.add(o);
                    }
                }
                for (NLENode node : (ArrayList<NLENode>) videoFilters) {
                    // Filters follow the same rule as effects, using NLEFilter.LIZ on a deep clone
                    // and adding through LIZIZ.
                    NLEFilter filter = NLEFilter.LIZ(node.deepClone(true));
                    if (filter != null) {
                        newSlot.LIZIZ(filter);
                        newSlot.setExtra("is_editorpro_effect", "1");
                    }
                }
            }

            // Marks the slot with the RecordFromEditorPro source type as a numeric string.
            newSlot.setExtra("slot_extra_source_type", String.valueOf(SourceType4.RecordFromEditorPro.getValue()));

            TimeSpeedModelExtension speedExtension = item.timeSpeedModel;
            if (speedExtension != null) {
                String identityKey = speedExtension.getIdentityKey();
                // The speed model's identity key is copied only when it is non-empty.
                if (identityKey != null && identityKey.length() > 0) {
                    newSlot.setExtra("extra_identity_key", speedExtension.getIdentityKey());
                }
            }

            // The video slot is inserted before the audio step runs, so addOriginAudioTrack reads
            // this slot's times after the insertion.
            videoTrack.LJ(newSlot, insertIndex);

            audioPath = item.audioPath;
            // This is the same test as hasAudio above.
            if ((audioPath == null || audioPath.length() == 0 ? 1 : 0) == 0) {
                int audioInsertIndex = 0;
                newSlot.setExtra("has_origin_audio_slot", "true");
                // With no origin track yet, the audio slot goes in at index 0; otherwise
                // AudioTrackSync.getRealignIndex supplies the index.
                if (OriginAudioTrackKt.findOriginTrack(draft) != null) {
                    audioInsertIndex = AudioTrackSync.getRealignIndex(draft, newSlot);
                }
                addOriginAudioTrack(draft, item, newSlot, audioInsertIndex);
            } else {
                newSlot.setExtra("has_origin_audio_slot", "false");
            }

            // The index only advances after a slot is added, so kept items land next to each
            // other: starting at 3 with items A (0 ms), B and C, B goes to 3 and C to 4.
            insertIndex++;
            result.add(new Pair(newSlot, item));
        }
        return result;
    }

    /**
     * Add or reuse an audio track for the origin audio of a media item.
     */
    public static void addOriginAudioTrack(NLEModel draft, RecordMediaData item, NLETrackSlot existingSlot, int index) {
        String audioPath = item.audioPath;
        // Returns without any change when there is no audio path.
        if (audioPath == null || audioPath.length() == 0) return;

        // Find the existing origin audio track on layer 0
        NLETrack audioTrack = null;
        // The first origin track on layer 0 is used, and origin tracks on other layers are passed
        // over.
        Iterator iter = ((ArrayList) OriginAudioTrackKt.getOriginTracks(draft)).iterator();
        while (iter.hasNext()) {
            NLETrack track = (NLETrack)iter.next();
            if (track.getLayer() != 0) continue;
            audioTrack = track;
            break;
        }

        if (audioTrack == null) {
            // When no layer-0 origin track exists, a new track is passed false through LJJIFFI,
            // tagged with AudioTrackType ORIGIN and added to the draft.
            audioTrack = new NLETrack();
            audioTrack.LJJIFFI(false);
            audioTrack.setExtra("AudioTrackType", "ORIGIN");
            draft.addTrack(audioTrack);
        }

        NLETrackSlot audioSlot = new NLETrackSlot();
        NLESegmentAudio audioSegment = new NLESegmentAudio();
        configureAudio(item, audioSegment);
        audioSlot.LJJIZ(audioSegment);
        // The audio slot starts where the video slot starts; the end is copied only when it is
        // non-zero.
        audioSlot.setStartTime(existingSlot.getStartTime());
        if (existingSlot.getEndTime() != 0L) {
            audioSlot.setEndTime(existingSlot.getEndTime());
        }
        audioSlot.setExtra("original_audio_speed_rate", "1.0");
        // Stores the new audio slot's UUID on the video slot so later updates can find the pair.
        existingSlot.setExtra("original_audio_uuid", audioSlot.getUUID());

        // The index comes from the caller: a realign index or 0 from buildSlots, or the main-track
        // position from updateSlot.
        audioTrack.LJ(audioSlot, index);
    }

    /**
     * Update an existing track slot with new media data.
     */
    public static void updateSlot(RecordMediaData item, NLETrackSlot slot, NLEModel draft, boolean isReplaceMode) {
        String resourcePath;
        NLESegmentVideo newSegment;
        // Only replace mode looks up the linked audio slot; otherwise both values are null, so the
        // audio update and the audio removal below both find nothing.
        Pair aligned = isReplaceMode
            ? AudioTrackSync.getRealignedPair(draft, slot)
            : new Pair(null, null);
        NLETrackSlot audioSlot = (NLETrackSlot)aligned.getFirst();
        aligned.getSecond();

        resourcePath = item.path;
        String audioPath = item.audioPath;
        // Same result as a plain check that the audio path is non-empty.
        boolean hasAudio = ((audioPath == null || audioPath.length() == 0 ? 1 : 0) ^ 1) != 0;

        // The slot's measured length on the timeline, in microseconds, held as a float.
        float durationDiff = (float)(slot.getMeasuredEndTime() - slot.getMeasuredStartTime()) * 1.0f;
        // Trimming applies to videos whose length differs from the slot by at least 10 ms: a slot
        // of 5,000,000 µs gives 5000 ms, and an item of 5020 ms differs by 20, so needsTrim is
        // true.
        boolean needsTrim = (item.isVideo &&
            (float)Math.abs(durationDiff / (float)1000 - (float)item.duration) >= 10.0f);

        NLENode clonedVideo = slot.LJIJJLI();
        // Edits are made on a deep clone of the slot's current segment and set back on the slot
        // further down; if there is no node or the wrap returns null, the slot receives null.
        NLESegmentVideo video = NLESegmentVideo.LJJIIZ(clonedVideo != null ? clonedVideo.deepClone() : null);
        if (video != null) {
            // Slots with an alpha split have their resource's split type set to NONE.
            if (TimelineQueries.hasAlphaSplit(slot)) {
                NLEResourceNode resNode = video.LIZIZ();
                if (resNode != null) {
                    AlphaSplitType splitType = AlphaSplitType.NONE;
                    NLEEditorJniJNI.NLEResourceNode_setAlphaSplitType(resNode.LIZ, resNode, splitType.swigValue());
                }
            }
            NLEResourceAV resourceAV = video.LJFF();
            if (resourceAV != null) {
                // A video takes the item's duration, while an image keeps the slot's measured
                // length so its timeline span is unchanged.
                resourceAV.LJIIL(item.isVideo ? ResourceType3.VIDEO : ResourceType3.IMAGE);
                if (item.isVideo) {
                    resourceAV.setDuration(TimeUnit.MILLISECONDS.toMicros(item.duration));
                } else {
                    resourceAV.setDuration((long) durationDiff);
                }

                Integer w = item.width;
                if (w != null) {
                    resourceAV.LJIILIIL(w.intValue());
                }
                Integer h = item.height;
                if (h != null) {
                    resourceAV.LJII(h.intValue());
                }

                resourceAV.LJIIIIZZ(resourcePath);
                // Outside replace mode this passes true whatever the audio path is.
                resourceAV.LJIJ(hasAudio || !isReplaceMode);

                // Trim example: clipStart 2000 ms gives 2,000,000 µs, the end becomes video.LJIJ()
                // plus the slot length, and if that passes the resource duration, say 6,000,000,
                // the end is clamped to 6,000,000.
                if (needsTrim) {
                    Long clipStart = item.clipStart;
                    long clipStartMicros = TimeUnit.MILLISECONDS.toMicros(clipStart != null ? clipStart.longValue() : 0L);
                    video.LJJIIJ(clipStartMicros);
                    video.LJJIII(video.LJIJ() + (long)durationDiff);
                    if (video.LJIIZILJ() > resourceAV.getDuration()) {
                        video.LJJIII(resourceAV.getDuration());
                    }
                } else {
                    video.LJJIIJ(0L);
                    video.LJJIII(resourceAV.getDuration());
                }
            }

            TimelineUtils.setBlackCanvas(video);
            slot.LJJIJLIJ(null);

            // With the curve speed setting on, the range set above is replaced by the full
            // resource duration in both branches.
            if (((Boolean)SettingsManager3.get(SettingKey.ENABLE_CURVE_SPEED, Boolean.FALSE)).booleanValue()) {
                TimeSpeedModelExtension speedModel = item.timeSpeedModel;
                // A non-1.0 speed is dropped: abs speed 1.0, LIZLLL is called, the curve speed
                // extras are removed, and the slot spans the full resource duration.
                if (speedModel != null && speedModel.getSpeed() != 1.0) {
                    video.setAbsSpeed(1.0f);
                    video.LIZLLL();
                    slot.removeExtraWithKey("ep_curve_speed_resource_id");
                    slot.removeExtraWithKey("ep_curve_speed_name");
                    slot.removeExtraWithKey("ep_curve_speed_english_name");
                    NLEResourceNode resNode = video.LIZIZ();
                    long duration = resNode != null ? resNode.getDuration() : 0L;
                    video.LJJIIJ(0L);
                    video.LJJIII(duration);
                    slot.setEndTime(slot.getStartTime() + duration);
                } else {
                    NLEResourceNode resNode = video.LIZIZ();
                    long duration = resNode != null ? resNode.getDuration() : 0L;
                    video.LJJIIJ(0L);
                    video.LJJIII(duration);
                    // The slot length is the range divided by the segment speed, so a 6,000,000 µs
                    // range at speed 2.0 gives 3,000,000 µs.
                    long slotDuration = (long)((video.LJIIZILJ() - video.LJIJ()) / TimelineQueries.getVideoSpeed(video));
                    slot.setEndTime(slot.getStartTime() + slotDuration);
                }
            } else {
                video.setAbsSpeed(1.0f);
                // With the setting off, the speed is forced to 1.0 and the slot length comes from
                // the segment's own duration.
                slot.setEndTime(slot.getStartTime() + video.getDuration());
            }

            video.LJJIL(null);
            video.LJJIJLIJ(null);
            newSegment = video;
        } else {
            newSegment = null;
        }
        // Swaps the edited clone, or null, into the slot.
        slot.LJJIZ(newSegment);

        slot.setExtra("slot_extra_source_type", String.valueOf(SourceType4.RecordFromEditorPro.getValue()));

        TimeSpeedModelExtension speedModel = item.timeSpeedModel;
        String identityKey;
        // The identity key is set when present and removed otherwise, so no key from the previous
        // item stays behind.
        if (speedModel != null && (identityKey = speedModel.getIdentityKey()) != null && identityKey.length() > 0) {
            slot.setExtra("extra_identity_key", item.timeSpeedModel.getIdentityKey());
        } else {
            slot.removeExtraWithKey("extra_identity_key");
        }

        // These speed extras are cleared on every update whatever the new item carries.
        slot.removeExtraWithKey("is_editor_pro_speed_used");
        slot.removeExtraWithKey("is_editorpro_adjust_video_speed");
        slot.removeExtraWithKey("adjust_video_speed_duration");
        slot.removeExtraWithKey("enter_video_speed_time");

        // An origin audio slot is kept only when the new item has audio and the call is in replace
        // mode.
        if (hasAudio && isReplaceMode) {
            slot.setExtra("has_origin_audio_slot", "true");

            if (audioSlot != null) {
                // Update existing origin audio slot
                NLENode audioClone = audioSlot.LJIJJLI();
                // The audio segment is also edited as a deep clone; if it cannot be wrapped, the
                // audio slot is left unchanged.
                NLESegmentAudio audioSegment = NLESegmentAudio.LJ(audioClone != null ? audioClone.deepClone() : null);
                if (audioSegment != null) {
                    // configureAudio replaces the resource and source range of the cloned segment
                    // with the new item's values.
                    configureAudio(item, audioSegment);

                    if (((Boolean)SettingsManager3.get(SettingKey.ENABLE_CURVE_SPEED, Boolean.FALSE)).booleanValue()) {
                        TimeSpeedModelExtension audioSpeedModel = item.timeSpeedModel;
                        if (audioSpeedModel != null && audioSpeedModel.getSpeed() != 1.0) {
                            audioSegment.setAbsSpeed(1.0f);
                            audioSegment.LIZLLL();
                            audioSlot.removeExtraWithKey("ep_curve_speed_resource_id");
                            audioSlot.removeExtraWithKey("ep_curve_speed_name");
                            audioSlot.removeExtraWithKey("ep_curve_speed_english_name");
                        }
                    }

                    audioSlot.LJJIZ(audioSegment);

                    // End time: a non-1.0 speed uses the full audio resource, speed 1.0 divides
                    // the range by the audio speed, and with the setting off the segment duration
                    // is used.
                    if (((Boolean)SettingsManager3.get(SettingKey.ENABLE_CURVE_SPEED, Boolean.FALSE)).booleanValue()) {
                        TimeSpeedModelExtension audioSpeedModel = item.timeSpeedModel;
                        double speed = audioSpeedModel != null ? audioSpeedModel.getSpeed() : 1.0;
                        NLEResourceNode audioResNode = audioSegment.LIZIZ();
                        long audioDuration = audioResNode != null ? audioResNode.getDuration() : 0L;
                        audioSegment.LJJIIJ(0L);
                        audioSegment.LJJIII(audioDuration);

                        if (speed != 1.0) {
                            audioSlot.setEndTime(audioSlot.getStartTime() + audioDuration);
                        } else {
                            long audioSlotDuration = (long)((audioSegment.LJIIZILJ() - audioSegment.LJIJ()) / TimelineQueries.getAudioSpeed(audioSegment));
                            audioSlot.setEndTime(audioSlot.getStartTime() + audioSlotDuration);
                        }
                    } else {
                        audioSlot.setEndTime(audioSlot.getStartTime() + audioSegment.getDuration());
                    }
                }
            } else {
                // Create new audio slot to preserve origin audio
                NLETrack mainTrack = draft.getMainTrack();
                // A new audio slot is placed at the video slot's main-track position, but only if
                // that position lies in 0 up to the slot count; otherwise no audio slot is added.
                Integer slotIndex = mainTrack != null ? mainTrack.LJIILL(slot) : null;
                NLETrack mainTrack2 = draft.getMainTrack();
                int totalSlots = mainTrack2 != null ? mainTrack2.LJIILLIIL().size() : 0;
                if (slotIndex != null && slotIndex.intValue() >= 0 && slotIndex.intValue() < totalSlots) {
                    addOriginAudioTrack(draft, item, slot, slotIndex.intValue());
                }
            }
        } else {
            // Remove origin audio slot
            if (audioSlot != null) {
                // The linked audio slot is taken off the origin track when the new item has no
                // audio.
                NLETrack originTrack = OriginAudioTrackKt.findOriginTrack(draft);
                if (originTrack != null) {
                    originTrack.LJIL(audioSlot);
                }
            }
            slot.setExtra("has_origin_audio_slot", "false");
        }
    }

    /**
     * Configure an audio segment from a media item.
     */
    public static void configureAudio(RecordMediaData item, NLESegmentAudio audio) {
        NLEResourceAV resource = new NLEResourceAV();
        // A fresh audio resource is built on every call, with the item's duration in microseconds
        // and its audio path.
        resource.LJIIL(ResourceType3.AUDIO);
        resource.setDuration(TimeUnit.MILLISECONDS.toMicros(item.duration));
        resource.LJIIIIZZ(item.audioPath);
        audio.LJIJJ(resource);
        TimelineQueries.setDefaultVolume(audio);

        Long sourceTimeRangeStart = item.clipStart;
        // The source start comes from clipStart, defaulting to 0 when it is null.
        long sourceStart = TimeUnit.MILLISECONDS.toMicros(sourceTimeRangeStart != null ? sourceTimeRangeStart.longValue() : 0L);
        audio.LJJIIJ(sourceStart);

        Long sourceTimeRangeEnd = item.clipEnd;
        // A null or zero clipEnd falls back to the full duration, so 3000 ms gives 3,000,000 µs;
        // clipEnd 1500 gives 1,500,000.
        long sourceEnd = (sourceTimeRangeEnd == null || sourceTimeRangeEnd.longValue() == 0L)
            ? TimeUnit.MILLISECONDS.toMicros(item.duration)
            : TimeUnit.MILLISECONDS.toMicros(sourceTimeRangeEnd.longValue());
        audio.LJJIII(sourceEnd);
        // Audio segments get false here, where buildSlots passes true to the same call for video
        // segments.
        audio.LJJII(false);

        // The speed is forced to 1.0 only when curve speed is disabled; when it is enabled,
        // updateSlot sets it.
        if (!((Boolean)SettingsManager3.get(SettingKey.ENABLE_CURVE_SPEED, Boolean.FALSE)).booleanValue()) {
            audio.setAbsSpeed(1.0f);
        }
    }
}
