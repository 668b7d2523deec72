/*
 * Brings every track in an NLE model down to the shortest track duration. computeTargetDuration
 * picks the shortest duration among media flagged by LJIILIIL(). compile moves each slot's end
 * time, and passes the same value to each slot segment's LJJIII, before setting the model
 * duration.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class CameraLayoutMinDurationStrategy implements CompileStrategy {
    @Override
    public final String getTag() {
        return "CameraLayoutMediaDurationStrategy_MinDuration";
    }

    @Override
    public final long computeTargetDuration(List<? extends MediaModel> mediaModels) {
        List<MediaModel> copiedList = ListUtils17.copyList(mediaModels);
        Long min = null;

        for(MediaModel model: copiedList) {
            // Unflagged models count as Long.MAX_VALUE, so they never win; e.g. 4000 flagged, 9000
            // unflagged and 6000 flagged give 4000.
            long aLong = model.LJIILIIL() ? model.duration : Long.MAX_VALUE;
            if (min == null) {
                min = aLong;
            } else {
                min = Math.min(min, aLong);
            }
        }

        // An empty list, or one with no flagged model, yields Long.MAX_VALUE; the outer Math.min
        // leaves any value unchanged.
        long minDuration = min != null ? min : Long.MAX_VALUE;
        return Math.min(minDuration, Long.MAX_VALUE);
    }

    @Override
    public final void compile(NLEModel nle) {
        AbstractList tracks = nle.getTracks();
        ArrayList<Long> durationList = new ArrayList();

        // Null tracks and tracks whose duration is null are skipped.
        for(NLETimeSpaceNode track: (AbstractList<NLETimeSpaceNode>) tracks) {
            if (track != null) {
                Long duration = track.getDuration();
                if (duration != null) {
                    durationList.add(duration);
                }
            }
        }

        Long min = null;

        Iterator inner = durationList.iterator();
        while(inner.hasNext()) {
            long tmp = ((Number) inner.next()).longValue();
            if (min == null) {
                min = tmp;
            } else if (min > tmp) {
                min = tmp;
            }
        }

        // With no durations collected, the model is left untouched.
        Long minDuration = min;
        if (minDuration != null) {
            long finalDuration = minDuration;
            ToolsLog.info(
                    LogTag5.level,
                    this.getTag(),
                    "processMediaList: minDuration = " + finalDuration
            );

            List<NLETrack> tracksNew = ListUtils17.copyList(nle.getTracks());
            Iterator<NLETrack> trackIterator = tracksNew.iterator();

            while(trackIterator.hasNext()) {
                NLETrack tmpTrack = trackIterator.next();

                Iterator slotIterator = tmpTrack.LJIILLIIL().iterator();

                while(slotIterator.hasNext()) {
                    NLETrackSlot slotTmp = (NLETrackSlot) slotIterator.next();
                    // Only the end time moves; each slot's start time and duration keep their
                    // values.
                    slotTmp.setEndTime(finalDuration);

                    // Failures in the segment step are caught per slot and the wrapped result is
                    // discarded, so one bad slot does not stop the rest.
                    try {
                        NLESegment segment = slotTmp.LJIJJLI();
                        if (segment != null) {
                            NLESegmentAudio audioSegment = NLESegmentVideo.LJJIIZ(segment);
                            if (audioSegment != null) {
                                audioSegment.LJJIII(finalDuration);
                            }
                        }

                        ResultCompat.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable e) {
                        ResultCompat.constructor_impl(new ResultFailure(e));
                    }
                }
                // This sits inside the track loop, so the model duration is written once per
                // track, each time with finalDuration.
                nle.setDuration(finalDuration);
            }
        }
    }
}
