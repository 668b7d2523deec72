/*
 * Turns multi-segment edit record data into timeline descriptions for the editor player and keeps
 * the player in step when ranges, segments or rotations change. buildTimelineData flattens a
 * chosen set of segments into parallel per-segment arrays of paths, mapped paths, times, speeds,
 * rotations and scales. refreshTimeline picks one of several paths: a full rebuild, a segment
 * timeline with enable flags, a reset with a seek range, or a params update followed by an editor
 * commit. Which path runs depends on the transfer index, upload state, feature gates and draft
 * state. getRecordData supplies the segments from either the edit model or the transfer params,
 * and the isFirstLoad and needsRefresh flags carry state from one refreshTimeline call to the
 * next.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.vesdk.ROTATE_DEGREE;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VETimelineParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class MultiEditTimelineManager implements TimelineCallbacks {
    public final DraftSession editorPlayer;
    public final MultiEditTransferParams transferParams;
    public final VideoPublishEditModel editModel;
    /**
     * Maps keyed by a segment's video or audio path; buildTimelineData stores an empty string when
     * a path has no entry.
     */
    public final Map<String, String> videoPathMap;
    public final Map<String, String> audioPathMap;
    /**
     * When set, setSegmentRotation edits these cached values instead of building fresh ones.
     */
    public TimelineData cachedTimelineData;
    public VETimelineParams cachedTimelineParams;
    public int selectedSegmentIndex;
    /**
     * True until the first refreshTimeline call, which uses it to detect the first load of a
     * draft.
     */
    public boolean isFirstLoad;
    /**
     * Once true, a refresh with a non-zero transfer index that is not an upload takes the early
     * full-rebuild path.
     */
    public boolean needsRefresh;

    public MultiEditTimelineManager(DraftSession player, MultiEditTransferParams params, VideoPublishEditModel model) {
        this.editorPlayer = player;
        this.transferParams = params;
        this.editModel = model;
        this.videoPathMap = new LinkedHashMap();
        this.audioPathMap = new LinkedHashMap();
        this.selectedSegmentIndex = -1;
        this.isFirstLoad = true;

        // The background init coroutine is launched only for a non-zero transfer index and runs on
        // the background dispatcher.
        if (params.index != 0) {
            CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE,
                    CoroutineDispatchers.background,
                    null,
                    new CutOptimizedInitCoroutine(this, null),
                    2);
        }
    }

    /**
     * Segment choice: a valid segmentIndex selects only that segment; otherwise only enabled
     * segments are kept unless forceAllSegments is true and the flag is off, in which case every
     * segment is kept. Example: enable flags [true, false, true] with index -1 and no force give
     * two entries.
     */
    public static TimelineData buildTimelineData(MultiEditVideoRecordData recordData, boolean forceAllSegments,
                                                  Map videoPaths, Map audioPaths, int segmentIndex) {
        List segments;
        // An out-of-range index such as -1 falls through to the enable-filtering rules.
        if (segmentIndex >= 0 && segmentIndex < recordData.segmentDataList.size()) {
            MultiEditVideoSegmentRecordData target = (MultiEditVideoSegmentRecordData) ListProtector.get(recordData.segmentDataList, segmentIndex);
            segments = Collections.singletonList(target);
        } else if (!forceAllSegments || BooleanFlagGC.isFlagEnabled()) {
            List allSegments = recordData.segmentDataList;
            ArrayList filtered = new ArrayList();
            for (Object item : allSegments) {
                if (((MultiEditVideoSegmentRecordData) item).enable) {
                    filtered.add(item);
                }
            }
            segments = filtered;
        } else {
            segments = recordData.segmentDataList;
        }

        int count = segments.size();
        String[] videoPathsArr = new String[count];
        String[] videosArr = new String[count];
        for (int i = 0; i < count; i++) {
            videosArr[i] = "";
        }
        int[] videoStartTimes = new int[count];
        int[] videoEndTimes = new int[count];
        float[] videoSpeeds = new float[count];
        String[] audioPathsArr = new String[count];
        String[] audiosArr = new String[count];
        for (int i = 0; i < count; i++) {
            audiosArr[i] = "";
        }
        int[] audioStartTimes = new int[count];
        int[] audioEndTimes = new int[count];
        float[] audioSpeeds = new float[count];
        ROTATE_DEGREE[] rotates = new ROTATE_DEGREE[count];
        float[] scribbles = new float[count];

        int i = 0;
        for (Object item : segments) {
            int idx = i++;
            // idx goes negative only if the counter overflows int, which is reported as an index
            // overflow.
            if (idx < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            MultiEditVideoSegmentRecordData seg = (MultiEditVideoSegmentRecordData) item;
            videoPathsArr[idx] = seg.videoPath;
            // A video path with no map entry becomes an empty string, so the mapped array never
            // holds null.
            Object videoMapped = videoPaths.get(videoPathsArr[idx]);
            if (videoMapped == null) videoMapped = "";
            videosArr[idx] = (String) videoMapped;

            // Start and end times are truncated to int, and video times are not scaled by the
            // video speed.
            videoStartTimes[idx] = (int) seg.getStartTime();
            videoEndTimes[idx] = (int) seg.getEndTime();
            videoSpeeds[idx] = seg.getVideoSpeed();
            audioPathsArr[idx] = seg.audioPath;
            Object audioMapped = audioPaths.get(audioPathsArr[idx]);
            if (audioMapped == null) audioMapped = "";
            audiosArr[idx] = (String) audioMapped;

            // Audio times are the segment times scaled by audioSpeed. For example, start 1000 and
            // end 3000 at speed 2.0 give 2000 and 6000.
            audioStartTimes[idx] = (int) (seg.getStartTime() * seg.audioSpeed);
            audioEndTimes[idx] = (int) (seg.getEndTime() * seg.audioSpeed);
            audioSpeeds[idx] = seg.audioSpeed;
            rotates[idx] = RotateMapper.toRotateDegree(seg.rotate);
            scribbles[idx] = seg.scale;
        }

        // This collects the non-empty audio paths only to decide whether any segment has audio.
        ArrayList validAudios = new ArrayList();
        for (int j = 0; j < count; j++) {
            String ap = audioPathsArr[j];
            if (ap != null && ap.length() != 0) {
                validAudios.add(ap);
            }
        }

        String[] finalAudioPaths;
        String[] finalAudios;
        // With no audio path in any segment, both audio arrays are null. Otherwise the full arrays
        // are kept, empty slots included, with raw paths before mapped paths as on the video side.
        if (validAudios.isEmpty()) {
            finalAudios = (String[]) null;
            finalAudioPaths = (String[]) null;
        } else {
            finalAudios = audioPathsArr;
            finalAudioPaths = audiosArr;
        }

        return new TimelineData(videoPathsArr, videosArr, videoStartTimes, videoEndTimes,
                videoSpeeds, finalAudios, finalAudioPaths, audioStartTimes, audioEndTimes, audioSpeeds, rotates, scribbles);
    }

    @Override
    public boolean updateTimelineRange(float startTime, float endTime, float speed, int segmentIndex, int trackIndex) {
        // updateClipRange takes the end time before the speed and the start time; the result is
        // always true.
        this.editorPlayer.updateClipRange(endTime, speed, startTime, segmentIndex, trackIndex);
        return true;
    }

    @Override
    public void refreshTimeline(Pair seekRange, boolean forceRefresh, boolean isInitialLoad) {
        // Without a seek range, the editor's time range is reset before any rebuild.
        if (seekRange == null) {
            this.editorPlayer.setTimeRange(-1, VEEditor.SET_RANGE_MODE.EDITOR_TIMERANGE_FLAG_AFTER_SPEED);
        }

        VideoPublishEditModel model = this.editModel;
        // A model that is not from a draft marks a refresh as needed at once, so its first call
        // can take the early rebuild path.
        if (!model.mIsFromDraft) {
            this.needsRefresh = true;
        }

        // This is computed before isFirstLoad is cleared, so it is true only on the first call for
        // a draft.
        boolean isFirstDraftLoad = this.isFirstLoad && model.creativeModel.draftInfoModel.isDraft;
        this.isFirstLoad = false;

        // Trace for a draft with index 1: the first call finds needsRefresh false, skips this
        // block and sets it below; the second call rebuilds here using enabled segments only.
        if (!EditTransferUtils.isIndexZero(this.transferParams) && !this.editModel.isUploadVideo() && this.needsRefresh) {
            boolean isAdvancedEdit = this.editModel.getEditorProModel().isAdvancedEdit();
            TimelineData tdata = buildTimelineData(this.getRecordData(), false, this.videoPathMap, this.audioPathMap, -1);
            this.editorPlayer.applyTimeline(tdata, isAdvancedEdit);
            this.editorPlayer.refresh(true);
            if (seekRange != null) {
                this.seekToRange((int) ((Number) seekRange.getFirst()).longValue(), (int) ((Number) seekRange.getSecond()).longValue());
            }
            return;
        }

        this.needsRefresh = true;
        boolean isAdvanced = MultiEditGate.isEnabled() || VideoEditPageUtils.isAdvancedEditDraft(this.editModel);
        // True only when the flag is on and neither the gate nor the draft marks advanced editing.
        boolean gateEnabledAndSafe = BooleanFlagGC.isFlagEnabled() && !isAdvanced;

        if (forceRefresh || gateEnabledAndSafe) {
            List<MultiEditVideoSegmentRecordData> segmentList = this.getRecordData().segmentDataList;
            // Every segment's enable flag is recorded, disabled ones included, for
            // applySegmentTimeline.
            ArrayList<Boolean> enableList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(segmentList, 10));
            for (MultiEditVideoSegmentRecordData seg : segmentList) {
                enableList.add(seg.enable);
            }
            boolean[] enableArray = ListUtils17.toBooleanArray(enableList);

            // With the flag on, forceAllSegments still filters to enabled segments and
            // applyTimeline is used. With it off, all segments go to applySegmentTimeline together
            // with their enable flags.
            TimelineData tdata = buildTimelineData(this.getRecordData(), true, this.videoPathMap, this.audioPathMap, -1);
            if (BooleanFlagGC.isFlagEnabled()) {
                this.editorPlayer.applyTimeline(tdata, false);
            } else {
                this.editorPlayer.applySegmentTimeline(enableArray, tdata, false);
            }

            this.editorPlayer.refresh(true);
            if (seekRange != null) {
                this.seekToRange((int) ((Number) seekRange.getFirst()).longValue(), (int) ((Number) seekRange.getSecond()).longValue());
            }
        } else if (seekRange != null) {
            // With a seek range but no forced rebuild, the player is reset from converted params
            // and the range instead of receiving a full timeline.
            VETimelineParams params = MultiEditConverter.toTimelineParams(this.getRecordData());
            int lelo = (int) ((Number) seekRange.getFirst()).longValue();
            int leli = (int) ((Number) seekRange.getSecond()).longValue();
            this.editorPlayer.resetTimeline(params, lelo, leli);
        } else {
            boolean useMusicSync = (Boolean) AdvancedDraftGate.enabled.getValue();
            boolean hasMusicSyncData = false;
            // Music sync data is checked here only on the first load of an advanced-edit draft
            // with the gate enabled.
            if (useMusicSync && isFirstDraftLoad && model.getEditorProModel().isAdvancedEditDraft()) {
                List<MultiEditVideoSegmentRecordData> list = this.getRecordData().segmentDataList;
                if (list != null && !list.isEmpty()) {
                    Iterator<MultiEditVideoSegmentRecordData> it = list.iterator();
                    while (it.hasNext()) {
                        if (it.next().musicSyncData != null) {
                            hasMusicSyncData = true;
                            break;
                        }
                    }
                }
            }

            // A restored advanced-edit draft with music sync data skips the timeline params update
            if (!hasMusicSyncData) {
                VETimelineParams params = MultiEditConverter.toTimelineParams(this.getRecordData());
                // This second scan runs whenever params are updated, whatever the draft state, and
                // its result is passed to the player; -1 is used as the segment index.
                List<MultiEditVideoSegmentRecordData> sList = this.getRecordData().segmentDataList;
                boolean hasMusicSync2 = false;
                if (sList != null && !sList.isEmpty()) {
                    Iterator<MultiEditVideoSegmentRecordData> segIt = sList.iterator();
                    while (segIt.hasNext()) {
                        if (segIt.next().musicSyncData != null) {
                            hasMusicSync2 = true;
                            break;
                        }
                    }
                }

                this.editorPlayer.updateTimelineParams(params, isInitialLoad, -1, hasMusicSync2);
            }

            // For an NleEditor with a live session, audio is realigned, applied and committed even
            // when the params update was skipped.
            DraftSession session = this.editorPlayer;
            if (session instanceof NleEditor) {
                NleEditor nleEditor = (NleEditor) session;
                EditorSession editorSession = nleEditor.getSession();
                if (editorSession != null) {
                    AudioTrackSync.realignIfNeeded(editorSession.editor.getModel());
                    editorSession.editor.applyChanges();
                    editorSession.editor.commit();
                }
            }
        }
    }

    public final MultiEditVideoRecordData getRecordData() {
        // The edit model's data is used when the live photo model is enabled, otherwise the
        // transfer params' status data, so the result never comes back null.
        MultiEditVideoRecordData data = this.editModel.getAILivePhotoModel().isEnabled()
                ? this.editModel.getCurMultiEditVideoRecordData()
                : (this.transferParams.statusRecordData == null ? null : this.transferParams.statusRecordData.curMultiEditVideoRecordData);
        if (data == null) {
            data = new MultiEditVideoRecordData();
        }
        // A missing segment list is replaced with an empty one, so callers can iterate without
        // null checks.
        if (data.segmentDataList == null) {
            data.setThreadSafeSegmentDataList(new ArrayList<>());
        }
        return data;
    }

    public final void seekToRange(int start, int end) {
        this.editorPlayer.setPlayRange(start, end);
    }

    public final void setSegmentRotation(int segmentIndex, int rotation) {
        // In preview-only mode the stored record data keeps its old rotation, and only the player
        // is updated.
        if (!this.transferParams.previewOnly) {
            MultiEditVideoSegmentRecordData seg = (MultiEditVideoSegmentRecordData) ListProtector.get(this.getRecordData().segmentDataList, segmentIndex);
            seg.rotate = rotation;
        }

        if (EditTransferUtils.isIndexZero(this.transferParams)) {
            VETimelineParams params;
            if (this.cachedTimelineParams != null) {
                params = this.cachedTimelineParams;
            } else {
                params = MultiEditConverter.toTimelineParams(this.getRecordData());
            }

            // An out-of-range index leaves the params unchanged, but the update is still sent.
            if (segmentIndex >= 0 && segmentIndex < params.rotate.length) {
                params.rotate[segmentIndex] = RotateMapper.toRotateDegree(rotation);
            }

            // With the flag on, the update names the segment; otherwise -1 is sent.
            if (BooleanFlagGC.isFlagEnabled()) {
                this.editorPlayer.updateTimelineParams(params, true, segmentIndex, false);
            } else {
                this.editorPlayer.updateTimelineParams(params, true, -1, false);
            }
        } else {
            // Fresh data holds only the selected segment, so slot 0 is that segment. If
            // segmentIndex is invalid, slot 0 is the first enabled segment; cached data uses its
            // own first entry.
            TimelineData data = this.cachedTimelineData != null ? this.cachedTimelineData : buildTimelineData(this.getRecordData(), false, this.videoPathMap, this.audioPathMap, segmentIndex);

            if (data.rotateDegrees != null) {
                data.rotateDegrees[0] = RotateMapper.toRotateDegree(rotation);
            }

            this.editorPlayer.applyTimeline(data, false);
        }
    }
}
