/*
 * Duration strategy for live photos, built on BaseDurationStrategy. The target is the longest
 * live-photo media duration plus a fixed margin, multiplied by a loop count. The longest filled
 * video track is measured from first-slot segments plus a fixed extra. A filled video track
 * shorter than the target gets a second slot, cloned from its first, that covers the gap; its
 * resource is repointed at the chosen media as IMAGE type, which is the freeze frame named in the
 * log.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LivePhotoDurationStrategy extends BaseDurationStrategy {
    /**
     * Same object passed to super as context; used to look up MediaLayoutInfo by resource path.
     */
    public final CameraLayoutDurationContext livePhotoContext;

    public LivePhotoDurationStrategy(CameraLayoutDurationContext context) {
        super(context, "CameraLayoutMediaDurationStrategy_LivePhoto");
        this.livePhotoContext = context;
    }

    @Override
    public final long computeTargetDuration(List<? extends MediaModel> mediaModels) {
        long durationToAdd = CameraLayoutDurationStrategyProvider.getCameraLayoutDurationStrategyParams().livePhotoLoopCount;

        List<MediaModel> tmpList2 = new ArrayList();
        Iterator<? extends MediaModel> iter = mediaModels.iterator();

        MediaModel model;
        while(iter.hasNext()) {
            model = iter.next();
            // Only models with LJIIJJI() true count here, unlike the base, which also takes
            // LJIILIIL().
            if (model.LJIIJJI()) {
                tmpList2.add(model);
            }
        }

        long durationFinal;
        iter = tmpList2.iterator();
        if (iter.hasNext()) {
            model = iter.next();
            durationFinal = CameraLayoutRegistrar.getMediaDuration(model);
            while(iter.hasNext()) {
                model = iter.next();
                long hopefullySameDuration = CameraLayoutRegistrar.getMediaDuration(model);
                if (durationFinal < hopefullySameDuration) {
                    durationFinal = hopefullySameDuration;
                }
            }
        } else {
            durationFinal = 0L;
        }

        // Example: longest counted media 3000 and loop count 2 give (3000 + 2500) * 2 = 11000;
        // with none counted, the result is 2500 times the loop count.
        return (durationFinal + 2500L) * durationToAdd;
    }

    @Override
    public final void applyTargetDuration(NLETrack track, long targetDuration) {
        CameraLayoutRegistrar.logDebug("CameraLayoutMediaDurationStrategy_LivePhoto", "livePhotoToTargetDuration: track = " + track.getId() + ", targetDurationUs=" + targetDuration + ", currentDuration = " + track.getDuration());
        NLETrackSlot tmpSlot = ListUtils17.getOrNull(0, track.LJIIZILJ());
        // A missing first slot, or one already as long as the target, leaves the track unchanged.
        if (tmpSlot != null && tmpSlot.getDuration() < targetDuration) {
            // Start of the cost measured in the final log message.
            long l = System.currentTimeMillis();
            // Example: target 5,500,000 and first slot 3,000,000 give appendDur 2,500,000, and the
            // clone spans from the slot's end time to 5,500,000.
            long appendDur = targetDuration - tmpSlot.getDuration();
            NLETrackSlot tmpNewSlot = NLETrackSlot.LJIIL(tmpSlot.deepClone(true));
            if (tmpNewSlot != null) {
                tmpNewSlot.setDuration(appendDur);
                tmpNewSlot.setStartTime(tmpSlot.getEndTime());
                tmpNewSlot.setEndTime(targetDuration);

                NLENode segNode = tmpSlot.LJIJJLI();
                // The segment is deep cloned on its own and set on the new slot with LJJIZ, so the
                // resource edits below apply to that clone.
                segNode = segNode != null ? segNode.deepClone(true) : null;
                NLESegment segment = segNode != null ? NLESegmentVideo.LJJIIZ(segNode) : null;
                if (segment != null) {
                    tmpNewSlot.LJJIZ(segment);
                    NLESegment currentSegment = tmpSlot.LJIJJLI();
                    NLEResourceNode currentRes = currentSegment != null ? currentSegment.LIZIZ() : null;
                    // When no MediaLayoutInfo matches the original slot's resource path, the clone
                    // keeps the original resource and type but is still added to the track.
                    MediaLayoutInfo mediaInfo = (MediaLayoutInfo)this.livePhotoContext.mediaMap.get(currentRes != null ? currentRes.LIZJ() : null);
                    if (mediaInfo != null) {
                        NLEResourceNode tmpRes = segment.LIZIZ();
                        if (tmpRes != null) {
                            tmpRes.LJIIIIZZ(mediaInfo.media.LJFF());
                        }

                        tmpRes = segment.LIZIZ();
                        if (tmpRes != null) {
                            tmpRes.LJIIL(ResourceType.IMAGE);
                        }
                    }

                    track.LIZIZ(tmpNewSlot);
                    track.setDuration(targetDuration);
                    track.LJJIII();
                    CameraLayoutRegistrar.logDebug("CameraLayoutMediaDurationStrategy_LivePhoto", "added LivePhoto freeze frame for " + appendDur + "us, total duration = " + targetDuration + ", fetchLiveEffectCost = " + (System.currentTimeMillis() - l) + "ms");
                }
            }

        }
    }

    /**
     * Never returns null, so base compile always proceeds once enough tracks are filled; e.g.
     * first-slot segments of 3,000,000 and 4,000,000 give 6,500,000, and no segments give
     * 2,500,000.
     */
    @Override
    public final Long maxVideoTrackDuration(List<? extends NLETrack> tracks) {
        List<NLETrack> temp = new ArrayList();
        Iterator<? extends NLETrack> trackIter = tracks.iterator();

        while(trackIter.hasNext()) {
            NLETrack track = trackIter.next();
            if (track.LJIILIIL() == ResourceType.VIDEO) {
                temp.add(track);
            }
        }

        List<NLESegment> tmpResultList = new ArrayList();
        Iterator<NLETrack> videoIter = temp.iterator();

        while(videoIter.hasNext()) {
            NLETrack track = videoIter.next();
            NLETrackSlot firstSlot = ListUtils17.firstOrNull(track.LJIIZILJ());
            NLESegment firstSegment = firstSlot != null ? firstSlot.LJIJJLI() : null;
            if (firstSegment != null) {
                tmpResultList.add(firstSegment);
            }
        }

        Long maxDuration = null;
        Iterator inner = tmpResultList.iterator();

        while(inner.hasNext()) {
            NLESegment segment = (NLESegment) inner.next();
            Long itemDuration = segment.getDuration();
            if (maxDuration == null) {
                maxDuration = itemDuration;
            } else if (maxDuration < itemDuration) {
                maxDuration = itemDuration;
            }
        }

        return (maxDuration != null ? maxDuration : 0L) + 2500000L;
    }
}
