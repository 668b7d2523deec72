/*
 * Converts an NLE editor track into multi-edit record data. toRecordDataList keeps slots that have
 * a video segment with a resource, sorts them with SlotComparator and turns each into a segment
 * record through toSegmentRecordData. buildRecordData wraps such a list in a
 * MultiEditVideoRecordData with summed duration, positional keys and optionally recomputed
 * lengths. toEditVideoSegment builds a standalone EditVideoSegment from one slot. Segment start
 * and end times are NLE times divided by 1000, in milliseconds, while videoLength and audioLength
 * are kept in microseconds.
 */
package app.ui;

import Y.SlotComparator;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MusicSyncData;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class MultiEditRecordConverter {
    /**
     * Returns null for an empty list. endTime is the sum of each segment's end minus start, so
     * segments [1000, 3000] and [0, 500] give 2500; startTime is always 0.
     */
    public static final MultiEditVideoRecordData buildRecordData(List<? extends MultiEditVideoSegmentRecordData> recordSegmentList, boolean updateLengths, VideoPublishEditModel videoPublishEditModel, NLEModel nleModel) {
        if (recordSegmentList.isEmpty()) {
            return null;
        }
        MultiEditVideoRecordData multiEditVideoRecordData = new MultiEditVideoRecordData();
        long totalDuration = 0L;
        multiEditVideoRecordData.startTime = 0L;
        multiEditVideoRecordData.setThreadSafeSegmentDataList((List) recordSegmentList);
        multiEditVideoRecordData.fromAdvancedEdit = true;
        for (MultiEditVideoSegmentRecordData segmentData : recordSegmentList) {
            totalDuration += segmentData.getEndTime() - segmentData.getStartTime();
        }
        multiEditVideoRecordData.endTime = totalDuration;
        EditorProNleSync.INSTANCE.getClass();
        // When set, segment lengths are kept as-is instead of being scaled by speed
        int flagValue;
        // Raw lengths apply when KeepRawLengthSetting is on, the model is a template, or
        // TemplateRawLengthSetting is on and the edit comes from create template; every other case
        // divides by speed.
        if (!(Boolean) KeepRawLengthSetting.setting.getValue() && !TemplateModelChecker.isTemplateModel(nleModel)
                && (!(Boolean) TemplateRawLengthSetting.setting.getValue() || !EditorProNleSync.isFromCreateTemplate(videoPublishEditModel))) {
            flagValue = 0;
        } else {
            flagValue = 1;
        }
        // The loop reads the list back from segmentDataList after setThreadSafeSegmentDataList
        // instead of using the argument, and does nothing if that field is null.
        List<MultiEditVideoSegmentRecordData> absoluteOrNot = multiEditVideoRecordData.segmentDataList;
        if (absoluteOrNot != null) {
            int index = 0;
            for (Object obj : absoluteOrNot) {
                int i = index + 1;
                // index only goes negative after wrapping past Integer.MAX_VALUE, which is when
                // throwIndexOverflow is called.
                if (index < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                MultiEditVideoSegmentRecordData videoItem = (MultiEditVideoSegmentRecordData) obj;
                // videoKey becomes the segment's position counting from 0, overwriting any earlier
                // key.
                videoItem.videoKey = index;
                if (updateLengths) {
                    // (end - start) * 1000 turns the millisecond span into microseconds. Example:
                    // a span of 2000 at speed 2.0 gives 2,000,000, stored as 1,000,000 when
                    // scaling and as 2,000,000 when raw lengths apply; audio uses audioSpeed the
                    // same way.
                    long videoMillis = (videoItem.getEndTime() - videoItem.getStartTime()) * 1000L;
                    videoItem.videoLength = flagValue != 0 ? videoMillis : (long) (videoMillis / videoItem.getVideoSpeed());
                    videoItem.audioLength = flagValue != 0 ? videoMillis : (long) (videoMillis / videoItem.audioSpeed);
                }
                index = i;
            }
        }
        multiEditVideoRecordData.isSingleVideo = recordSegmentList.size() == 1;
        return multiEditVideoRecordData;
    }

    /**
     * Returns null when the slot has no video segment or that segment has no AV resource; width
     * and height are the values toSegmentRecordData also stores as width and height.
     */
    public static final EditVideoSegment toEditVideoSegment(NLETrackSlot nLETrackSlot) {
        NLESegmentVideo videoSegment = NLESegmentVideo.LJJIIZ(nLETrackSlot.LJIJJLI());
        if (videoSegment == null) {
            return null;
        }
        NLEResourceNode nLEResourceNode = NLEResourceAV.LJIILJJIL(videoSegment.LIZIZ());
        if (nLEResourceNode == null) {
            return null;
        }
        long j = 1000;
        // Duration is the resource duration divided by 1000 when positive, otherwise end over 1000
        // minus start over 1000, each divided separately. Example: duration 0, start 1,000,000 and
        // end 5,000,000 give 4000.
        EditVideoSegment editVideoSegment = new EditVideoSegment(nLEResourceNode.LIZJ(), null, new VideoFileInfo((int) nLEResourceNode.LJI(), (int) nLEResourceNode.LIZIZ(), nLEResourceNode.getDuration() / j > 0L ? nLEResourceNode.getDuration() / j : (videoSegment.LJIIZILJ() / j) - (videoSegment.LJIJ() / j), -100, 0, -1, -1, -1, -100));
        // Unlike toSegmentRecordData, the cut info keeps the signed speed; rotation is negated and
        // truncated to int in both.
        editVideoSegment.setVideoCutInfo(new VideoCutInfo((videoSegment.LJIJ() / j), (videoSegment.LJIIZILJ() / j), videoSegment.getSpeed(), (int) -nLETrackSlot.getRotation()));
        return editVideoSegment;
    }

    /**
     * toSegmentRecordData dereferences the slot's video segment without checks, so slots lacking a
     * segment, a video segment or a segment resource are dropped first.
     */
    public static final List<MultiEditVideoSegmentRecordData> toRecordDataList(NLETrack nLETrack, NLEModel nLEModel, boolean withMusicSync) {
        ArrayList<MultiEditVideoSegmentRecordData> recordList = new ArrayList<>();
        List slotList = IterableUtils.toList(nLETrack.LJIILLIIL());
        ArrayList filteredSlots = new ArrayList<>();
        for (Object obj : slotList) {
            NLETrackSlot segment = (NLETrackSlot) obj;
            if (segment.LJIJJLI() != null && NLESegmentVideo.LJJIIZ(segment.LJIJJLI()) != null && segment.LJIJJLI().LIZIZ() != null) {
                filteredSlots.add(obj);
            }
        }
        for (NLETrackSlot segment2 : (List<NLETrackSlot>) IterableUtils.sortedWith(new SlotComparator(59), filteredSlots)) {
            recordList.add(toSegmentRecordData(nLEModel, segment2, withMusicSync));
        }
        return recordList;
    }

    public static final MultiEditVideoSegmentRecordData toSegmentRecordData(NLEModel nLEModel, NLETrackSlot nLETrackSlot, boolean withMusicSync) {
        NLESegmentVideo videoSegment = NLESegmentVideo.LJJIIZ(nLETrackSlot.LJIJJLI());
        NLEResourceNode nLEResourceNode = NLEResourceAV.LJIILJJIL(videoSegment.LIZIZ());
        // A zero resource duration is looked up by path and type, converted to milliseconds and
        // then microseconds, and written back onto the resource node itself.
        if (nLEResourceNode.getDuration() == 0L) {
            String resourcePath = nLEResourceNode.LIZJ();
            ResourceType resourceType = nLEResourceNode.LJFF();
            ApplicationProvider.getApplication();
            nLEResourceNode.setDuration(TimeUnit.MILLISECONDS.toMicros(TimeUtils.toMillis(TimelineQueries.findResourceOfType(resourcePath, resourceType).duration)));
        }
        MultiEditVideoSegmentRecordData multiEditVideoSegmentRecordData = new MultiEditVideoSegmentRecordData();
        multiEditVideoSegmentRecordData.draftVideoPath = nLEResourceNode.LIZJ();
        multiEditVideoSegmentRecordData.width = (int) nLEResourceNode.LJI();
        multiEditVideoSegmentRecordData.height = (int) nLEResourceNode.LIZIZ();
        // Both lengths start as the full resource duration in microseconds, not the trimmed span.
        multiEditVideoSegmentRecordData.audioLength = multiEditVideoSegmentRecordData.videoLength = nLEResourceNode.getDuration();
        long j = 1000;
        multiEditVideoSegmentRecordData.setStartTime(videoSegment.LJIJ() / j);
        multiEditVideoSegmentRecordData.setEndTime(videoSegment.LJIIZILJ() / j);
        // Speeds are stored as absolute values, so -2.0 becomes 2.0; audioSpeed may later be
        // overwritten by the origin audio segment's signed speed.
        multiEditVideoSegmentRecordData.setVideoSpeed(Math.abs(videoSegment.getSpeed()));
        multiEditVideoSegmentRecordData.audioSpeed = Math.abs(videoSegment.getSpeed());
        multiEditVideoSegmentRecordData.rotate = (int) -nLETrackSlot.getRotation();
        multiEditVideoSegmentRecordData.videoPath = nLEResourceNode.LIZJ();
        multiEditVideoSegmentRecordData.isMute = videoSegment.LJIJI() == 0.0F;
        // An aigc_info extra that fails to parse leaves aigcInfo null; without the extra, aigcInfo
        // is not assigned here.
        String str = nLETrackSlot.getExtra("aigc_info");
        if (str != null) {
            AIGCInfo.Companion.getClass();
            multiEditVideoSegmentRecordData.aigcInfo = AigcInfoParser.parseAigcInfo(str);
        }
        resolveAudio:
        {
            // First choice is the origin audio track: its slot at this slot's realigned index
            // supplies audio speed and path, taking LJIILJJIL when rewound and LIZIZ otherwise.
            if (OriginAudioTrackKt.findOriginTrack(nLEModel) != null) {
                int realignedIndex = TrackSlotIndexer.getRealignedIndex(nLEModel, nLETrackSlot);
                NLETrack findOriginTrack = OriginAudioTrackKt.findOriginTrack(nLEModel);
                if (findOriginTrack != null) {
                    NLETrackSlot audioSlot = findOriginTrack.LJIILJJIL(realignedIndex);
                    if (audioSlot != null) {
                        NLESegmentAudio segmentAudio = NLESegmentAudio.LJ(audioSlot.LJIJJLI());
                        if (segmentAudio != null) {
                            multiEditVideoSegmentRecordData.audioSpeed = segmentAudio.getSpeed();
                            if (segmentAudio.getRewind()) {
                                multiEditVideoSegmentRecordData.audioPath = segmentAudio.LJIILJJIL().LIZJ();
                            } else {
                                multiEditVideoSegmentRecordData.audioPath = segmentAudio.LIZIZ().LIZJ();
                            }
                        }
                        // Once an origin audio slot exists the block ends here, even if that slot
                        // has no audio segment, which leaves audioPath unset.
                        break resolveAudio;
                    }
                }
            }
            // Without an origin audio slot, only non-image video slots take audio from their own
            // segment; an image-to-video effect on a VIDEO resource, or any other slot, gets an
            // empty audio path.
            if (!TimelineQueries.isImageResourceType(nLETrackSlot) && TimelineQueries.isVideoTrackSlot(nLETrackSlot)) {
                MagicSlotUtils.INSTANCE.getClass();
                if (MagicSlotUtils.findI2VEffect(nLETrackSlot) != null) {
                    NLESegment segment = nLETrackSlot.LJIJJLI();
                    NLEResourceNode segmentResource;
                    ResourceType segmentResourceType;
                    if (segment != null && (segmentResource = segment.LIZIZ()) != null) {
                        segmentResourceType = segmentResource.LJFF();
                    } else {
                        segmentResourceType = null;
                    }
                    if (segmentResourceType == ResourceType.VIDEO) {
                        multiEditVideoSegmentRecordData.audioPath = "";
                        break resolveAudio;
                    }
                }
                if (videoSegment.getRewind()) {
                    multiEditVideoSegmentRecordData.audioPath = videoSegment.LJIILJJIL().LIZJ();
                } else {
                    multiEditVideoSegmentRecordData.audioPath = videoSegment.LIZIZ().LIZJ();
                }
            } else {
                multiEditVideoSegmentRecordData.audioPath = "";
            }
        }
        // With music sync, the trimmed range moves into MusicSyncData and the record is reset to
        // cover the whole clip. Example: start 2000, end 5000 and videoLength 10,000,000 give
        // start 0, end 10000 and MusicSyncData(2000, 5000, 10000).
        if (withMusicSync) {
            if (multiEditVideoSegmentRecordData.musicSyncData == null) {
                Pair<Long, Long> cropTime = new Pair<>(multiEditVideoSegmentRecordData.getStartTime(), multiEditVideoSegmentRecordData.getEndTime());
                multiEditVideoSegmentRecordData.setStartTime(0L);
                TimeUnit timeUnit = TimeUnit.MICROSECONDS;
                multiEditVideoSegmentRecordData.setEndTime(timeUnit.toMillis(multiEditVideoSegmentRecordData.videoLength));
                multiEditVideoSegmentRecordData.musicSyncData = new MusicSyncData(((Number) cropTime.getFirst()).longValue(), ((Number) cropTime.getSecond()).longValue(), timeUnit.toMillis(multiEditVideoSegmentRecordData.videoLength));
            }
            return multiEditVideoSegmentRecordData;
        }
        multiEditVideoSegmentRecordData.musicSyncData = null;
        return multiEditVideoSegmentRecordData;
    }
}
