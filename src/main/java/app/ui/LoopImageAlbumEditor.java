/*
 * Builds an NLEEditor preview for an image album, placing one video or image segment per slot on
 * an image track and, when a music path is set, adding a looping audio track of the same length.
 * createEditor picks one of three layouts: a single live photo repeated or stretched over the
 * clamped music span, all images repeated until a minimum length when there is music, or each
 * image once when there is none. buildLivePhotoSegment and getLivePhotoDuration give each slot its
 * resource and its length. Music is always reported as unsupported.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo;

import dmt.av.video.VEPreviewMusicParams;
import dmt.av.video.VEPreviewParams;

import java.util.List;

public final class LoopImageAlbumEditor extends AudioTrackEditor {

    public LoopImageAlbumEditor(EditorContext context) {
        super(context);
        ConstructionHook.onConstruct();
    }

    /**
     * Treats a missing source info or mode as STATIC. A static image gets the IMAGE type and the
     * synthesis path, and any other mode gets the VIDEO type and the synthesized live video's
     * path; either path may be null when data is absent. The given duration is passed to LJJIII
     * unchanged.
     */
    public static NLESegmentVideo buildLivePhotoSegment(SingleImageData image, long duration) {
        SrcLiveVideoInfo srcLiveInfo = image.getSrcLiveInfo();
        LivePhotoPreviewMode mode = null;
        if (srcLiveInfo != null) {
            mode = srcLiveInfo.getLivePhotoPreviewMode();
        }
        if (mode == null) mode = LivePhotoPreviewMode.STATIC;

        NLESegmentVideo segment = new NLESegmentVideo();
        NLEResourceAV resource = new NLEResourceAV();
        if (mode == LivePhotoPreviewMode.STATIC) {
            resource.LJIIL(AudioResourceType.IMAGE);
            ImageSynthesisResult synthesisData = image.getSynthesisData();
            String path = null;
            if (synthesisData != null) {
                path = synthesisData.getPath();
            }
            resource.LJIIIIZZ(path);
        } else {
            resource.LJIIL(AudioResourceType.VIDEO);
            ImageSynthesisResult synthesisData = image.getSynthesisData();
            String path = null;
            if (synthesisData != null) {
                ImageSynthesisResult liveVideo = synthesisData.getLiveVideo();
                if (liveVideo != null) {
                    path = liveVideo.getPath();
                }
            }
            resource.LJIIIIZZ(path);
        }
        segment.LJIJJ(resource);
        segment.LJJIIJ(0L);
        segment.LJJIII(duration);
        segment.LJJIIJZLJL(0f);
        return segment;
    }

    /**
     * Returns 2000 for a STATIC mode or a missing source info, otherwise the source's own
     * duration. A source with a null mode is not treated as STATIC here, so it yields getDuration,
     * unlike buildLivePhotoSegment.
     */
    public static long getLivePhotoDuration(SingleImageData image) {
        SrcLiveVideoInfo srcLiveInfo = image.getSrcLiveInfo();
        LivePhotoPreviewMode mode = (srcLiveInfo != null) ? srcLiveInfo.getLivePhotoPreviewMode() 
            : null;
        if (mode == LivePhotoPreviewMode.STATIC) {
            return 2000L;
        }
        SrcLiveVideoInfo srcLiveInfo2 = image.getSrcLiveInfo();
        return srcLiveInfo2 != null ? srcLiveInfo2.getDuration()
            : 2000;
    }

    @Override
    public final NLEEditor createEditor(VEPreviewParams params) {
        NLEEditor editor = NleEditorFactory.createEditor();
        ImageAlbumData imageAlbumModel = params.imageAlbumModel;
        // No album or no images returns the bare editor at once, skipping the track setup and the
        // final LIZJ call.
        if (imageAlbumModel == null) return editor;

        List<SingleImageData> images = imageAlbumModel.getImageList();
        SingleImageData firstImage;
        if (images == null || images.isEmpty()) return editor;

        NLEModel nleModel = editor.LJIIIIZZ();
            
        // Width over height, so 1080 by 1920 gives 0.5625; if either side is 0 the 9:16 default is
        // used.
        nleModel.setCanvasRatio(
            (params.mCanvasHeight != 0 && params.mCanvasWidth != 0)
                    ? (float) params.mCanvasWidth / params.mCanvasHeight
                    : 9f / 16f
        );
            
        NLETrack imageTrack = new NLETrack();
        imageTrack.LJJIFFI(true);
        boolean hasMusic = TextChecks.isNotEmpty(params.mMusicPath);
        firstImage = ListItems.getFirstItem(images);
        ImageSynthesisResult synthesisData = (firstImage != null)
                ? firstImage.getSynthesisData() : null;
        ImageSynthesisResult liveVideo = (synthesisData != null)
                ? synthesisData.getLiveVideo() : null;
        String livePath = (liveVideo != null)
                ? liveVideo.getPath() : null;
        boolean hasLive =
                TextChecks.isNotEmpty(livePath);
        // The single live photo layout needs exactly one image whose synthesized live video has a
        // non-empty path.
        if (images.size() == 1 && hasLive && firstImage != null) {
            String musicPath = params.mMusicPath;
            // The music span; when there is music it is clamped below and then scaled by 1000 into
            // the looped length.
            int musicDurationSec = params.mMusicOutPoint - params.mMusicInPoint;
                
            SrcLiveVideoInfo srcLiveInfo = firstImage.getSrcLiveInfo();
            LivePhotoPreviewMode mode = null;
            if (srcLiveInfo != null) {
                mode = srcLiveInfo.getLivePhotoPreviewMode();
            }
            if (mode == null) mode = LivePhotoPreviewMode.STATIC;
    
            boolean isStatic = mode == LivePhotoPreviewMode.STATIC;
            if (TextChecks.isNotEmpty(musicPath)) {
                // Keep the looped length between 5000 and 15000
                int finalDurationSec;
                if (musicDurationSec > 15000) {
                    finalDurationSec = 15000;
                } else if (musicDurationSec < 5000) {
                    finalDurationSec = 5000;
                } else {
                    finalDurationSec = musicDurationSec;
                }
                long finalDurationMillis = finalDurationSec * 1000L;
                long clipLength;
                // A static photo fills the whole length with one slot; a moving one repeats its
                // source duration, scaled by 1000, until the length is used up.
                if (isStatic) {
                    clipLength = finalDurationMillis;
                } else {
                    SrcLiveVideoInfo srcLiveInfo2 = firstImage.getSrcLiveInfo();
                    int dur;
                    if (srcLiveInfo2 != null) {
                        dur = srcLiveInfo2.getDuration();
                    } else {
                        dur = 2000;
                    }
                    clipLength = dur * 1000L;
                }
                long currentStart;
                for (long start = 0L; start < finalDurationMillis; start = currentStart) {
                    NLETrackSlot slot = new NLETrackSlot();
                    long currentLen;
                    // The last slot is cut to what remains. Example: a span of 8000 gives
                    // 8,000,000 and a clip of 3000 gives 3,000,000, so slots run 0 to 3,000,000,
                    // 3,000,000 to 6,000,000 and 6,000,000 to 8,000,000.
                    currentLen = Math.min(clipLength, finalDurationMillis - start);
                    slot.LJJIZ(buildLivePhotoSegment(firstImage, currentLen));
                    slot.setStartTime(start);
                    currentStart = start + currentLen;
                    slot.setEndTime(currentStart);
                    imageTrack.LIZIZ(slot);
                }
            } else {
                // Without music the photo gets one slot: 2000 scaled by 1000 when static,
                // otherwise its source duration scaled by 1000, or 2000 when that info is missing.
                NLETrackSlot slot = new NLETrackSlot();
                int dur;
                if (!isStatic) {
                    SrcLiveVideoInfo srcLiveInfo3 = firstImage.getSrcLiveInfo();
                    if (srcLiveInfo3 != null) {
                        dur = srcLiveInfo3.getDuration();
                    } else {
                        dur = 2000;
                    }
                } else {
                    dur = 2000;
                }
                long durationMillis = dur * 1000L;
                slot.LJJIZ(buildLivePhotoSegment(firstImage, durationMillis));
                slot.setStartTime(0L);
                slot.setEndTime(durationMillis);
                imageTrack.LIZIZ(slot);
            }
        } else if (hasMusic) {
            // Repeat the images until at least 10000 is filled and every image was used once
            long currentStartMs = 0L;
            for (int i = 0;
                 currentStartMs < 10000L || i < images.size();
                 i++) {
                int size = images.size();
                SingleImageData image = ListProtector.get(images, i % size);
                long rawDurationSec = getLivePhotoDuration(image);
                // Trimming applies only after the first pass over every image, so the first pass
                // always keeps full lengths. Example: two images of 3000 give 0 to 3000, 3000 to
                // 6000, 6000 to 9000, then 9000 to 10000 trimmed from 3000; four images of 3000
                // end at 12000 with no trim.
                long safeDurationSec = (i >= images.size() && currentStartMs + rawDurationSec > 10000L)
                    ? (10000 - currentStartMs) : rawDurationSec;
                // Slot start and end are the running total scaled by 1000, and the segment length
                // is their difference.
                long startTimeMs = currentStartMs * 1000L;
                long endTimeMs = (currentStartMs + safeDurationSec) * 1000L;
                currentStartMs += safeDurationSec;
                NLETrackSlot slot = new NLETrackSlot();
                slot.LJJIZ(buildLivePhotoSegment(image, endTimeMs - startTimeMs));
                slot.setStartTime(startTimeMs);
                slot.setEndTime(endTimeMs);
                imageTrack.LIZIZ(slot);
            }
        } else {
            long cumulativeDuration = 0L;
            // Each image appears once, in order and back to back; because i2 stays below the size,
            // the modulo leaves it unchanged.
            for (int i2 = 0; i2 < images.size(); i2++) {
                int size2 = images.size();
                SingleImageData image2 = ListProtector.get(images, i2 % size2);
                long imgDurationSec = getLivePhotoDuration(image2);
                long startUs = cumulativeDuration * 1000L;
                cumulativeDuration += imgDurationSec;
                long endUs = cumulativeDuration * 1000L;
                NLETrackSlot slot = new NLETrackSlot();
                slot.LJJIZ(buildLivePhotoSegment(image2, endUs - startUs));
                slot.setStartTime(startUs);
                slot.setEndTime(endUs);
                imageTrack.LIZIZ(slot);
            }
        }

        // Each branch above passes at least one slot to LIZIZ; the end time of the last item of
        // LJIILLIIL() becomes both the track's end and its duration.
        imageTrack.setEndTime(((NLETimeSpaceNode)
                ListItems.getLastItem(imageTrack.LJIILLIIL())).getEndTime());
        imageTrack.setDuration(((NLETimeSpaceNode)
                ListItems.getLastItem(imageTrack.LJIILLIIL())).getEndTime());
        nleModel.addTrack(imageTrack);
        nleModel.setDuration(imageTrack.getDuration());

        String musicPath = params.mMusicPath;
        // hasMusic already holds when the path is non-empty; the null and length checks repeat
        // that guard on the raw field.
        if (hasMusic && musicPath != null && musicPath.length() != 0) {
            NLETrack audioTrack = new NLETrack();
            long totalAudioLength = imageTrack.getEndTime();
            long maxMusicClipLen = (params.mMusicOutPoint - params.mMusicInPoint) * 1000L;
            long currentStart = 0L;
            // Music clips of the in-to-out span repeat until they cover the image track, with the
            // last one cut short. Example: a 10,000,000 track and a 4000 span give clips 0 to
            // 4,000,000, 4,000,000 to 8,000,000 and 8,000,000 to 10,000,000. A span of 0 or less
            // adds no clips, but the empty track is still added.
            while (maxMusicClipLen > 0 && currentStart < totalAudioLength) {
                NLETrackSlot slot = new NLETrackSlot();
                long clipLen = Math.min(maxMusicClipLen, totalAudioLength - currentStart);
                NLESegmentAudio audioSeg = new NLESegmentAudio();
                NLEResourceAV res = new NLEResourceAV();
                res.LJIIL(AudioResourceType.AUDIO);
                res.LJIIIIZZ(params.mMusicPath);
                audioSeg.LJIJJ(res);
                // Every clip starts at the music in point scaled by 1000, so each repeat plays the
                // same opening portion of the music.
                audioSeg.LJJIIJ(params.mMusicInPoint * 1000L);
                audioSeg.LJJIII(params.mMusicInPoint * 1000L + clipLen);
                audioSeg.LJJIIJZLJL(params.mMusicVolume);

                slot.LJJIZ(audioSeg);
                slot.setStartTime(currentStart);
                currentStart += clipLen;
                slot.setEndTime(currentStart);
                audioTrack.LIZIZ(slot);
            }
            editor.LJIIIIZZ().addTrack(audioTrack);
        }

        // Called once, after all tracks are in place and right before the editor is returned.
        editor.LIZJ();
        return editor;
    }

    @Override
    public final boolean isMusicSupported(
            VEPreviewMusicParams musicParams,
            List<? extends VEPreviewMusicParams> list) {
        // Always false, whatever the arguments.
        return false;
    }
}
