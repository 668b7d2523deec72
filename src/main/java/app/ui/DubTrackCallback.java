/*
 * Receives status reports for a voice-change job on the dub track and routes each one into the
 * shared VoiceConversionStream. Every call first logs the report, together with the stream's
 * pending-play flag, its current effect and the task's total output file. It then drops the report
 * when VoiceConversionStream.isStale rejects it against the stream's current effect and request. A
 * report that passes is dispatched by status code to the stream's start, progress, cancel, error
 * or success handler, each called with the dub flag set to true. Per-file items are looked up in
 * the stream's trackSets.dubStreams map, keyed by the reported file path.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

/**
 * Keeps the context captured when the dub-track conversion was started, so each later status
 * callback reaches the same effect, listener, progress tracker, task and item list.
 */
public final class DubTrackCallback implements StatusCallback5 {
    public final Effect $effect;
    public final VoiceChangeListener $listener;
    public final DownloadProgressTracker $listenerBridge;
    public final StreamVCTask $task;
    /**
     * Read only on status 8, where it is handed unchanged to onSuccessProcess.
     */
    public final List<EffectItem2> $tasks;
    public final String $trackKey;
    public final VoiceConversionStream voiceStream;

    public DubTrackCallback(Effect effect, VoiceChangeListener voiceChangeListener, VoiceConversionStream voiceConversionStream, StreamVCTask streamVCTask, DownloadProgressTracker downloadProgressTracker, String trackKey, List list) {
        this.$effect = effect;
        this.voiceStream = voiceConversionStream;
        this.$task = streamVCTask;
        this.$trackKey = trackKey;
        this.$listener = voiceChangeListener;
        this.$listenerBridge = downloadProgressTracker;
        this.$tasks = list;
    }

    @Override
    public final void onStatus(int status, int errorCode, long currentDownloadTimeMs, long totalDownloadTimeMs, String taskId, String statusText, String currentFilePath, String detail, String msg) {
        String curEffectName;
        StringBuilder sb = new StringBuilder();
        sb.append("startVoiceChangeDubTrack onResult-->effectInList:");
        sb.append(this.$effect.getName());
        sb.append(" taskId:");
        sb.append(taskId);
        sb.append(", statusText:");
        sb.append(statusText);
        sb.append(", currentDownloadTimeMS:");
        sb.append(currentDownloadTimeMs);
        sb.append(",totalDownloadTimeMS:");
        sb.append(totalDownloadTimeMs);
        sb.append(",status:");
        sb.append(status);
        sb.append(" msg:");
        sb.append(msg);
        sb.append("  waitForVCAudioData:");
        sb.append(this.voiceStream.pendingPlay);
        sb.append(" curEffect:");
        // The stream may have no current effect; the log then shows null instead of calling
        // getName on a null reference.
        Effect effect = this.voiceStream.currentEffect;
        if (effect != null) {
            curEffectName = effect.getName();
        } else {
            curEffectName = null;
        }
        sb.append(curEffectName);
        sb.append(" currentFilePath:");
        sb.append(currentFilePath);
        sb.append(" totalFilePath:");
        sb.append(this.$task.totalOutputAudioFile);
        sb.append(", network:");
        sb.append(NetworkUtils7.getNetworkType(ServiceLocator30.appContext));
        ToolsLog.info("VoiceConversionStream", sb.toString());
        // The stale check comes after logging, so a stale report still appears in the log but
        // triggers no handler and changes no state.
        if (!VoiceConversionStream.isStale(this.voiceStream.currentEffect, currentFilePath, this.voiceStream.currentRequest)) {
            if (status != 0) {
                if (status == 1) {
                    // A progress report whose path has no entry in dubStreams is ignored.
                    // Otherwise the item's filePath is set to the reported path before the current
                    // download time is forwarded.
                    EffectItem2 effectItem = this.voiceStream.trackSets.dubStreams.get(currentFilePath);
                    if (effectItem != null) {
                        effectItem.filePath = currentFilePath;
                        this.voiceStream.onStreamProgress(this.$effect, this.$trackKey, effectItem, currentDownloadTimeMs, currentFilePath, this.$listener, this.$listenerBridge);
                    }
                } else if (status == 2) {
                    EffectItem2 effectItem = this.voiceStream.trackSets.dubStreams.get(currentFilePath);
                    if (effectItem != null) {
                        this.voiceStream.cancelItem(this.$effect, effectItem);
                    }
                    // This step is recorded even when no item matches the reported path.
                    this.voiceStream.eventLogger.recordStep(34);
                } else if (status == 3 || status == 4 || status == 5) {
                    // Statuses 3, 4 and 5 share one path. The status is updated, the error code is
                    // recorded both as a parameter and as a metric, and playback is started with
                    // the task's total output audio file.
                    this.voiceStream.updateStatus(taskId, statusText, true);
                    this.voiceStream.eventLogger.addParam("error_code", String.valueOf(errorCode));
                    this.voiceStream.eventLogger.addMetric("error_code", String.valueOf(errorCode));
                    this.voiceStream.startPlayback(this.$effect, this.$trackKey, this.$listener, this.$task.totalOutputAudioFile, true);
                } else if (status == 8) {
                    // Both the reported file path and the task's total output file are passed,
                    // together with the captured item list.
                    this.voiceStream.onSuccessProcess(this.$effect, this.$trackKey, this.$tasks, this.$listener, currentFilePath, this.$task.totalOutputAudioFile, true);
                }
            } else {
                // For status 0 the step is recorded and OnStartProcessJob is launched in the
                // stream's coroutine scope before updateStatus runs.
                this.voiceStream.eventLogger.recordStep(24);
                VoiceConversionStream voiceConversionStream = this.voiceStream;
                CoroutineLauncher6.launch(voiceConversionStream.coroutineScope, null, null, new OnStartProcessJob(voiceConversionStream, this.$listener, this.$trackKey, null), 3);
                this.voiceStream.updateStatus(taskId, statusText, true);
            }
        }
    }
}
