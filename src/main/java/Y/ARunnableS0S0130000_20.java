/*
 * Runnable that configures an effect audio graph on a context object, using three flags and a task
 * type that run() dispatches on: type 0 treats the context as an AudioEffectInput, type 1 treats
 * it as an EffectFilterManager, and any other type does nothing. Both routines push the flags into
 * the effect engine and start or stop the effect audio render sink under the context's lock,
 * depending on the playing flag. A one-time audio-graph setup follows, guarded by a boolean on the
 * context, so it runs once and is retried on a later task if it is skipped.
 */
package Y;

import app.ui.AudioEffectInput;
import app.ui.AudioMixerSource;
import app.ui.EffectEngine2;
import app.ui.EffectFilterManager;
import app.ui.ExceptionFilter;
import app.ui.StringBuilderUtils;
import app.ui.TraceSection;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.utils.AVLog;

public class ARunnableS0S0130000_20 implements Runnable {

    /**
     * Must be an AudioEffectInput when taskType is 0 and an EffectFilterManager when it is 1; any
     * other class fails the cast with ClassCastException.
     */
    public Object context;
    public boolean graphEnabled;
    public boolean graphFlagB;
    public boolean playing;
    /**
     * Chooses the routine in run(); only 0 and 1 do any work.
     */
    public final int taskType;

    public ARunnableS0S0130000_20(Object context, boolean graphEnabled, boolean graphFlagB, boolean playing, int taskType) {
        this.taskType = taskType;
        this.context = context;
        this.graphEnabled = graphEnabled;
        this.graphFlagB = graphFlagB;
        this.playing = playing;
    }

    /**
     * Does nothing beyond tracing and logging unless the effect engine is present and valid.
     * renderEnabled guards the sink, so start happens only when it is not already started and stop
     * only when it is. The flag changes only when a sink is obtained, so a missing sink leaves the
     * state as it was.
     */
    public static final void setupEffectAudioGraph(ARunnableS0S0130000_20 task) {
        AudioEffectInput audioEffectInput = (AudioEffectInput) task.context;
        boolean graphEnabled = task.graphEnabled;
        boolean graphFlagB = task.graphFlagB;
        boolean playing = task.playing;
        TraceSection.begin("AudioEffectNode@631.setupAudioGraphStickerContext$1L");
        EffectEngine2 effect = audioEffectInput.effect;
        // Logs the validity, or null when there is no effect engine.
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("isValid effect:").append(effect).append(" valid:").append(effect != null ? Boolean.valueOf(effect.valid()) : null));
        if (effect != null && effect.valid()) {
            // The effect field is read again and null-checked at each use instead of reusing the
            // local from the check above.
            EffectEngine2 effect2 = audioEffectInput.effect;
            if (effect2 != null) {
                effect2.setEffectAudioGraphCfg(graphEnabled, graphFlagB, playing);
            }
            synchronized (audioEffectInput.lock) {
                // Example: playing true, renderEnabled false and a sink present give LLIIJLIL(1L),
                // then start(), then renderEnabled true. A second task with playing true then does
                // nothing here.
                if (playing) {
                    if (!audioEffectInput.renderEnabled) {
                        EffectEngine2 effect3 = audioEffectInput.effect;
                        if (effect3 != null) {
                            AudioDeviceModule.AudioRenderSink effectAudioRender = effect3.getEffectAudioRender();
                            if (effectAudioRender != null) {
                                effectAudioRender.LLIIJLIL(1L);
                                effectAudioRender.start();
                                AVLog.logKibana(5, "AudioEffectNode", "setupAudioGraphStickerContext sink.start", null);
                                audioEffectInput.renderEnabled = true;
                            }
                        }
                    }
                } else if (audioEffectInput.renderEnabled) {
                    EffectEngine2 effect4 = audioEffectInput.effect;
                    if (effect4 != null) {
                        AudioDeviceModule.AudioRenderSink effectAudioRender2 = effect4.getEffectAudioRender();
                        if (effectAudioRender2 != null) {
                            effectAudioRender2.stop();
                            AVLog.logKibana(5, "AudioEffectNode", "setupAudioGraphStickerContext sink.stop", null);
                            audioEffectInput.renderEnabled = false;
                        }
                    }
                }
            }
            // First-time setup: renderEnabled is overwritten with playing whether or not a sink
            // was started above. The effect audio is then enabled, and under the lock the graph is
            // marked enabled, async processing is turned on and the playback device type is set.
            if (!audioEffectInput.audioGraphEnabled) {
                audioEffectInput.renderEnabled = playing;
                EffectEngine2 effect5 = audioEffectInput.effect;
                if (effect5 != null) {
                    effect5.enableEffectAudio();
                }
                synchronized (audioEffectInput.lock) {
                    audioEffectInput.audioGraphEnabled = true;
                    AVLog.logKibana(5, "AudioEffectNode", "enableAudioGraphSticker is set to true in setupAudioGraphStickerContext", null);
                    AudioDeviceModule audioDeviceModule = audioEffectInput.audioDeviceModule;
                    if (audioDeviceModule != null) {
                        audioDeviceModule.enableAsyncProcess(true);
                    }
                    EffectEngine2 effect6 = audioEffectInput.effect;
                    if (effect6 != null) {
                        effect6.effectAudioSetPlaybackDeviceType(2);
                    }
                }
            }
        }
        // Reached only on normal return; an exception from the engine skips this end call.
        TraceSection.end("AudioEffectNode@631.setupAudioGraphStickerContext$1L");
    }

    /**
     * Throwables that ExceptionFilter.isRecoverable accepts are swallowed, and the trace section
     * then ends normally. Any other throwable is rethrown and skips the end call.
     */
    public static final void setupFilterAudioGraph(ARunnableS0S0130000_20 task) {
        TraceSection.begin("FilterManager@d45d.setupAudioGraphStickerContext$1");
        try {
            task.setupAudioGraphStickerContext();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("FilterManager@d45d.setupAudioGraphStickerContext$1");
    }

    /**
     * Runs in two phases. The first applies the config and toggles the sink only when sdkParams is
     * set, status is not 3 and the manager is valid. The second does the one-time setup and
     * returns at once once audioGraphStickerEnabled is true.
     */
    public final void setupAudioGraphStickerContext() {
        EffectFilterManager manager = (EffectFilterManager) this.context;
        if (manager.sdkParams != null && manager.status != 3 && manager.isValid()) {
            ((EffectFilterManager) this.context).effectWrapper.setEffectAudioGraphCfg(this.graphEnabled, this.graphFlagB, this.playing);
            synchronized (((EffectFilterManager) this.context).lock) {
                if (this.playing) {
                    EffectFilterManager manager2 = (EffectFilterManager) this.context;
                    if (!manager2.audioRenderStarted) {
                        AudioDeviceModule.AudioRenderSink effectAudioRender = manager2.effectWrapper.getEffectAudioRender();
                        if (effectAudioRender != null) {
                            effectAudioRender.LLIIJLIL(1L);
                            effectAudioRender.start();
                            AVLog.logKibana(5, "FilterManager", "setupAudioGraphStickerContext sink.start", null);
                            ((EffectFilterManager) this.context).audioRenderStarted = true;
                        }
                    }
                } else {
                    EffectFilterManager manager3 = (EffectFilterManager) this.context;
                    if (manager3.audioRenderStarted) {
                        AudioDeviceModule.AudioRenderSink effectAudioRender2 = manager3.effectWrapper.getEffectAudioRender();
                        if (effectAudioRender2 != null) {
                            effectAudioRender2.stop();
                            AVLog.logKibana(5, "FilterManager", "setupAudioGraphStickerContext sink.stop", null);
                            ((EffectFilterManager) this.context).audioRenderStarted = false;
                        }
                    }
                }
            }
        }
        EffectFilterManager manager4 = (EffectFilterManager) this.context;
        // Every call after a successful first-time setup ends here.
        if (manager4.audioGraphStickerEnabled) {
            return;
        }
        // When the manager is invalid, audioGraphStickerEnabled stays false, so a later task
        // retries the setup.
        if (manager4.isValid()) {
            EffectFilterManager manager5 = (EffectFilterManager) this.context;
            manager5.audioRenderStarted = this.playing;
            // useEnableEffectAudio picks which call sets up effect audio. A nonzero result is
            // reported with an empty message, and setup still continues.
            int enableEffectAudio = manager5.useEnableEffectAudio ? manager5.effectWrapper.enableEffectAudio() : manager5.effectWrapper.setupEffectAudioHandler();
            if (enableEffectAudio != 0) {
                ((EffectFilterManager) this.context).audioRecognizeHandler.onError(enableEffectAudio, "");
            }
            synchronized (((EffectFilterManager) this.context).lock) {
                EffectFilterManager manager6 = (EffectFilterManager) this.context;
                manager6.audioGraphStickerEnabled = true;
                // This covers the case where the first phase was skipped. The sink starts here
                // only if audioRenderStarted, just set to playing, is true.
                if (manager6.sdkParams == null || manager6.status == 3) {
                    AudioDeviceModule.AudioRenderSink effectAudioRender3 = manager6.effectWrapper.getEffectAudioRender();
                    if (effectAudioRender3 != null && ((EffectFilterManager) this.context).audioRenderStarted) {
                        effectAudioRender3.LLIIJLIL(1L);
                        effectAudioRender3.start();
                    }
                }
                AVLog.logKibana(5, "FilterManager", "mEnalbeAudioGraphSticker is set to true in setupAudioGraphStickerContext", null);
            }
            AudioDeviceModule audioDeviceModule2 = ((EffectFilterManager) this.context).audioDeviceModule;
            if (audioDeviceModule2 != null) {
                audioDeviceModule2.enableAsyncProcess(true);
            }
            ((EffectFilterManager) this.context).effectWrapper.effectAudioSetPlaybackDeviceType(2);
            EffectFilterManager manager7 = (EffectFilterManager) this.context;
            // In that same case the config is applied only now, after the playback device type is
            // set, so both paths end with the flags applied. Example: with sdkParams null and
            // playing true, the sink starts under the lock, the config is applied here and the
            // mixer is enabled below.
            if (manager7.sdkParams == null || manager7.status == 3) {
                manager7.effectWrapper.setEffectAudioGraphCfg(this.graphEnabled, this.graphFlagB, this.playing);
            }
            EffectFilterManager manager8 = (EffectFilterManager) this.context;
            // The mixer follows audioRenderStarted: it is enabled when that flag is true and
            // disabled otherwise. Both steps are skipped when the handle or its mixer is null.
            if (manager8.audioRenderStarted) {
                AudioMixerSource effectDevice = manager8.effectDeviceHandle;
                if (effectDevice != null && effectDevice.getMixer() != null) {
                    ((EffectFilterManager) this.context).effectDeviceHandle.getMixer().setEnable(true);
                    return;
                }
                return;
            }
            AudioMixerSource effectDevice2 = manager8.effectDeviceHandle;
            if (effectDevice2 == null || effectDevice2.getMixer() == null) {
                return;
            }
            ((EffectFilterManager) this.context).effectDeviceHandle.getMixer().setEnable(false);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The task type is fixed at construction, so every run of one instance takes the same
        // branch.
        switch (taskType) {
            case 0:
                setupEffectAudioGraph(this);
                return;
            case 1:
                setupFilterAudioGraph(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // The task type comes first, then Object's default text, for example "1_" followed by the
        // class name and hash.
        return this.taskType + "_" + super.toString();
    }
}
