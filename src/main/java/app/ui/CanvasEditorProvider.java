/*
 * Builds an NLE editor whose model mirrors the canvas preview data in VEPreviewParams, and
 * customizes preview attachment. createEditor turns each main source file into a video slot on one
 * track, with trim, speed, audio flag, shared canvas style, optional clip style, crop, AIGC info
 * and per-slot filters, then adds one more track per external canvas entry, layered by its 1-based
 * position. attachPreview flags single-image previews via setLoadImageOptimizeByVEUserConfig
 * before delegating to the superclass, then resets the session's transient state unless a boolean
 * setting reads true. Construction runs ExecutorHolder11.ensureStarted first.
 */
package app.ui;

import android.content.Context;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas;
import com.bytedance.ies.nle.editor_jni.NLEStyClip;
import com.bytedance.ies.nle.editor_jni.NLEStyCrop;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.edit.crop.CropData;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEUtils;
import com.ss.android.vesdk.filterparam.VEBaseFilterParam;

import dmt.av.video.SingleImageCoverBitmapData;
import dmt.av.video.VEPreviewParams;

import java.util.ArrayList;
import java.util.List;

public final class CanvasEditorProvider extends AudioEffectController {
    /**
     * Zero, reused as the first loop index, the main-track layer, a zero start time and
     * attachPreview's return value.
     */
    public static final int NO_FLAG = 0;
    /**
     * Overwritten with each main-track slot's speed and used to scale that slot's trim-out; after
     * createEditor it holds the last main slot's speed, and external tracks never change it.
     */
    public float currentSpeed = 1.0f;

    public CanvasEditorProvider(ContextHolder5 contextHolder) {
        // Java allows no statement before super(...), so the start-up hook runs inside the
        // argument expression instead.
        super(ensureStarted(contextHolder));
    }

    // Runs the start-up hook before the superclass constructor executes.
    private static ContextHolder5 ensureStarted(ContextHolder5 contextHolder) {
        ExecutorHolder11.ensureStarted();
        return contextHolder;
    }

    @Override
    public final NLEEditor createEditor(VEPreviewParams params) {
        // If canvasVideoPreviewData is null or has no source files, this editor is returned with
        // no tracks added here, and external tracks are skipped too.
        NLEEditor editor = EditorFactory2.createEditor();
        VEEditor.LJJJI();
        CanvasVideoData canvasVideoData = params.canvasVideoPreviewData;
        if (canvasVideoData != null) {
            List<String> sourceInfo = canvasVideoData.getSourceInfo();
            if (sourceInfo != null && (!sourceInfo.isEmpty())) {
                boolean isSceneCanvas = false;
                // Guarded against division by zero; a 1080 by 1920 canvas gives 1080 / 1920 =
                // 0.5625, while a zero height leaves the model's ratio as it was.
                if (params.getCanvasHeight() != 0) {
                    editor.LJIIIIZZ().setCanvasRatio(((float) params.getCanvasWidth()) / ((float) params.getCanvasHeight()));
                }
                NLEModel model = editor.LJIIIIZZ();
                NLEStyCanvas style = new NLEStyCanvas();
                List<CanvasVideoData> externalTracks = canvasVideoData.getExternalTracks();
                // A canvas with no external tracks is tagged as a scene canvas through a style
                // extra.
                if (externalTracks == null || externalTracks.isEmpty()) {
                    isSceneCanvas = true;
                }
                if (isSceneCanvas) {
                    style.setExtra("IS_SCENE_CANVAS_DMT", "true");
                }
                CanvasFilterUtils.applyBackground(canvasVideoData.getBackground(), style);
                SingleImageCoverBitmapData singleImageCoverBitmapData = params.singleImageCoverBitmapData;
                // When the cover bitmap reuses its texture, every main source is treated as an
                // image below, whatever the file's own type.
                boolean isReUseTexture = false;
                if (singleImageCoverBitmapData != null) {
                    if (singleImageCoverBitmapData.isReuseTexture()) {
                        isReUseTexture = true;
                    }
                }
                List<String> sourceInfo2 = canvasVideoData.getSourceInfo();
                if (sourceInfo2 == null || sourceInfo2.isEmpty()) {
                    sourceInfo2 = null;
                }
                int length;
                int[] inArray;
                int[] outArray;
                float[] speedArray;
                NLEResourceAV resourceAV;
                List<VEUtils.VEAudioFileInfo> audioList;
                NLETrack mainTimeTrack;
                if (sourceInfo2 != null) {
                    length = sourceInfo2.size();
                    // Missing trim and speed arrays are filled with defaults sized to the source
                    // list: trim-in 0, trim-out -1, speed 1.0. Arrays taken from params may be
                    // shorter than the list, so every read below checks the index first.
                    inArray = params.mVTrimIn;
                    if (inArray == null) {
                        inArray = new int[length];
                        for (int intValue = 0; intValue < length; intValue++) {
                            inArray[intValue] = 0;
                        }
                    }
                    outArray = params.mVTrimOut;
                    if (outArray == null) {
                        outArray = new int[length];
                        for (int i = 0; i < length; i++) {
                            outArray[i] = -1;
                        }
                    }
                    speedArray = params.mSpeedArray;
                    if (speedArray == null) {
                        speedArray = new float[length];
                        for (int i = 0; i < length; i++) {
                            speedArray[i] = 1.0f;
                        }
                    }
                    mainTimeTrack = new NLETrack();
                    // The main track passes true; external tracks pass index == 0, which is false
                    // there because index starts at 1.
                    mainTimeTrack.LJJIFFI(true);
                    // trackIndex is the 0-based position of the current source and index the next
                    // one; trackIndex can only be negative after int overflow, which is handed to
                    // ListUtils16.failIndexOverflow.
                    int trackIndex = NO_FLAG;
                    for (String sourceFile : sourceInfo2) {
                        int index = trackIndex + 1;
                        if (trackIndex < 0) {
                            ListUtils16.failIndexOverflow();
                        }
                        NLETrackSlot trackSlot = new NLETrackSlot();
                        TrackUtils2.initSlot(trackSlot);
                        // Main-track slots sit on layer 0, while external slots use their entry's
                        // 1-based position.
                        trackSlot.setLayer(NO_FLAG);
                        ResourceType3 sourceType = isReUseTexture ? ResourceType3.IMAGE : ChooseSceneHelper.resolveResourceType(sourceFile);
                        currentSpeed = trackIndex < speedArray.length ? speedArray[trackIndex] : 1.0f;
                        NLESegmentVideo video = new NLESegmentVideo();
                        resourceAV = new NLEResourceAV();
                        boolean hasAudio = true;
                        resourceAV.LJIIIIZZ(sourceFile);
                        resourceAV.LJIIL(sourceType);
                        // With OverlayFeatureGate on, image sources skip audio probing and are
                        // marked silent; otherwise a source counts as having audio only if VEUtils
                        // reports at least one audio track for it.
                        if (!OverlayFeatureGate.isEnabled() || sourceType != ResourceType3.IMAGE) {
                            audioList = VEUtils.getAudioFileInfoForAllTracks(sourceFile != null ? sourceFile : "");
                            if (audioList == null || audioList.isEmpty()) {
                                hasAudio = false;
                            }
                        } else {
                            hasAudio = false;
                        }
                        resourceAV.LJIJ(hasAudio);
                        video.LJIJJ(resourceAV);
                        // Trim values are widened to long before multiplying by 1000, so large
                        // values cannot overflow int; a trim-in of 2500 becomes 2,500,000, and a
                        // missing entry gives 0.
                        video.LJJIIJ(trackIndex < inArray.length ? ((long) inArray[trackIndex]) * 1000 : 0L);
                        video.setAbsSpeed(trackIndex < speedArray.length ? speedArray[trackIndex] : 1.0f);
                        // Trim-out is scaled by 1000 and by the slot's speed before
                        // DimensionUtils2.convertTime: an out of 4000 at speed 2.0 gives
                        // 8,000,000. A default -1 entry gives -1000 at speed 1, and an index past
                        // the array gives -1.
                        video.LJJIII(trackIndex < outArray.length ? DimensionUtils2.convertTime(((long) outArray[trackIndex]) * 1000 * currentSpeed) : -1L);
                        // The same NLEStyCanvas instance is set on every slot of the main track.
                        video.LJJIJL(style);
                        Object nleClip = canvasVideoData.getNleClip();
                        // The instanceof test also rejects null, so only an NLEStyClip is applied.
                        if (nleClip instanceof NLEStyClip) {
                            NLEStyClip styClip = (NLEStyClip) nleClip;
                            if (styClip != null) {
                                video.LJJIJLIJ(styClip);
                            }
                        }
                        CropData cropData = canvasVideoData.getCropData();
                        // A crop is built only when cropData exists and the segment's LJJIJ()
                        // returns null; its eight corner coordinates go on the segment and the
                        // frame parameters on the slot.
                        if (!(cropData == null || video.LJJIJ() != null)) {
                            NLEStyCrop crop = new NLEStyCrop();
                            crop.LJIIIIZZ(cropData.getLeftTopX());
                            crop.LJIILL(cropData.getLeftTopY());
                            crop.LJIIIZ(cropData.getLeftBottomX());
                            crop.LJIIL(cropData.getLeftBottomY());
                            crop.LJIIJJI(cropData.getRightTopX());
                            crop.LJIILJJIL(cropData.getRightTopY());
                            crop.LJIIJ(cropData.getRightBottomX());
                            crop.LJIILIIL(cropData.getRightBottomY());
                            video.LJJIL(crop);
                            // Frame parameters are stored as string extras via String.valueOf,
                            // while crop_matrix is stored as returned.
                            trackSlot.setExtra("ep_crop_scale", String.valueOf(cropData.getFrameScale()));
                            trackSlot.setExtra("ep_crop_transX", String.valueOf(cropData.getFrameTranslateX()));
                            trackSlot.setExtra("ep_crop_transY", String.valueOf(cropData.getFrameTranslateY()));
                            trackSlot.setExtra("ep_crop_degree", String.valueOf(cropData.getFrameRotation()));
                            trackSlot.setExtra("ep_crop_ratio", String.valueOf(cropData.getRatio()));
                            trackSlot.setExtra("ep_crop_mode", String.valueOf(cropData.getCropMode()));
                            trackSlot.setExtra("crop_matrix", cropData.getCropMatrix());
                            trackSlot.setExtra("crop_slider_rotation", String.valueOf(cropData.getSliderRotation()));
                            trackSlot.setExtra("crop_button_rotation", String.valueOf(cropData.getButtonRotation()));
                            trackSlot.setExtra("crop_is_photo_cropped", String.valueOf(cropData.isPhotoCropped()));
                            trackSlot.setExtra("crop_mirror_x", String.valueOf(cropData.getMirrorX()));
                        }
                        AIGCInfo aigc = canvasVideoData.getAigcInfo();
                        if (aigc != null) {
                            trackSlot.setExtra("aigc_info", AigcInfoUtils.toInfoString(aigc));
                        }
                        trackSlot.LJJIZ(video);
                        List filterList = canvasVideoData.getTransformList();
                        // Filters are looked up by slot position, only when the transform list
                        // exists and has an entry at trackIndex; a null entry applies nothing.
                        // Each filter param from CanvasChecker is applied to this slot and the
                        // shared style.
                        if (filterList != null) {
                            if (trackIndex < filterList.size()) {
                                filterList = canvasVideoData.getTransformList();
                                if (filterList != null) {
                                    CanvasFilterParam filterList2 = (CanvasFilterParam) ListProtector.get(filterList, trackIndex);
                                    if (filterList2 != null) {
                                        for (VEBaseFilterParam it : (ArrayList<VEBaseFilterParam>) (ArrayList) CanvasChecker.getFilterParams(filterList2)) {
                                            CanvasFilterUtils.applyFilter(trackSlot, style, it);
                                        }
                                    }
                                }
                            }
                        }
                        // Slot times use the raw trim values times 1000, without the speed scaling
                        // used for the segment: with in 1000, out 5000 and speed 2.0, the slot
                        // spans 1,000,000 to 5,000,000 while the segment's trim-out is computed
                        // from 10,000,000.
                        trackSlot.setStartTime(trackIndex < inArray.length ? ((long) inArray[trackIndex]) * 1000 : NO_FLAG);
                        trackSlot.setEndTime(trackIndex < outArray.length ? ((long) outArray[trackIndex]) * 1000 : -1L);
                        mainTimeTrack.LIZIZ(trackSlot);
                        trackIndex = index;
                    }
                    // The main track is added once, after all its slots.
                    model.addTrack(mainTimeTrack);
                }
                List<CanvasVideoData> externalTrack = canvasVideoData.getExternalTracks();
                // Each external entry gets its own style, background and scene tag, the tag set
                // when the entry has no nested external tracks; nested entries are not walked.
                if (externalTrack != null) {
                    int externalIdx = NO_FLAG;
                    for (CanvasVideoData externalModel : externalTrack) {
                        int index = externalIdx + 1;
                        if (externalIdx < 0) {
                            ListUtils16.failIndexOverflow();
                        }
                        CanvasVideoData externalTack = externalModel;
                        model = editor.LJIIIIZZ();
                        style = new NLEStyCanvas();
                        List externalTracks2 = externalTack.getExternalTracks();
                        if (externalTracks2 == null || externalTracks2.isEmpty()) {
                            style.setExtra("IS_SCENE_CANVAS_DMT", "true");
                        }
                        CanvasFilterUtils.applyBackground(externalTack.getBackground(), style);
                        List<String> sourceList = externalTack.getSourceInfo();
                        // An entry with no sources adds no track, but externalIdx still advances,
                        // so layers stay tied to list position.
                        if (!(sourceList == null || sourceList.isEmpty())) {
                            length = sourceList.size();
                            // The same params trim arrays are reused for each entry, indexed by
                            // the slot's position inside that entry; no speed array applies here.
                            inArray = params.mVTrimIn;
                            if (inArray == null) {
                                inArray = new int[length];
                                for (int intValue = 0; intValue < length; intValue++) {
                                    inArray[intValue] = 0;
                                }
                            }
                            outArray = params.mVTrimOut;
                            if (outArray == null) {
                                outArray = new int[length];
                                for (int i = 0; i < length; i++) {
                                    outArray[i] = -1;
                                }
                            }
                            mainTimeTrack = new NLETrack();
                            mainTimeTrack.LJJIFFI(index == 0);
                            int trackIndex = NO_FLAG;
                            for (String sourceFile : sourceList) {
                                int trackIndex1 = trackIndex + 1;
                                if (trackIndex < 0) {
                                    ListUtils16.failIndexOverflow();
                                }
                                NLETrackSlot trackSlot = new NLETrackSlot();
                                TrackUtils2.initSlot(trackSlot);
                                trackSlot.setLayer(index);
                                // Unlike the main track, the texture-reuse flag does not force the
                                // image type here.
                                ResourceType3 sourceType = ChooseSceneHelper.resolveResourceType(sourceFile);
                                NLESegmentVideo video = new NLESegmentVideo();
                                NLEResourceAV res = new NLEResourceAV();
                                boolean hasAudio = true;
                                res.LJIIIIZZ(sourceFile);
                                res.LJIIL(sourceType);
                                if (!OverlayFeatureGate.isEnabled() || sourceType != ResourceType3.IMAGE) {
                                    audioList = VEUtils.getAudioFileInfoForAllTracks(sourceFile != null ? sourceFile : "");
                                    if (audioList == null || audioList.isEmpty()) {
                                        hasAudio = false;
                                    }
                                } else {
                                    hasAudio = false;
                                }
                                res.LJIJ(hasAudio);
                                video.LJIJJ(res);
                                // External segments start at trim-in 0 and take trim-out times
                                // 1000 with no speed scaling or convertTime; past the array it is
                                // -1.
                                video.LJJIIJ(NO_FLAG);
                                video.LJJIII(trackIndex < outArray.length ? ((long) outArray[trackIndex]) * 1000 : -1);
                                video.LJJIJL(style);
                                trackSlot.LJJIZ(video);
                                List filterList = externalTack.getTransformList();
                                if (filterList != null) {
                                    if (trackIndex < filterList.size()) {
                                        filterList = externalTack.getTransformList();
                                        if (filterList != null) {
                                            CanvasFilterParam filterList2 = (CanvasFilterParam) ListProtector.get(filterList, trackIndex);
                                            if (filterList2 != null) {
                                                for (VEBaseFilterParam it : (ArrayList<VEBaseFilterParam>) (ArrayList) CanvasChecker.getFilterParams(filterList2)) {
                                                    CanvasFilterUtils.applyFilter(trackSlot, style, it);
                                                }
                                            }
                                        }
                                    }
                                }
                                trackSlot.setStartTime(NO_FLAG);
                                // The slot length is (out - in) times 1000, starting at 0: in 1000
                                // and out 4000 give an end of 3,000,000. If either array lacks the
                                // index the end is -1.
                                long endTime = (trackIndex >= outArray.length || trackIndex >= inArray.length) ? -1 : (((long) outArray[trackIndex]) * 1000) - (((long) inArray[trackIndex]) * 1000);
                                trackSlot.setEndTime(endTime);
                                mainTimeTrack.LIZIZ(trackSlot);
                                trackIndex = trackIndex1;
                            }
                            model.addTrack(mainTimeTrack);
                        }
                        externalIdx = index;
                    }
                }
            }
        }
        return editor;
    }

    @Override
    public final int attachPreview(Context context, ClipRequest clipRequest, SurfaceView surfaceView, LifecycleOwner lifecycleOwner) {
        // Any other ClipRequest type yields null, which skips the image flag.
        VEPreviewParams vEPreviewParams = (VEPreviewParams) (!(clipRequest instanceof VEPreviewParams) ? null : clipRequest);
        if (vEPreviewParams != null) {
            // The flag is set before super.attachPreview receives the same clipRequest.
            if (vEPreviewParams.singleImageCoverBitmapData != null) {
                vEPreviewParams.setLoadImageOptimizeByVEUserConfig(true);
            }
        }
        super.attachPreview(context, clipRequest, surfaceView, lifecycleOwner);
        // The transient session state is reset after attaching only when this settings lookup
        // returns false.
        if (!SettingsManager2.getPrimaryProvider().getBoolean(31744, "creative_tools_import_media_remove_crop", true, false)) {
            getEditorSession().resetTransient();
        }
        // Always returns 0; the superclass result is not used.
        return NO_FLAG;
    }
}
