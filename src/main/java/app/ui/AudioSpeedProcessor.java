/*
 * Applies speed edits to a track slot's segment: a constant speed on the video segment, a speed on
 * the audio segment, removal of curve speed, and curve speed built from a list of points. Each
 * edit recomputes the slot's end time from the segment's source span and speed, then commits with
 * the caller's CommitMode unless the params ask for preview only. The paths that can reach
 * main-track linkage deep-clone the model and slot before changing anything, so the linkage
 * handler gets the pre-edit state next to the edited slot. applySpeed and applyReverseSpeed report
 * their resolved values through params.callback.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEPoint;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.core.tracklinkage.TrackLinkageManagerProvider;

import java.util.Iterator;
import java.util.List;

public final class AudioSpeedProcessor extends BaseAnimationHandler implements AnimationEditor {

    public AudioSpeedProcessor(EditorContext2 context) {
        super(context);
    }

    /**
     * Sets a constant speed on the slot's video segment. The speed and tone flag come from params
     * when they are non-null, and otherwise from the segment's current values. With previewOnly
     * set, nothing is changed and only the callback fires with those resolved values.
     */
    @Override
    public final void applySpeed(NLETrackSlot trackSlot, NormalSpeedParam params, CommitMode commitMode) {
        long duration = trackSlot.getDuration();
        NLESegmentVideo videoSegment = NLESegmentVideo.LJJIIZ(trackSlot.LJIJJLI());
        // A slot without a video segment is left untouched, and the callback is not invoked.
        if (videoSegment == null) return;

        NLEModel episode;
        NLETrackSlot layer;
        Float requestedSpeed = params.speed;
        float baseSpeed = requestedSpeed != null ? requestedSpeed.floatValue() : videoSegment.getAbsSpeed();
        Boolean audioPreserve = params.changeTone;
        boolean targetSpeed = audioPreserve != null ? audioPreserve.booleanValue() : videoSegment.LJIIJ();

        if (!params.previewOnly) {
            // These snapshots are taken before any mutation and are later passed to the linkage
            // handler as the before-state.
            episode = NLEModel.dynamicCast(EditorUtils.getNleModel(editorContext).deepClone());
            layer = NLETrackSlot.LJIIL(trackSlot.deepClone());
            player.pause(false);
            videoSegment.setAbsSpeed(baseSpeed);
            // setAbsSpeed must run first, because this division reads the speed back. The variable
            // holds a length, not a speed: a span of 4,000,000 at speed 2.0 gives 2,000,000, so
            // the end moves to start + 2,000,000.
            long actualSpeed = (long) ((videoSegment.LJIIZILJ() - videoSegment.LJIJ()) / videoSegment.getAbsSpeed());
            trackSlot.setEndTime(trackSlot.getStartTime() + actualSpeed);
            videoSegment.LJJII(targetSpeed);

            // Receives the slot with its new end time already set.
            AudioTrackSync.applySpeedParams(EditorUtils.getNleModel(editorContext), trackSlot, params);

            TimelineUtils.updateTimeRange(editorContext, trackSlot.getStartTime(), trackSlot.getEndTime(), 0);

            editorContext.getTrackUpdater().updateSlot(trackSlot, null);
            // When the slot has curve speed, LIZLLL is called on the segment. The three extras
            // that applyCurveSpeed's VIDEO branch writes are then removed.
            if (TimelineQueries.hasCurveSpeed(trackSlot)) {
                videoSegment.LIZLLL();
                trackSlot.removeExtraWithKey("ep_curve_speed_resource_id");
                trackSlot.removeExtraWithKey("ep_curve_speed_name");
                trackSlot.removeExtraWithKey("ep_curve_speed_english_name");
            }
            
            NLETrack targetTrack = getTrack();
            // Main-track work runs only when getTrack() is non-null and LJIIJJI() holds on it.
            boolean isVideoTrack = (targetTrack != null) && targetTrack.LJIIJJI();
            if (isVideoTrack) {
                // When the new length is below 200000, LJJIL(null) is applied to this slot and to
                // the main-track slot just before it. The result of getOrNull may be null and is
                // checked.
                if (actualSpeed < 200000) {
                    trackSlot.LJJIL(null);
                    int slotIndex = editorContext.getMainTrack().LJIIZILJ().indexOf(trackSlot);
                    NLETrackSlot prevSlot = (NLETrackSlot) ListUtils17.getOrNull(slotIndex - 1, editorContext.getMainTrack().LJIIZILJ());
                    if (prevSlot != null) {
                        prevSlot.LJJIL(null);
                    }
                }

                // Linkage is optional. With no provider or no manager this step is skipped, but
                // the edit still commits.
                TrackLinkageManagerProvider provider = TrackLinkageProviderHolder.getProvider();
                MainTrackLinkageHandler mgr = null;
                if (provider != null) {
                    mgr = provider.getBusinessTrackLinkageManager();
                }

                if (mgr != null) {
                    MainTrackLinkageParams slotParams = new MainTrackLinkageParams(layer, trackSlot, null, null, false, 28);
                    List<MainTrackLinkageParams> paramsList = ListUtils16.listOf(new MainTrackLinkageParams[]{slotParams});
                    MainTrackLinkageInfo linkageInfo = new MainTrackLinkageInfo("speed_video", paramsList, episode);
                    mgr.handle(linkageInfo);
                }
            }

            AudioTrackSync.flushRealign(getEditModel());

            // Animations are rescaled from the duration captured on entry, before the speed
            // changed, and only when the flag check passes.
            if (BoolUtils.isEnabled(null)) {
                VideoAnimAdjustKt.scaleAnimsToDuration(duration, trackSlot, editorContext);
            }

            commit(null, commitMode);
        }

        // Fires in preview mode too, reporting the resolved speed and tone flag.
        SpeedCallback callback2 = params.callback;
        if (callback2 != null) {
            callback2.onSpeedChanged(baseSpeed, targetSpeed);
        }
    }

    /**
     * Sets a speed on the slot's audio segment and keeps the slot within the main track's end. It
     * returns without any callback when there is no track or no audio segment. With no main track,
     * trackEnd is 0, so any slot ending after 0 is clamped to 0.
     */
    @Override
    public final void applyReverseSpeed(NLETrackSlot trackSlot, NormalSpeedParam params, CommitMode commitMode) {
        NLETrack targetTrack = getTrack();
        if (targetTrack == null) return;
        
        NLESegmentAudio audioSegment = NLESegmentAudio.LJ(trackSlot.LJIJJLI());
        if (audioSegment == null) return;
        
        NLETrack mainTrack = getEditModel().getMainTrack();
        long trackEnd = mainTrack != null ? mainTrack.LJIIL() : 0L;
        
        Float resReverseSpeed = params.speed;
        float resultSpeed = resReverseSpeed != null ? resReverseSpeed.floatValue() : audioSegment.getAbsSpeed();
        boolean isVideoTrack = TimelineQueries.isVideoTrack(targetTrack);
        
        // On a video track, the end is first reset from the measured span. LJJIII then receives
        // LJIJ() plus that span times the current speed, before the new speed is applied.
        if (isVideoTrack) {
            long measuredEndDuration = (long) (trackSlot.getMeasuredEndTime() - trackSlot.getMeasuredStartTime());
            long reverseStartTime = trackSlot.getStartTime() + measuredEndDuration;
            trackSlot.setEndTime(reverseStartTime);
            audioSegment.LJJIII(audioSegment.LJIJ() + (long) ((trackSlot.getMeasuredEndTime() - trackSlot.getMeasuredStartTime()) * audioSegment.getAbsSpeed()));
        }
        
        Boolean changeTone = params.changeTone;
        // The reported flag is the inverse of what LJJII stores below. With no params value it
        // defaults to !LJIIJ(), so the stored value stays as it was.
        boolean newPreserveVal = changeTone != null ? changeTone.booleanValue() : (!audioSegment.LJIIJ());
        
        if (!params.previewOnly) {
            player.pause(false);
            // 0.001 is added to the requested speed before it is stored. For example, 1.0 becomes
            // 1.001, and a span of 1,001,000 then yields a length of 1,000,000.
            audioSegment.setAbsSpeed(0.001f + resultSpeed);
            long remainingPartialDuration = audioSegment.LJIIZILJ() - audioSegment.LJIJ();
            long resolvedDuration = (long) (remainingPartialDuration / audioSegment.getAbsSpeed());
            trackSlot.setEndTime(resolvedDuration + trackSlot.getStartTime());

            // Clip the slot so it does not run past the end of the main track
            if (trackSlot.getEndTime() > trackEnd) {
                // The overshoot past trackEnd is converted back to source length by the requested
                // speed. For example, end 12,000,000, trackEnd 10,000,000 and speed 2.0 give a
                // delta of 4,000,000. LJJIII gets LJIIZILJ() minus the delta only when LJIIZILJ()
                // is larger; the end is clamped to trackEnd either way.
                long timeDelta = (long) ((trackSlot.getEndTime() - trackEnd) * resultSpeed);
                if (audioSegment.LJIIZILJ() > timeDelta) {
                    long targetEnd = audioSegment.LJIIZILJ();
                    audioSegment.LJJIII(targetEnd - timeDelta);
                }
                trackSlot.setEndTime(trackEnd);
            }
            audioSegment.LJJII(!newPreserveVal);
            editorContext.getTrackUpdater().updateSlot(trackSlot, null);
            
            commit(null, commitMode);
        }
        // Invoked in preview mode as well.
        SpeedCallback callback = params.callback;
        if (callback != null) {
            callback.onSpeedChanged(resultSpeed, newPreserveVal);
        }
    }

    /**
     * Calls LIZLLL on the slot's audio segment and sets the slot length to the raw source span,
     * with no speed divisor: a span of 3,000,000 gives end = start + 3,000,000. A slot without an
     * audio segment keeps its timing but still goes through linkage, animation scaling and commit.
     */
    @Override
    public final void clearCurveSpeed(NLETrackSlot trackSlot, CommitMode commitMode) {
        long duration = trackSlot.getDuration();
        
        // Snapshots are taken before LIZLLL runs, so linkage receives the pre-edit state.
        NLEModel copyModule = NLEModel.dynamicCast(EditorUtils.getNleModel(editorContext).deepClone());
        NLETrackSlot syncedSlot = NLETrackSlot.LJIIL(trackSlot.deepClone());
        
        NLESegmentAudio audioSegment = NLESegmentAudio.LJ(trackSlot.LJIJJLI());
        if (audioSegment != null) {
            audioSegment.LIZLLL();
            long partialDuration = audioSegment.LJIIZILJ() - audioSegment.LJIJ();
            long newEnd = trackSlot.getStartTime() + partialDuration;
            trackSlot.setEndTime(newEnd);
        }
        
        NLETrack linkTrack = EditorUtils.getNleModel(editorContext).getTrackBySlot(trackSlot);
        // Linkage applies only to tracks where LJIIJJI() holds. The info is built even when no
        // manager exists, and is then dropped.
        if (linkTrack != null && linkTrack.LJIIJJI()) {
            TrackLinkageManagerProvider provider = TrackLinkageProviderHolder.getProvider();
            MainTrackLinkageHandler mgr = provider != null ? provider.getBusinessTrackLinkageManager() : null;
            
            MainTrackLinkageParams mainParam = new MainTrackLinkageParams(syncedSlot, trackSlot, null, null, false, 28);
            MainTrackLinkageInfo info = new MainTrackLinkageInfo("speed_video", ListUtils16.listOf(new MainTrackLinkageParams[]{mainParam}), copyModule);
            if (mgr != null) mgr.handle(info);
        }
        
        if (BoolUtils.isEnabled(null)) {
            VideoAnimAdjustKt.scaleAnimsToDuration(duration, trackSlot, editorContext);
        }
        commit(null, commitMode);
    }

    /**
     * Installs curve speed points on the slot's segment, choosing the branch from
     * speedParams.type. A null type throws NullPointerException from the enum switch, and any
     * value other than AUDIO or VIDEO throws NoWhenBranchException.
     */
    @Override
    public final void applyCurveSpeed(NLETrackSlot trackSlot, CurveSpeedParam speedParams, CommitMode commitMode) {
        MediaType5 resolutionMediaType = speedParams.type;
        
        switch (resolutionMediaType) {
            case AUDIO:
                NLESegmentAudio audioSegment = NLESegmentAudio.LJ(trackSlot.LJIJJLI());
                if (audioSegment == null) break;
                
                // LIZLLL runs before the points are added. Each PointF's x and y are then copied
                // into a new NLEPoint and appended through the JNI call, in list order.
                audioSegment.LIZLLL();
                List curvePoints = speedParams.curvePoints;
                Iterator pointIterator = curvePoints.iterator();
                while (pointIterator.hasNext()) {
                    PointF innerPoint = (PointF) pointIterator.next();
                    
                    NLEPoint jniPoint = new NLEPoint();
                    jniPoint.LIZLLL(innerPoint.x);
                    jniPoint.LJ(innerPoint.y);
                    NLEEditorJniJNI.NLESegmentAudio_addSegCurveSpeedPoint(audioSegment.LIZJ, audioSegment, NLEPoint.LIZ(jniPoint), jniPoint);
                }
                
                float curvedScale = audioSegment.getAbsSpeed();
                // The absolute speed is forced to 1.0 before the length is computed. The length is
                // the span divided by LJI(): a span of 6,000,000 with LJI() of 1.5 gives
                // 4,000,000.
                if (curvedScale != 1.0f) audioSegment.setAbsSpeed(1.0f);
                
                long audioDuration = (long) ((audioSegment.LJIIZILJ() - audioSegment.LJIJ()) / audioSegment.LJI());
                trackSlot.setEndTime(trackSlot.getStartTime() + audioDuration);
                break;
            case VIDEO:
                long videoDuration = trackSlot.getDuration();
                // The duration and snapshots are captured before the segment null check; they feed
                // animation scaling and linkage.
                NLEModel initModal = NLEModel.dynamicCast(EditorUtils.getNleModel(editorContext).deepClone());
                NLETrackSlot baseline = NLETrackSlot.LJIIL(trackSlot.deepClone());
                
                NLESegmentAudio videoProxyAudio = NLESegmentVideo.LJJIIZ(trackSlot.LJIJJLI());
                if (videoProxyAudio == null) break;
                videoProxyAudio.LIZLLL();
                
                List vCurvePoints = speedParams.curvePoints;
                Iterator vPointIterator = vCurvePoints.iterator();
                while (vPointIterator.hasNext()) {
                    PointF vPoint = (PointF) vPointIterator.next();
                    
                    NLEPoint jniVPoint = new NLEPoint();
                    jniVPoint.LIZLLL(vPoint.x);
                    jniVPoint.LJ(vPoint.y);
                    NLEEditorJniJNI.NLESegmentAudio_addSegCurveSpeedPoint(videoProxyAudio.LIZJ, videoProxyAudio, NLEPoint.LIZ(jniVPoint), jniVPoint);
                }
                
                String rId = speedParams.resourceId;
                // These are the same three keys that applySpeed removes when it later sets a
                // constant speed on a slot with curve speed.
                trackSlot.setExtra("ep_curve_speed_resource_id", rId);
                String cName = speedParams.name;
                trackSlot.setExtra("ep_curve_speed_name", cName);
                String eName = speedParams.englishName;
                trackSlot.setExtra("ep_curve_speed_english_name", eName);
                
                // When the LJIILL() list is non-empty, a curve speed type other than Normal is set
                // back to Normal, and the action beam is reset with 0 and null.
                if (!videoProxyAudio.LJIILL().isEmpty()) {
                    int rawIntEnumType = NLEEditorJniJNI.NLESegmentAudio_getCurveSpeedType(videoProxyAudio.LIZJ, videoProxyAudio);
                    CurveSpeedType sType = CurveSpeedType.swigToEnum(rawIntEnumType);
                    CurveSpeedType cType = CurveSpeedType.Normal;
                    boolean needsResetType = (sType != cType);
                    if (needsResetType) {
                        int nType = cType.swigValue();
                        NLEEditorJniJNI.NLESegmentAudio_setCurveSpeedType(videoProxyAudio.LIZJ, videoProxyAudio, nType);
                        NLEEditorJniJNI.NLESegmentAudio_setCurveActionBeam(videoProxyAudio.LIZJ, videoProxyAudio, 0L, null);
                    }
                }
                
                float currentVScale = videoProxyAudio.getAbsSpeed();
                if (currentVScale != 1.0f) videoProxyAudio.setAbsSpeed(1.0f);
                
                // Uses the same length rule as the audio branch.
                long valVDuration = (long) ((videoProxyAudio.LJIIZILJ() - videoProxyAudio.LJIJ()) / videoProxyAudio.LJI());
                trackSlot.setEndTime(trackSlot.getStartTime() + valVDuration);
                
                TimelineUtils.updateTimeRange(editorContext, trackSlot.getStartTime(), trackSlot.getEndTime(), 0);
                
                if (BoolUtils.isEnabled(null)) {
                    VideoAnimAdjustKt.scaleAnimsToDuration(videoDuration, trackSlot, editorContext);
                }
                
                NLETrack linkageLyr = getTrack();
                if (linkageLyr != null && linkageLyr.LJIIJJI()) {
                    TrackLinkageManagerProvider prov = TrackLinkageProviderHolder.getProvider();
                    MainTrackLinkageHandler hLinkageInfo = prov != null ? prov.getBusinessTrackLinkageManager() : null;
                    
                    MainTrackLinkageParams mgrParams = new MainTrackLinkageParams(baseline, trackSlot, null, null, false, 28);
                    MainTrackLinkageInfo vLinkageInfo = new MainTrackLinkageInfo("speed_video", ListUtils16.listOf(new MainTrackLinkageParams[]{mgrParams}), initModal);
                    if (hLinkageInfo != null) hLinkageInfo.handle(vLinkageInfo);
                }
                break;
            default:
                throw new NoWhenBranchException();
        }
        
        // Reached after both branches, even when a branch broke out early because the segment was
        // missing.
        editorContext.getTrackUpdater().updateSlot(trackSlot, null);
        commit(null, commitMode);
    }
}
