/*
 * Abstract publish step that, before it runs, scans the task context's input list for an edit
 * model, a publish model, a publish id, a DependencyFactory and a FileInfoHolder. On success or
 * error it turns the stored FileInfoHolder into a size in kilobytes and a video duration, then
 * reports both to PublishMonitor. The report also carries the stage number and the PCS scheduler's
 * pending queue size. Subclasses only provide the monitor event through getEventType.
 * bindArguments must run before onError or onSuccessUpdate, or the size and duration are reported
 * as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;

import java.util.Iterator;

/**
 * Base publish step that reads its inputs from the task context and reports
 * its result, file size and duration to {@link PublishMonitor}.
 */
public abstract class PcsCourseBaseTask extends ApiCallback {

    /**
     * Set by bindArguments; null when no DependencyFactory is found before the first null input.
     */
    public DependencyFactory videoTask;

    /**
     * Set by bindArguments and read by both result handlers; null leaves size and duration
     * unreported.
     */
    public FileInfoHolder fileInfoHolder;

    public PcsCourseBaseTask(PublishStage2 step) {
        super(step, null);
    }

    @Override
    public void onEvent(PublishEvent event) {
        super.onEvent(event);
    }

    // Resolves the task context inputs into typed fields.
    @Override
    public final void bindArguments(Object modificationHelper, TaskContext3 ctx) {
        // Each lookup rescans the whole input list from the start and keeps the first match of its
        // type, so a duplicate later in the list is ignored.
        Iterator<Object> it1 = ctx.inputs.iterator();
        Object editModelOrNull;
        while (true) {
            if (!it1.hasNext()) { editModelOrNull = null; break; }
            Object e = it1.next();
            if (e instanceof EditModelContainer) { editModelOrNull = e; break; }
        }
        boolean hasEditModel = editModelOrNull instanceof EditModelContainer;

        Iterator<Object> it2 = ctx.inputs.iterator();
        Object publishModelOrNull;
        while (true) {
            if (!it2.hasNext()) { publishModelOrNull = null; break; }
            Object e = it2.next();
            if (e instanceof PublishModelContainer) { publishModelOrNull = e; break; }
        }
        boolean hasPublishModel = publishModelOrNull instanceof PublishModelContainer;

        // Stops at the first null element or the first match
        Iterator<Object> it3 = ctx.inputs.iterator();
        Object publishIdOrNull;
        while (true) {
            if (!it3.hasNext()) { publishIdOrNull = null; break; }
            Object e = it3.next();
            if (e == null || e instanceof PublishIdHolder) { publishIdOrNull = e; break; }
        }
        // With inputs [null, holder] the scan stops at the null, so hasPublishId is false even
        // though a holder is present.
        boolean hasPublishId = publishIdOrNull instanceof PublishIdHolder;

        // Stops at the first null element or the first match
        Iterator<Object> it4 = ctx.inputs.iterator();
        Object domainTypeHolderOrNull;
        while (true) {
            if (!it4.hasNext()) { domainTypeHolderOrNull = null; break; }
            Object e = it4.next();
            if (e == null || e instanceof DependencyFactory) { domainTypeHolderOrNull = e; break; }
        }
        videoTask = domainTypeHolderOrNull instanceof DependencyFactory ? (DependencyFactory) domainTypeHolderOrNull : null;

        Iterator<Object> it5 = ctx.inputs.iterator();
        Object fileInfoHolderOrNull;
        while (true) {
            if (!it5.hasNext()) { fileInfoHolderOrNull = null; break; }
            Object e = it5.next();
            if (e instanceof FileInfoHolder) { fileInfoHolderOrNull = e; break; }
        }
        // This scan skips null elements, unlike the two above, so a null input never hides the
        // FileInfoHolder.
        fileInfoHolder = fileInfoHolderOrNull instanceof FileInfoHolder ? (FileInfoHolder) fileInfoHolderOrNull : null;
    }

    @Override
    public final void onError(Object context, ErrorCode10 error, int retryCount, int currentStage) {
        ResultType failed = ResultType.FAIL;
        float stageF = currentStage;
        Float fileSizeKbRef = null;
        Float fileSizeKbOrNull = fileInfoHolder != null ? fileInfoHolder.sizeBytes : null;
        // Bytes become kilobytes by dividing by 1024: sizeBytes 2048 gives 2.0, and a null size
        // stays null.
        Float fileSizeKbOrScaled = fileSizeKbOrNull != null ? fileSizeKbOrNull / 1024 : null;
        fileSizeKbRef = fileSizeKbOrScaled != null ? fileSizeKbOrScaled : null;

        Long durationSample = null;
        VideoFileInfo videoFileInfoOrNull = fileInfoHolder != null ? fileInfoHolder.videoFileInfo : null;
        durationSample = videoFileInfoOrNull != null
                ? videoFileInfoOrNull.getDuration() : null;
        // The retry count is not reported; only the stage, size and duration reach the monitor.
        reportResult(failed, stageF, fileSizeKbRef, durationSample);
    }

    /**
     * Stage updates are deliberately not reported, so only final success or failure reaches the
     * monitor.
     */
    @Override
    public final void onStageUpdate(Object context, CancelEvent2 reason, int retryCount, int currentStage) {
    }

    @Override
    public final void onSuccessUpdate(Object context, Object event, boolean isFinalRetry,
                                      int retryCount, int currentStage) {
        ResultType success = ResultType.SUCCESS;
        float stageF = currentStage;
        Float fileSizeKbRef = null;
        Float fileSizeKbOrNull = fileInfoHolder != null ? fileInfoHolder.sizeBytes : null;
        Float fileSizeKbOrScaled = fileSizeKbOrNull != null ? fileSizeKbOrNull / 1024 : null;
        fileSizeKbRef = fileSizeKbOrScaled != null ? fileSizeKbOrScaled : null;

        Long durationSample = null;
        VideoFileInfo videoFileInfoOrNull = fileInfoHolder != null ? fileInfoHolder.videoFileInfo : null;
        durationSample = videoFileInfoOrNull != null
                ? videoFileInfoOrNull.getDuration() : null;
        reportResult(success, stageF, fileSizeKbRef, durationSample);
    }

    public final void reportResult(ResultType status, float stageValue,
                                   Float fileSizeKb, Long durationMs) {
        PublishMonitor monitor = PublishMonitor.INSTANCE;
        PublishMonitorEvent event = getEventType();
        // Duration is passed on as a float in the same units getDuration returns, for example
        // 15000 becomes 15000.0.
        Float stageFloat = durationMs != null ? Float.valueOf(durationMs.longValue()) : null;
        // The stage number, not a measured time, goes into this slot: stage 3 is reported as 3.0.
        Float stageDurationSecs = stageValue;
        PcsCourseVideoPublishScheduler.INSTANCE.getClass();
        // The queue size is read at report time and may change concurrently, since the queue is
        // shared with the scheduler.
        int size = PcsCourseVideoPublishScheduler.pendingQueue.size();
        monitor.getClass();
        PublishMonitor.report(event, status, fileSizeKb, stageFloat, stageDurationSecs, size);
    }

    /** Returns the monitor event reported for this step. */
    public abstract PublishMonitorEvent getEventType();
}
