/*
 * Lazily sets up a render sink for the owner LiveAudioSink and returns a native audio address as a
 * boxed long. If the owner already has a sink and a nonzero lastTimestamp, it only reapplies the
 * volume and returns the stored value. Otherwise it starts the player, creates a sink, applies the
 * volume, reads sample rate and channel count from the core's AudioParams, and asks
 * ShortVideoAudioPushManager for the address. A return of 0 means setup failed; while
 * lastTimestamp stays 0 the next invoke takes the setup path again.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveVideoGiftOptAudioCrashFixSetting;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.ShortVideoAudioPushManager;

import kotlin.jvm.functions.Function0;

public final class AudioRenderSinkStartTask extends LambdaBase implements Function0 {
    public final LiveAudioSink owner;
    public final float volume;

    public AudioRenderSinkStartTask(LiveAudioSink owner, float volume) {
        super(0);
        this.owner = owner;
        this.volume = volume;
    }

    @Override
    public final Object invoke() {
        LiveCore liveCore = LiveAudioSink.getLiveCore();
        long audioAddress = 0L;
        // With no LiveCore nothing can be set up, so the owner's runSynced is called and 0 is
        // returned as the failure value.
        if (liveCore == null) {
            owner.runSynced();
            return 0L;
        }
        AudioDeviceModule.AudioRenderSink renderSink = owner.renderSink;
        // A nonzero lastTimestamp together with an existing sink marks setup as done, so only the
        // volume is refreshed and the cached value is returned.
        if (renderSink != null && owner.lastTimestamp != 0) {
            float adjustVolume = LiveAudioSink.adjustVolume(this.volume);
            AudioRenderSinkVolumeTask volumeTask = new AudioRenderSinkVolumeTask(renderSink, adjustVolume);
            // The volume task is posted to the sink's worker handler when the sink uses a worker
            // thread, otherwise it runs on the calling thread.
            boolean postAsync = renderSink.useWorkerThread;
            if (postAsync) {
                renderSink.postTask(renderSink.workerHandler, volumeTask);
            } else {
                volumeTask.run();
            }
            return owner.lastTimestamp;
        }
        // The core is fetched again here; if it is now null, the method returns 0 without calling
        // runSynced.
        if (LiveAudioSink.getLiveCore() != null) {
            LiveCore startCore = LiveAudioSink.getLiveCore();
            if (startCore != null) {
                AudioDeviceModule startModule = startCore.getAudioDeviceModule();
                if (startModule != null) {
                    startModule.startPlayer();
                }
            }
            LiveCore sinkCore = LiveAudioSink.getLiveCore();
            AudioDeviceModule sinkModule;
            // Either a null core or a null module leaves the sink null, and every later step on
            // the sink is guarded for that.
            AudioDeviceModule.AudioRenderSink createRenderSink = (sinkCore == null || (sinkModule = sinkCore.getAudioDeviceModule()) == null) ? null : sinkModule.createRenderSink();
            if (createRenderSink != null) {
                createRenderSink.setStartTime(0L);
            }
            if (createRenderSink != null) {
                float f = this.volume;
                float adjustVolume = LiveAudioSink.adjustVolume(f);
                AudioRenderSinkVolumeTask volumeTask = new AudioRenderSinkVolumeTask(createRenderSink, adjustVolume);
                boolean postAsync = createRenderSink.useWorkerThread;
                if (postAsync) {
                    createRenderSink.postTask(createRenderSink.workerHandler, volumeTask);
                } else {
                    volumeTask.run();
                }
            }
            // The owner's sink is replaced even when creation returned null, clearing any earlier
            // sink.
            owner.renderSink = createRenderSink;
            LiveCore rateCore = LiveAudioSink.getLiveCore();
            AudioParams rateParams;
            // Missing core or params yields 0 for the sample rate, and the channel count below
            // falls back to 0 the same way.
            int sampleRate = (rateCore == null || (rateParams = rateCore.getAudioParams()) == null) ? 0 : rateParams.getSampleRate();
            LiveCore channelCore = LiveAudioSink.getLiveCore();
            AudioParams channelParams;
            int channelCount = (channelCore != null && (channelParams = channelCore.getAudioParams()) != null) ? channelParams.getChannelCount() : 0;
            if (LiveVideoGiftOptAudioCrashFixSetting.INSTANCE.isEnable()) {
                // With the setting on, a zero or negative rate or channel count aborts before the
                // native lookup, e.g. rate 48000 with 0 channels returns 0.
                if (sampleRate <= 0 || channelCount <= 0) {
                    owner.runSynced();
                    return 0L;
                }
                try {
                    audioAddress = ShortVideoAudioPushManager.getAudioLongAddress(createRenderSink, sampleRate, channelCount);
                } catch (Throwable ignored) {
                    owner.runSynced();
                    audioAddress = 0L;
                }
            } else {
                // With the setting off, the lookup is unguarded, so zero values and exceptions
                // both reach the caller.
                audioAddress = ShortVideoAudioPushManager.getAudioLongAddress(createRenderSink, sampleRate, channelCount);
            }
            // Negative values are reinterpreted as unsigned 32-bit
            if (audioAddress < 0) {
                // For example, -2 becomes 4294967294; only the low 32 bits are kept.
                audioAddress = 4294967295L & audioAddress;
            }
            // Storing the address here is what lets the next invoke take the early-return branch
            // above.
            owner.lastTimestamp = audioAddress;
        }
        // Also reached with 0 when the second core lookup returned null.
        return audioAddress;
    }
}
