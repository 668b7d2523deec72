/*
 * Aligns track durations in an NLE model to one target, the longest video track tied to chosen
 * media. compile sorts tracks into filled ones, whose first slot's resource path is a key of
 * context.mediaMap, and the rest. It goes on only when the filled count reaches the size of
 * context.mediaList and a filled video track exists. Non-filled tracks and filled image tracks are
 * then set to the target through adjustTrack, shorter filled video tracks go to the subclass hook
 * applyTargetDuration, and the model duration is set last.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class BaseDurationStrategy implements CompileStrategy {

    /**
     * Supplies mediaMap, whose keys are matched against track resource paths, and mediaList, whose
     * size is the minimum number of filled tracks compile needs.
     */
    public final CameraLayoutDurationContext context;
    /**
     * Passed to each logDebug call here and returned by getTag.
     */
    public final String tag;

    public BaseDurationStrategy(CameraLayoutDurationContext context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    /**
     * Takes the longest getMediaDuration among models with LJIILIIL() or LJIIJJI() true, or 0 when
     * none qualify; e.g. qualifying 3000 and 5000 plus an unqualified 9000 give 5000.
     */
    @Override
    public long computeTargetDuration(List<? extends MediaModel> mediaModels) {
        List<MediaModel> tmpList = new ArrayList();
        Iterator<? extends MediaModel> modelIterator = mediaModels.iterator();

        MediaModel model;
        while(modelIterator.hasNext()) {
            model = modelIterator.next();
            if (model.LJIILIIL() || model.LJIIJJI()) {
                tmpList.add(model);
            }
        }

        long durationMax;
        modelIterator = tmpList.iterator();
        if (modelIterator.hasNext()) {
            model = modelIterator.next();
            durationMax = CameraLayoutRegistrar.getMediaDuration(model);
            while(modelIterator.hasNext()) {
                model = modelIterator.next();
                long duration = CameraLayoutRegistrar.getMediaDuration(model);
                if (durationMax < duration) {
                    durationMax = duration;
                }
            }
        } else {
            durationMax = 0L;
        }

        return durationMax;
    }

    @Override
    public final void compile(NLEModel nle) {
        AbstractList<NLETrack> tracks = nle.getTracks();

        List<NLETrack> filledTracks = new ArrayList();
        Iterator<NLETrack> trackIterator = tracks.iterator();

        NLETrack tmpTrack;
        while(trackIterator.hasNext()) {
            tmpTrack = trackIterator.next();

            // A missing first slot, segment or resource leaves the path null before the key
            // lookup.
            Set<String> keys = context.mediaMap.keySet();
            String tmpPath = null;
            NLETrackSlot tmpSlot = ListUtils17.firstOrNull(tmpTrack.LJIIZILJ());
            NLESegment tmpSegment = tmpSlot != null ? tmpSlot.LJIJJLI() : null;
            NLEResourceNode tmpRes = tmpSegment != null ? tmpSegment.LIZIZ() : null;

            if (tmpRes != null) {
                tmpPath = tmpRes.LIZJ();
            }

            if (ListUtils17.containsElement(keys, tmpPath)) {
                filledTracks.add(tmpTrack);
            }
        }

        // Example: three entries in mediaList but only two filled tracks just logs and returns,
        // leaving the model unchanged.
        if (filledTracks.size() < context.mediaList.size()) {
            CameraLayoutRegistrar.logDebug(this.tag, "strategy: filledTrackSize = " + filledTracks.size() + ", mediaListSize = " + context.mediaList.size() + ", return");
        } else {
            Long maxVideoTrackDuration = this.maxVideoTrackDuration(filledTracks);
            // Null means no filled track has type VIDEO, so nothing is changed.
            if (maxVideoTrackDuration != null) {
                long durationMax = maxVideoTrackDuration;

                CameraLayoutRegistrar.logDebug(this.tag,
                        "strategy: duration = " + durationMax + ", trackSize = " + filledTracks.size() + ", start >>>");
                // A second pass over all tracks, with the same first-slot path lookup, keeps the
                // tracks not found in mediaMap.
                List<NLETrack> nonFilledTracks = new ArrayList();
                trackIterator = tracks.iterator();
                while(trackIterator.hasNext()) {
                    tmpTrack = trackIterator.next();
                    Set keys = context.mediaMap.keySet();
                    NLETrackSlot tmpSlot = ListUtils17.firstOrNull(tmpTrack.LJIIZILJ());
                    NLESegment tmpSegment = tmpSlot != null ? tmpSlot.LJIJJLI() : null;
                    NLEResourceNode tmpRes = tmpSegment != null ? tmpSegment.LIZIZ() : null;

                    String key = null;
                    if (tmpRes != null) {
                        key = tmpRes.LIZJ();
                    }

                    if (!ListUtils17.containsElement(keys, key)) {
                        nonFilledTracks.add(tmpTrack);
                    }
                }

                // Each is set to durationMax, which may lengthen or shorten it.
                trackIterator = nonFilledTracks.iterator();
                while(trackIterator.hasNext()) {
                    tmpTrack = trackIterator.next();
                    CameraLayoutRegistrar.logDebug(this.tag, "adjustToTargetDuration adjust OtherTrack = " + tmpTrack.getId());
                    this.adjustTrack(tmpTrack, durationMax);
                }

                // Filled image tracks are set through adjustTrack, the same way as non-filled
                // tracks.
                List<NLETrack> imageTracks = new ArrayList();
                trackIterator = filledTracks.iterator();
                while(trackIterator.hasNext()) {
                    tmpTrack = trackIterator.next();
                    if (tmpTrack.LJIILIIL() == ResourceType.IMAGE) {
                        imageTracks.add(tmpTrack);
                    }
                }
                trackIterator = imageTracks.iterator();
                while(trackIterator.hasNext()) {
                    tmpTrack = trackIterator.next();
                    this.adjustTrack(tmpTrack, durationMax);
                }

                // The longest video track, whose duration equals durationMax, is skipped; e.g.
                // filled video tracks of 4,000,000 and 6,000,000 give durationMax 6,000,000, and
                // only the first goes to applyTargetDuration.
                List<NLETrack> videoTracks = new ArrayList();
                trackIterator = filledTracks.iterator();
                while(trackIterator.hasNext()) {
                    tmpTrack = trackIterator.next();
                    if (tmpTrack.getDuration() < durationMax && tmpTrack.LJIILIIL() == ResourceType.VIDEO) {
                        videoTracks.add(tmpTrack);
                    }
                }
                trackIterator = videoTracks.iterator();
                while(trackIterator.hasNext()) {
                    tmpTrack = trackIterator.next();
                    this.applyTargetDuration(tmpTrack, durationMax);
                }
                // Set only after every track has been handled; the early-return branches never
                // reach it.
                nle.setDuration(durationMax);
                CameraLayoutRegistrar.logDebug(this.tag, "strategy: duration = " + durationMax + ", trackSize = " + filledTracks.size() + ", <<< end");
            }
        }
    }

    /**
     * Only the first slot changes: its end time and duration become targetDuration while its start
     * time stays; a track without slots just gets its own duration set.
     */
    public final void adjustTrack(NLETrack track, long targetDuration) {
        NLETrackSlot tmpSlot = ListUtils17.firstOrNull(track.LJIIZILJ());

        if (tmpSlot != null) {
            tmpSlot.setEndTime(targetDuration);
            tmpSlot.setDuration(targetDuration);
        }

        track.setDuration(targetDuration);
        CameraLayoutRegistrar.logDebug(this.tag, "adjustToTargetDuration adjust Track = " + track.getId() + ", targetDuration = " + targetDuration);
    }

    /**
     * compile calls this only for filled VIDEO tracks whose duration is below targetDuration.
     */
    public abstract void applyTargetDuration(NLETrack track, long targetDuration);

    /**
     * Largest getDuration among VIDEO tracks, or null when the list has none; compile treats null
     * as nothing to align.
     */
    public Long maxVideoTrackDuration(List<? extends NLETrack> tracks) {
        List<NLETrack> newTracks = new ArrayList();
        Iterator<? extends NLETrack> iter = tracks.iterator();

        while(iter.hasNext()) {
            NLETrack track = iter.next();
            if (track.LJIILIIL() == ResourceType.VIDEO) {
                newTracks.add(track);
            }
        }

        Long itemReturned = null;
        Iterator<NLETrack> videoIterator = newTracks.iterator();

        while(videoIterator.hasNext()) {
            NLETrack track = videoIterator.next();
            Long itemLong = (track).getDuration();
            if (itemReturned == null) {
                itemReturned = itemLong;
            } else if (itemReturned < itemLong) {
                itemReturned = itemLong;
            }
        }

        return itemReturned;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }
}
