/*
 * Handles status reports for a voice-change job on the non-dub track in the same way as the
 * dub-track callback. Each report is logged, dropped if VoiceConversionStream.isStale rejects it,
 * and otherwise routed to the shared stream's handlers with the dub flag set to false. Per-file
 * items come from trackSets.nonDubStreams, keyed by the reported file path. Its log line leaves
 * out the task id, the status text and the total output file.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

/**
 * The fields hold the start-time context. $cancelCallback is the listener passed to every stream
 * handler, and $result supplies the total output audio file.
 */
public final class NonDubTrackCallback implements StatusCallback5 {
    public final VoiceChangeListener $cancelCallback;
    public final Effect $effect;
    public final DownloadProgressTracker $listenerBridge;
    public final StreamVCTask $result;
    public final List<EffectItem2> $tasks;
    public final String $trackKey;
    public final VoiceConversionStream voiceStream;

    public NonDubTrackCallback(Effect effect, VoiceChangeListener voiceChangeListener, VoiceConversionStream voiceConversionStream, StreamVCTask streamVCTask, DownloadProgressTracker downloadProgressTracker, String trackKey, List list) {
        this.$effect = effect;
        this.voiceStream = voiceConversionStream;
        this.$trackKey = trackKey;
        this.$cancelCallback = voiceChangeListener;
        this.$listenerBridge = downloadProgressTracker;
        this.$result = streamVCTask;
        this.$tasks = list;
    }

    @Override
    public final void onStatus(int status, int errorCode, long currentDownloadTimeMs, long totalDownloadTimeMs, String taskId, String statusText, String currentFilePath, String detail, String msg) {
        String curEffectName;
        // StringBuilderUtils supplies the builder. The name of the stream's current effect is
        // appended afterwards, and build turns the result into the logged text.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("startVoiceChangeInNonDubTrack effectInList:").append(this.$effect.getName()).append(" status:").append(status).append(" ,currentDownloadTimeMS:").append(currentDownloadTimeMs).append(",totalDownloadTimeMS:").append(totalDownloadTimeMs).append("msg:").append(msg).append("  waitForVCAudioData:").append(this.voiceStream.pendingPlay).append(" curEffect:");
        Effect effect = this.voiceStream.currentEffect;
        if (effect != null) {
            curEffectName = effect.getName();
        } else {
            curEffectName = null;
        }
        ToolsLog.info("VoiceConversionStream", StringBuilderUtils.build(builder.append(curEffectName).append(" currentFilePath:").append(currentFilePath).append(" network:").append(NetworkUtils7.getNetworkType(ServiceLocator30.appContext))));
        // Logging has already happened, so stale reports are visible in the log but reach no
        // handler.
        if (!VoiceConversionStream.isStale(this.voiceStream.currentEffect, currentFilePath, this.voiceStream.currentRequest)) {
            if (status != 0) {
                if (status == 1) {
                    // A progress report for a path missing from nonDubStreams is ignored. A
                    // matching item gets the reported path before progress is forwarded.
                    EffectItem2 effectItem = this.voiceStream.trackSets.nonDubStreams.get(currentFilePath);
                    if (effectItem != null) {
                        effectItem.filePath = currentFilePath;
                        this.voiceStream.onStreamProgress(this.$effect, this.$trackKey, effectItem, currentDownloadTimeMs, currentFilePath, this.$cancelCallback, this.$listenerBridge);
                    }
                } else if (status == 2) {
                    EffectItem2 effectItem = this.voiceStream.trackSets.nonDubStreams.get(currentFilePath);
                    if (effectItem != null) {
                        this.voiceStream.cancelItem(this.$effect, effectItem);
                    }
                    // Recorded whether or not an item matched the path.
                    this.voiceStream.eventLogger.recordStep(33);
                } else if (status == 3 || status == 4 || status == 5) {
                    // The error statuses mirror the dub track, except that the error code is
                    // stored as a tag instead of a metric.
                    this.voiceStream.updateStatus(taskId, statusText, false);
                    this.voiceStream.eventLogger.addParam("error_code", String.valueOf(errorCode));
                    this.voiceStream.eventLogger.addTag("error_code", String.valueOf(errorCode));
                    this.voiceStream.startPlayback(this.$effect, this.$trackKey, this.$cancelCallback, this.$result.totalOutputAudioFile, false);
                } else if (status == 8) {
                    // Success passes the reported path, the total output file and the captured
                    // item list to onSuccessProcess.
                    this.voiceStream.onSuccessProcess(this.$effect, this.$trackKey, this.$tasks, this.$cancelCallback, currentFilePath, this.$result.totalOutputAudioFile, false);
                }
            } else {
                // For status 0 the status is updated before OnStartProcessJob is launched, the
                // reverse of the dub-track order; both launch in the stream's coroutine scope.
                this.voiceStream.eventLogger.recordStep(23);
                this.voiceStream.updateStatus(taskId, statusText, false);
                VoiceConversionStream voiceConversionStream = this.voiceStream;
                CoroutineLauncher6.launch(voiceConversionStream.coroutineScope, null, null, new OnStartProcessJob(voiceConversionStream, this.$cancelCallback, this.$trackKey, null), 3);
            }
        }
    }
}
