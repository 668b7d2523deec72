package app.ui;

import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem$startAudioCopyRightDetection$1$1", f = "PcsCourseVideoEditMainAssem.kt", l = {}, m = "invokeSuspend")
public final class AudioCopyRightDetectionCoroutine2 extends CoroutineLambda implements Function2 {
    // Edit screen whose view model carries the detection state and whose editorHolder supplies the
    // audio exporter; each copy made by create shares it.
    public final PcsCourseVideoEditMainAssem assem;

    public AudioCopyRightDetectionCoroutine2(PcsCourseVideoEditMainAssem pcsCourseVideoEditMainAssem, CoroutineContinuation<? super AudioCopyRightDetectionCoroutine2> continuation) {
        // Arity 2 matches the two arguments taken by invoke.
        super(2, (CoroutineContinuation) continuation);
        this.assem = pcsCourseVideoEditMainAssem;
    }

    // Builds a fresh instance for the same screen, so each run gets its own object; the first
    // argument is not used.
    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        AudioCopyRightDetectionCoroutine2 coroutine = new AudioCopyRightDetectionCoroutine2(this.assem, (CoroutineContinuation) continuation);
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) coroutine;
    }

    // Entry point for the two-argument call: it creates a new instance and runs its body at once
    // with Unit as the resumed value.
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AudioCopyRightDetectionCoroutine2) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Starts the audio copyright check once, registering the task and its callback by creation id
    @Override
    public final Object invokeSuspend(Object obj) {
        LocalFile localFile;
        PlayerController9 playerController9;
        TraceTaskTracker.beginTrace("PcsCourseVideoEditMainAssem@baff.startAudioCopyRightDetection$1$1");
        CoroutineMarkers.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        try {
            // Any state other than NOT_STARTED skips the whole body, so repeat runs do nothing
            // once a check has begun, failed or finished.
            if (((VideoEditMainState) this.assem.getViewModel().getState()).detectionState == DetectionState.NOT_STARTED) {
                try {
                    // The state moves to IN_PROGRESS before the export starts, so a run that reads
                    // the state after this line skips.
                    this.assem.getViewModel().updateDetectionState(DetectionState.IN_PROGRESS);
                    playerController9 = this.assem.editorHolder;
                    // A missing editor holder or a missing exporter leaves localFile null without
                    // setting the error state.
                    SeparatedAudioExporter separatedAudioExporter = playerController9 != null ? (SeparatedAudioExporter) playerController9.audioExporter.getValue() : null;
                    localFile = separatedAudioExporter != null ? separatedAudioExporter.separateAudioToFile() : null;
                } catch (Exception e) {
                    // An export failure records the error state, then execution falls through and
                    // still registers and submits a task with a null file.
                    this.assem.getViewModel().updateDetectionState(DetectionState.CHECK_ENCOUNTERED_ERROR);
                    localFile = null;
                }
                AudioFingerprintRunner audioFingerprintRunner = AudioFingerprintRunner.INSTANCE;
                VideoPublishEditModel videoPublishEditModel = ((VideoEditMainState) this.assem.getViewModel().getState()).editParams.model;
                CopyRightDetectionCallback copyRightDetectionCallback = new CopyRightDetectionCallback(this.assem);
                audioFingerprintRunner.getClass();
                AudioCopyrightDetectionTask audioCopyrightDetectionTask = new AudioCopyrightDetectionTask(localFile, videoPublishEditModel);
                // Both tables use the same creation id as key, which pairs this task with this
                // screen's callback.
                AudioFingerprintRunner.runningTasks.put(videoPublishEditModel.getCreationId(), audioCopyrightDetectionTask);
                AudioFingerprintRunner.callbacks.put(videoPublishEditModel.getCreationId(), copyRightDetectionCallback);
                ExecutorService executorService = AudioFingerprintRunner.executor;
                // With no executor, the task stays registered but is not submitted here, and
                // future is set to null.
                audioCopyrightDetectionTask.future = executorService != null ? executorService.submit(audioCopyrightDetectionTask) : null;
            }
        } catch (Exception e) {
        }
        Unit unit = Unit.INSTANCE;
        TraceTaskTracker.endTrace("PcsCourseVideoEditMainAssem@baff.startAudioCopyRightDetection$1$1");
        return unit;
    }
}
