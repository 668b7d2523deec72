/*
 * Runnable that builds the effect wrapper for an EffectFilterManager and stores the results in
 * that manager's fields. run wraps initEffect in trace begin and end calls and rethrows any
 * throwable unless ExceptionFilter says to ignore it. A valid wrapper gets its face-detect skip
 * step set, starts effect audio when the manager is valid and both the render sink and the player
 * exist, and causes a new GlRenderDrawer to be created. An invalid wrapper is released and the
 * manager's field is cleared.
 */
package app.ui;

import com.ss.ttlivestreamer.core.effect.EffectWrapper;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer;
import com.ss.ttlivestreamer.core.utils.AVLog;

public final class EffectInitTask implements Runnable {
    public final EffectFilterManager filterManager;
    public final SessionContext effectInfo;
    public final EffectEngine effectEngine;
    public final AudioDeviceModule audioDeviceModule;
    public final boolean renderFlag;

    public EffectInitTask(EffectFilterManager filterManager, SessionContext effectInfo, AudioDeviceModule audioDeviceModule, boolean isRender) {
        this.filterManager = filterManager;
        this.effectInfo = effectInfo;
        this.effectEngine = null;
        this.audioDeviceModule = audioDeviceModule;
        this.renderFlag = isRender;
    }

    public final void initEffect() {
        // The result of NodeFactory.shouldDuplicate goes in as the last EffectWrapper constructor
        // argument.
        boolean disableMerge = NodeFactory.shouldDuplicate(this.effectInfo);
        if (this.effectEngine != null) {
            filterManager.effectWrapper = this.effectEngine;
        } else {
            // Both flags stay false without a session context, so the third constructor argument
            // is then true.
            boolean onlyFaceDetect = false;
            boolean onlySticker = false;
            if (this.effectInfo != null) {
                onlyFaceDetect = !this.effectInfo.sessionConfig.faceDetectEnabled;
                onlySticker = !this.effectInfo.sessionConfig.stickerEnabled;
            }
            // The third argument is false only when a session context exists and its config
            // disables both face detection and stickers; for example, faceDetectEnabled false with
            // stickerEnabled true still gives true.
            filterManager.effectWrapper = new EffectWrapper(this.audioDeviceModule, this.renderFlag, !(this.effectInfo != null && onlyFaceDetect && onlySticker), disableMerge);
        }
        if (filterManager.effectWrapper.valid()) {
            EffectEngine effectWrapper = filterManager.effectWrapper;
            // The skip step defaults to 0 when no session context is present.
            int faceDetectSkipStep = 0;
            if (this.effectInfo != null) {
                faceDetectSkipStep = this.effectInfo.sessionConfig.faceDetectSkipStep;
            }
            effectWrapper.setFaceDetectSkipStep(faceDetectSkipStep);
            EffectFilterManager manager = this.filterManager;
            if (manager.isValid()) {
                // Route the effect's audio through the effect audio player at the configured volume.
                AudioDeviceModule.AudioRenderSink effectAudioRender = manager.effectWrapper.getEffectAudioRender();
                // Playback starts only when both ends exist, and the same volume goes to the sink
                // and to the player's volumeCoeff so the two levels match.
                if (effectAudioRender != null && manager.effectAudioPlayer != null) {
                    effectAudioRender.setVolume(manager.effectAudioVolume);
                    manager.effectAudioPlayer.getParams().volumeCoeff = manager.effectAudioVolume;
                    manager.effectAudioPlayer.start();
                }
            }
            AVLog.iow("FilterManager", "Using Effect info " + filterManager.effectWrapper.name() + " " + filterManager.effectWrapper.getEffectVersion());
            filterManager.renderDrawer = new GlRenderDrawer();
            return;
        }
        // The wrapper is released before the field is cleared, so callers see null rather than a
        // wrapper that failed its validity check.
        filterManager.effectWrapper.release();
        filterManager.effectWrapper = null;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FilterManager@d45d.<init>$2");
        try {
            initEffect();
        } catch (Throwable e) {
            // Ignorable throwables are swallowed and the trace still ends; any other throwable
            // propagates before TraceLogger.end runs.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("FilterManager@d45d.<init>$2");
    }
}
