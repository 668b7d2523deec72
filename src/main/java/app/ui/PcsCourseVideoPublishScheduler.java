package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import kotlin.NoWhenBranchMatchedException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Single-slot publish scheduler for PCS course videos with a FIFO wait queue.
 * Queue and running-task changes on cancel and on finish are synchronized on
 * the "lock" string.
 *
 * <ul>
 *   <li>{@link #startPublish} — starts the task at once if none is running,
 *       otherwise appends it to the pending queue.</li>
 *   <li>{@link #retry} — restarts a stored task keyed by publishId.</li>
 *   <li>{@link #cancelAll} — clears the queue and cancels the running task.</li>
 * </ul>
 */
public final class PcsCourseVideoPublishScheduler implements PublishSettings2 {

    // Currently running task
    public static volatile PcsCoursePublishTask runningTask;

    public static final PcsCourseVideoPublishScheduler INSTANCE = new PcsCourseVideoPublishScheduler();

    // Publish models keyed by publishId
    public static final Map<String, PublishModel> publishModels = new LinkedHashMap<>();

    // Tasks waiting for the running one to finish (FIFO)
    public static final LinkedBlockingQueue<PcsCoursePublishTask> pendingQueue = new LinkedBlockingQueue<>();

    // Serial executor for publish tasks
    public static final ExecutorService executor;

    static {
        // Serial pool: tasks on this executor run one at a time in submission order.
        ChunkExecutorPolicy policy = TaskFactory.newBuilder(PoolType.SERIAL);
        policy.name = "PcsCourseVideoPublishScheduler";
        executor = Api44.createExecutor(policy.build());
    }

    @Override
    public final void cancelAll() {
        synchronized ("lock") {
            // The queue is cleared before the cancel, so the cancelled task's onFinish polls
            // nothing and no queued task is started.
            pendingQueue.clear();
            PcsCoursePublishTask running = runningTask;
            if (running != null) {
                // runningTask is not cleared here; the listener's onFinish does that.
                running.publishTask.cancel(new DraftParams("cancel all watermark", null, 6));
            }
        }
    }

    @Override
    public final void publish(PublishModel model, PublishTaskCallback callback) {
        // This path bypasses runningTask and the pending queue. It runs on its own thread,
        // unordered with startPublish tasks.
        PublishTaskHandle handle = new PublishTaskCreator().create(
                new PublishModelWrapper(model, null), IdGenerator.generate(), new PublishParamsHolder());
        new PublishTaskThread(handle, 1).start();
        // The callback is attached only after start() has been called.
        handle.addCallback(callback);
    }

    /**
     * Restarts a previously stored task identified by {@code publishId}.
     *
     * @param publishId   publish id the model was stored under
     * @param callback    progress callback wired back to the caller
     * @return            the {@code publishId} if the task was restarted, null if not found
     */
    @Override
    public final String retry(String publishId, PublishProgressReporter callback) {
        // Only stored models can be restarted: failed ones and ones not yet finished. Non-failed
        // finishes are removed in onFinish.
        PublishModel model = publishModels.get(publishId);
        if (model == null) {
            callback.getClass();
            return null;
        }
        // Reuses model.publishId as the task id, so the map entry is replaced, not duplicated.
        startPublish(model, callback, PublishStartType.RESTART_FAILED_TASK);
        return model.publishId;
    }

    @Override
    public final String startPublish(PublishModel model, PublishProgressReporter callback,
                                     PublishStartType type) {
        String publishId;
        String publishId2;
        switch (type) {
            case NEW_TASK:
                publishId2 = IdGenerator.generate();
                break;
            case RESTART_FAILED_TASK:
                publishId2 = model.publishId;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // An empty id returns null with nothing stored, queued or reported.
        if (publishId2.length() == 0) {
            callback.getClass();
            return null;
        }

        PcsCoursePublishTask task = new PcsCoursePublishTask(model, executor, callback, publishId2);
        publishId = task.publishId;
        // Stored before the task can start, so retry and onFinish can find it by id.
        publishModels.put(publishId, model);

        // With no running task it starts at once. Otherwise it waits in the FIFO queue until
        // onFinish promotes it.
        synchronized ("lock") {
        if (runningTask == null) {
            PcsCourseMonitorChannel ch = PcsCourseMonitorChannel.INSTANCE;
            StringBuilder m = StringBuilderUtils.newBuilder();
            m.append("PcsCourseVideoPublishScheduler | ");
            m.append("startNewPublish");
            m.append(" creationId:");
            m.append(model.creationId);
            m.append(" publishId:");
            m.append(task.publishId);
            ToolsLog.debug(ch, StringBuilderUtils.build(m));
            // Set before execute, so a following startPublish sees the slot as taken.
            runningTask = task;
            PublishProgressReporter.reportCreation(model);
            executor.execute(task);
        } else {
            pendingQueue.offer(task);
            PublishProgressReporter.reportCreation(model);
        }
        }

        PublishMonitor monitor = PublishMonitor.INSTANCE;
        PublishMonitorEvent event = PublishMonitorEvent.ADDED_TO_QUEUE;
        // Read after enqueueing: 0 when started at once with an empty queue, 1 when this task is
        // the only one waiting.
        int size = pendingQueue.size();
        monitor.getClass();
        PublishMonitor.report(event, null, null, null, null, size);

        return publishId;
    }
}
