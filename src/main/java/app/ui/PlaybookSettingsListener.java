/*
 * Receives player-control calls from a playbook task's settings page and turns them into tracking
 * logs, task removal and request hooks. Each instance is bound to one service, task, playbook,
 * source, state id and optional request. setVolume handles the page being shown and setSpeed
 * handles its dismissal. In both, type 1 removes the task directly, and type 2 first flushes the
 * logger and records a removed action. resultRef is shared with the creator so that setVolume can
 * fire the pending result and then clear it.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class PlaybookSettingsListener implements PlaybookPlayerControl {
    /**
     * Wall-clock start in milliseconds. onTaskSaved and onTaskClick subtract it from the current
     * time, so a start of 12000 and a save at 15500 log 3500.
     */
    public final long startTime;
    public final PlaybookAnchorServiceV2 service;
    public final PlaybookTask task;
    public final Playbook playbook;
    public final String source;
    public final long stateId;
    public final AiPlaybookRequest params;
    /**
     * Shared holder: setVolume type 2 invokes its function with true and then sets it to null, so
     * a second type 2 call skips the invoke.
     */
    public final ObjectRef<Function1<Boolean, Unit>> resultRef;
    /**
     * Copied into clickOutsideShowPolyDialog on the request used when setSpeed type 2 reopens the
     * settings.
     */
    public final boolean shouldReopen;

    /**
     * Only forwards the task name to the request's prepare-show hook; with no request or no hook,
     * nothing happens.
     */
    @Override
    public final void pause() {
        AiPlaybookRequest aiPlaybookRequest = this.params;
        if (aiPlaybookRequest != null) {
            Function1<String, Unit> function1 = aiPlaybookRequest.onPlaybookEntityPagePrepareShow;
            if (function1 != null) {
                function1.invoke(this.task.name);
            }
        }
    }

    /**
     * Records a "use" show event at the given position with this listener's play rule, source and
     * state id.
     */
    @Override
    public final void setPosition(long j) {
        PlayRule rule = this.task.playRule;
        PlaybookEventTracker.INSTANCE.logShow(rule, this.playbook, j, "use", this.source, null, this.stateId, false);
    }

    /**
     * Records a save with the milliseconds elapsed since startTime; the caller's string and number
     * are passed through unchanged.
     */
    @Override
    public final void onTaskSaved(String str, long i2) {
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        PlayRule rule = this.task.playRule;
        PlaybookEventTracker.INSTANCE.logSave(rule, this.playbook, i2, str, "use", this.source, currentTimeMillis, this.stateId, null, false);
    }

    /**
     * Handles dismissal of the settings page. Type 1 flushes the logger, reports the task as
     * removed, drops the held playbook's id from pendingPlaybooks and removes the task from the
     * service. Type 2 flushes and reports the same way, then reopens the settings unless the
     * request is flagged as coming from the live center. Other types only log. Every type then
     * runs the request's dismiss hook with the task name.
     */
    @Override
    public final void setSpeed(int i, long j) {
        Logger.iWithDefaults(0xc, LogTagHelper.buildPlayKey(0, "PlaybookAnchorServiceV2"), StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("onSettingPageDismiss stateId:").append(j).append(" type:").append(i)), null, null);
        if (i != 1) {
            if (i == 2) {
                StringBuilder append = StringBuilderUtils.newStringBuilder().append("onSettingPageDismiss playbook:");
                Playbook playbook = this.playbook;
                DebugLogger.debug("PlaybookAnchorServiceV2", StringBuilderUtils.build(append.append(playbook != null ? Integer.valueOf(playbook.hashCode()) : null)));
                ServiceLocator.getService(ILoggerService.class).flush();
                EventReporter eventReporter = EventReporter.INSTANCE;
                BizChannel bizChannel = BizChannel.PLAYBOOK;
                PlaybookTask task = this.task;
                EventReporter.report(bizChannel, ActionEvent.ofRemoved(task.name));
                AiPlaybookRequest request = this.params;
                // Reopening also needs a playbook; without one, this branch does nothing beyond
                // the report.
                if (!ViewUtils.isTrue(request != null ? Boolean.valueOf(request.isFromLiveCenter) : null)) {
                    Playbook playbook2 = this.playbook;
                    if (playbook2 != null) {
                        PlaybookAnchorServiceV2 v = this.service;
                        AiPlaybookRequest request2 = this.params;
                        boolean z = this.shouldReopen;
                        PlaybookTask task2 = this.task;
                        PlaybookContent content;
                        // Fallback request built from the playbook's id and its content id, with 0
                        // when the playbook has no content, plus the reopen flag and the string
                        // "reopen".
                        AiPlaybookRequest reopenRequest = new AiPlaybookRequest(playbook2.playbookId, (content = playbook2.content) != null ? content.playbookContentId : 0L, false, false, z, "reopen", null, null, false, 0,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, false, -0x834);
                        // A supplied request wins over the fallback after taking the reopen flag.
                        // Its playbook is replaced by this listener's playbook only if it already
                        // had one, so a null stays null.
                        if (request2 != null) {
                            request2.clickOutsideShowPolyDialog = z;
                            if (request2.playbook != null) {
                                request2.playbook = playbook2;
                            }
                            reopenRequest = request2;
                        }
                        String name = task2.name;
                        ConfigHolder config = PlaybookTracker.currentConfig();
                        BasePlaybookViewModel model = v.viewModel;
                        v.openSettings(reopenRequest, name, config, model != null ? model.panelScene : null, false);
                    }
                }
            }
        } else {
            ServiceLocator.getService(ILoggerService.class).flush();
            EventReporter eventReporter = EventReporter.INSTANCE;
            BizChannel bizChannel = BizChannel.PLAYBOOK;
            PlaybookTask task = this.task;
            EventReporter.report(bizChannel, ActionEvent.ofRemoved(task.name));
            BasePlaybookViewModel model = this.service.viewModel;
            if (model != null) {
                LiveData liveData2 = model.holderData;
                if (liveData2 != null) {
                    // The pending id comes from the playbook in holderData, not from this
                    // listener's playbook field.
                    PlaybookHolder holder = (PlaybookHolder) liveData2.getValue();
                    if (holder != null) {
                        BasePlaybookViewModel model1 = this.service.viewModel;
                        if (model1 != null) {
                            model1.pendingPlaybooks.remove(holder.playbook.playbookId);
                        }
                    }
                }
            }
            this.service.removeTask(this.task.name);
        }
        AiPlaybookRequest request = this.params;
        if (request != null) {
            Function1<String, Unit> function1 = request.onPlaybookEntityPageDismiss;
            if (function1 != null) {
                function1.invoke(this.task.name);
            }
        }
    }

    /**
     * Handles the settings page having shown. Each call logs and records a show event at position
     * 0 with channel params for the name and a "show" action. Type 1 then removes the task. Type 2
     * flushes the logger, registers a removed action, fires the pending result with true, removes
     * the task and clears the pending result. Other types skip this step. Finally the request's
     * show hook gets the task name and type.
     */
    @Override
    public final void setVolume(int i, long j) {
        String tag = LogTagHelper.buildPlayKey(0, "PlaybookAnchorServiceV2");
        StringBuilder append = StringBuilderUtils.newStringBuilder().append("onSettingPageShowSuccess stateId:").append(j).append(" type:").append(i).append(" playbook:");
        BasePlaybookViewModel model = this.service.viewModel;
        LiveData liveData;
        PlaybookHolder holder;
        Playbook current;
        Integer hash;
        if (model != null && (liveData = model.holderData) != null && (holder = (PlaybookHolder) liveData.getValue()) != null
                && (current = holder.playbook) != null) {
            hash = current.hashCode();
        } else {
            hash = null;
        }
        Logger.iWithDefaults(0xc, tag, StringBuilderUtils.build(append.append(hash)), null, null);
        DataChannel channel = this.service.channel;
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("name", this.task.name);
        pairs[1] = new Pair<>("action", "show");
        Map mu = ChannelParams.fillParams(channel, MapUtils.mapOfPairs(pairs));
        PlayRule pr = this.task.playRule;
        PlaybookEventTracker.INSTANCE.logShow(pr, this.playbook, 0L, "use", this.source, mu, this.stateId, false);
        if (i != 1) {
            if (i == 2) {
                ServiceLocator.getService(ILoggerService.class).flush();
                EventReporter eventReporter = EventReporter.INSTANCE;
                BizChannel bizChannel = BizChannel.PLAYBOOK;
                PlaybookTask task = this.task;
                EventReporter.register(bizChannel, ActionEvent.ofRemoved(task.name), null);
                Function1<Boolean, Unit> element = this.resultRef.element;
                if (element != null) {
                    element.invoke(Boolean.TRUE);
                }
                // String.valueOf turns a null task name into the text "null" instead of passing
                // null.
                this.service.removeTask(String.valueOf(this.task.name));
                this.resultRef.element = null;
            }
        } else {
            this.service.removeTask(String.valueOf(this.task.name));
        }
        AiPlaybookRequest request = this.params;
        if (request != null) {
            Function2<String, Integer, Unit> function2 = request.onPlaybookEntityPageShow;
            if (function2 != null) {
                function2.invoke(this.task.name, i);
            }
        }
    }

    /**
     * Records a save only when the flag is true, with the elapsed time and channel params naming
     * the task, a "save" action and the task object. The info log is written either way.
     */
    @Override
    public final void onTaskClick(long j, String str, boolean z) {
        if (z) {
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            DataChannel channel = this.service.channel;
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair<>("name", this.task.name);
            pairs[1] = new Pair<>("action", "save");
            PlaybookTask task = this.task;
            pairs[2] = new Pair<>("task", task);
            Map mu = ChannelParams.fillParams(channel, MapUtils.mapOfPairs(pairs));
            PlayRule pr = this.task.playRule;
            PlaybookEventTracker.INSTANCE.logSave(pr, this.playbook, 0L, "", "use", this.source, currentTimeMillis, this.stateId, mu, false);
        }
        Logger.iWithDefaults(0xc, LogTagHelper.buildPlayKey(0, "PlaybookAnchorServiceV2"), "clickTask onSuccess", null, null);
    }

    public PlaybookSettingsListener(long startTime, PlaybookAnchorServiceV2 v, PlaybookTask e, Playbook playbook, String s, long stateId, AiPlaybookRequest params, ObjectRef<Function1<Boolean, Unit>> resultRef, boolean shouldReopen) {
        this.startTime = startTime;
        this.service = v;
        this.task = e;
        this.playbook = playbook;
        this.source = s;
        this.stateId = stateId;
        this.params = params;
        this.resultRef = resultRef;
        this.shouldReopen = shouldReopen;
    }

    /**
     * release, start and stop do nothing for this listener.
     */
    @Override
    public final void release() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
