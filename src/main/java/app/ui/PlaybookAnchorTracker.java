/*
 * Turns anchor-side playbook task callbacks into show and save log events. The current task is
 * held weakly through setTask, and a start time comes from setTimestamp; save events report the
 * milliseconds elapsed since then. Each reporting method reads the active playbook and play id
 * fresh from the anchor service's view model, so they reflect whatever is active at call time.
 * Nothing is reported before setTask or after the task has been garbage-collected. The
 * playback-style callbacks are ignored.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

/**
 * 主播端玩法执行埋点实现。
 */
public final class PlaybookAnchorTracker implements PlaybookTrackingListener {

    /**
     * Weak so the tracker does not keep the task alive; each reporting method checks both the
     * reference and its target for null and returns early.
     */
    public WeakReference<PlaybookTask> taskRef;
    /**
     * Start time in epoch milliseconds; if setTimestamp was never called it is 0 and elapsed time
     * is measured from 0.
     */
    public long timestamp;
    public final PlaybookAnchorServiceV2 anchorService;

    /**
     * Returns the reporter's shared source value only while its isSet flag is on, otherwise the
     * empty string.
     */
    public static String getTrackingSource() {
        TrackingSource trackingSource = PlaybookEventReporter2.trackingSource;
        if (trackingSource.isSet) {
            return trackingSource.value;
        }
        return "";
    }

    /**
     * Walks view model, active playbook LiveData and its current value, returning null as soon as
     * any link is missing.
     */
    public final Playbook getPlaybook() {
        BasePlaybookViewModel viewModel = this.anchorService.viewModel;
        if (viewModel == null) return null;
        LiveData playbookData = viewModel.activePlaybookData;
        ActivePlaybook active = playbookData != null ? (ActivePlaybook) playbookData.getValue() : null;
        if (active == null) return null;
        return active.playbook;
    }

    /**
     * Same walk as getPlaybook, but 0 stands for no active playbook.
     */
    public final long getPlayId() {
        BasePlaybookViewModel viewModel = this.anchorService.viewModel;
        if (viewModel == null) return 0L;
        LiveData playbookData = viewModel.activePlaybookData;
        ActivePlaybook active = playbookData != null ? (ActivePlaybook) playbookData.getValue() : null;
        if (active == null) return 0L;
        return active.playId;
    }

    public PlaybookAnchorTracker(PlaybookAnchorServiceV2 anchorService) {
        this.anchorService = anchorService;
    }

    @Override
    public final void setTask(WeakReference<PlaybookTask> task) {
        this.taskRef = task;
    }

    @Override
    public final void setPosition(long position) {
        WeakReference<PlaybookTask> ref = this.taskRef;
        if (ref == null) return;
        PlaybookTask task = ref.get();
        if (task == null) return;
        PlayRule playRule = task.playRule;
        Playbook playbook = getPlaybook();
        String source = getTrackingSource();
        long playId = getPlayId();
        PlaybookLogger.INSTANCE.logShow(playRule, playbook, position, "use", source, null, playId, true);
    }

    @Override
    public final void setTimestamp(long time) {
        this.timestamp = time;
    }

    @Override
    public final void onSave(String action, long position) {
        WeakReference<PlaybookTask> ref = this.taskRef;
        if (ref == null) return;
        PlaybookTask task = ref.get();
        if (task == null) return;
        PlayRule playRule = task.playRule;
        Playbook playbook = getPlaybook();
        String source = getTrackingSource();
        long executionTime = System.currentTimeMillis() - timestamp;
        long playId = getPlayId();
        PlaybookLogger.INSTANCE.logSave(playRule, playbook, position, action, "use", source, executionTime, playId, null, true);
    }

    @Override
    public final void setVolume(int type, long stateId) {
        WeakReference<PlaybookTask> ref = this.taskRef;
        if (ref == null) return;
        PlaybookTask task = ref.get();
        if (task == null) return;

        // 上报自动步骤 show 事件
        PlaybookAnchorServiceV2 service = this.anchorService;
        PlaybookEventReporter2 utils = PlaybookEventReporter2.INSTANCE;
        DataChannel dataChannel = service.dataChannel;
        String taskName = task.name;
        BasePlaybookViewModel viewModel = service.viewModel;
        // One-based position: indexOf returning 2 gives 3, while a null view model or an indexOf
        // result of -1 gives 0.
        int position = (viewModel != null ? viewModel.indexOf(task) : -1) + 1;
        BasePlaybookViewModel viewModel2 = service.viewModel;
        // Stays 0 unless an active playbook with a non-null playbook is found, then takes its
        // playbookId.
        long actualId = 0;
        if (viewModel2 != null) {
            LiveData playbookData = viewModel2.activePlaybookData;
            ActivePlaybook active = playbookData != null ? (ActivePlaybook) playbookData.getValue() : null;
            if (active != null) {
                Playbook playbook = active.playbook;
                if (playbook != null) {
                    actualId = playbook.playbookId;
                }
            }
        }

        // Re-reads the active playbook independently of the walk above; the result matches
        // getPlaybook().
        Playbook playbook2 = null;
        BasePlaybookViewModel viewModel3 = service.viewModel;
        if (viewModel3 != null) {
            LiveData playbookData2 = viewModel3.activePlaybookData;
            ActivePlaybook active2 = playbookData2 != null ? (ActivePlaybook) playbookData2.getValue() : null;
            if (active2 != null) {
                playbook2 = active2.playbook;
            }
        }
        PlayRule playRule2 = task.playRule;
        utils.trackStep(dataChannel, "auto_step_show", taskName, position, actualId, true, "", playbook2, playRule2, true);

        // 上报步骤 show 事件（包含额外字段）
        DataChannel dataChannel2 = service.dataChannel;
        // The name and action pairs are run through fillParams together with the data channel
        // before logging.
        Map extra = PlaybookParamFiller.fillParams(dataChannel2, MapUtilsKt.mapOfPairs(new Pair[]{
                new Pair<>("name", task.name),
                new Pair<>("action", "show")
        }));

        // Position is fixed at 0 here, unlike setPosition.
        PlaybookLogger.INSTANCE.logShow(task.playRule, getPlaybook(), 0L, "use", getTrackingSource(), extra, getPlayId(), true);
    }

    @Override
    public final void onTaskSaved(long stateId, String activeId, boolean fromUser) {
        WeakReference<PlaybookTask> ref = this.taskRef;
        if (ref == null) return;
        PlaybookTask task = ref.get();
        if (task == null) return;

        if (fromUser) {
            PlaybookAnchorServiceV2 service = this.anchorService;
            DataChannel dataChannel = service.dataChannel;
            Map extra = PlaybookParamFiller.fillParams(dataChannel, MapUtilsKt.mapOfPairs(new Pair[]{
                    new Pair<>("name", task.name),
                    new Pair<>("action", "save"),
                    new Pair<>("task", task)
            }));

            PlaybookLogger.INSTANCE.logSave(
                    task.playRule,
                    getPlaybook(),
                    0L,
                    "",
                    "use",
                    getTrackingSource(),
                    System.currentTimeMillis() - timestamp,
                    getPlayId(),
                    extra,
                    true
            );
        }
    }

    @Override
    public final void start() {
        // no-op
    }

    @Override
    public final void pause() {
        // no-op
    }

    @Override
    public final void setSpeed(int type, long stateId) {
        // no-op
    }

    @Override
    public final void stop() {
        // no-op
    }

    @Override
    public final void release() {
        // no-op
    }
}
