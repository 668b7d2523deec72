/*
 * Runs three one-shot clean-up actions for a live stream, each guarded by a public boolean flag
 * that callers set beforehand. Each method logs its flag, does nothing when the flag is false, and
 * otherwise acts and then clears the flag, so a repeat call is a no-op until the flag is set
 * again. removeSchedulerIfNeeded only notifies the stream. resumeNonSimulcastIfNeed rebuilds
 * camera and effect sizes from the simulcast strategy's layout config and refreshes the
 * strategies. shutdownTTLHAdaptiveSimulcast turns simulcast off in the stream settings, optionally
 * reapplies capture sizes, clears cached layout state, then stops the engine.
 */
package app.ui;

import android.content.Context;

import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TEBundle;
import com.ss.ttlivestreamer.livestreamv2.strategy.LinkMicLayoutConfig;
import com.ss.ttlivestreamer.livestreamv2.strategy.LinkmicSimulcastStrategy;

public final class ChannelBaseController {
    /**
     * Supplies the simulcastManager that shutdownTTLHAdaptiveSimulcast reads and changes.
     */
    public final LiveRtcClient controllerHolder;
    public final LiveStreamBase liveStream;
    public boolean unused;
    /**
     * Consumed and reset by removeSchedulerIfNeeded.
     */
    public boolean removeSchedulerWhenExit;
    /**
     * Consumed and reset by resumeNonSimulcastIfNeed.
     */
    public boolean simulcastInvokedByChannelBase;
    /**
     * Consumed and reset by shutdownTTLHAdaptiveSimulcast.
     */
    public boolean simulcastFeatTTLHAdaptiveInvokedByChannelBase;
    public String channelTag;

    public ChannelBaseController(LiveStreamBase live, LiveRtcClient client) {
        this.controllerHolder = client;
        this.liveStream = live;
    }

    public void removeSchedulerIfNeeded() {
        AVLog.logKibana(2, "ChannelBaseController", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("removeSchedulerIfNeed() called removeSchedulerWhenExit:").append(this.removeSchedulerWhenExit)), null);
        if (this.removeSchedulerWhenExit) {
            this.liveStream.onSchedulerRemoved();
            // Reset only after the notification, so the stream is told once per time the flag is
            // set.
            this.removeSchedulerWhenExit = false;
        }
    }

    public void resumeNonSimulcastIfNeed() {
        Context context;
        AVLog.logKibana(2, "ChannelBaseController", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("resumeNonSimulcastIfNeed simulcastInvokedByChannelBase:").append(this.simulcastInvokedByChannelBase)), null);
        if (this.simulcastInvokedByChannelBase) {
            StrategyManager strategyRunnerHolder = this.liveStream.getStrategyRunnerHolder();
            // With no strategy holder the restore and refresh are skipped, but the flag is still
            // cleared below.
            if (strategyRunnerHolder != null) {
                AdaptiveStrategy strategyByName = strategyRunnerHolder.getStrategy("LinkmicSimulcastStrategy");
                if (strategyByName instanceof LinkmicSimulcastStrategy) {
                    LinkmicSimulcastStrategy linkmicSimulcastStrategy = (LinkmicSimulcastStrategy) strategyByName;
                    AVLog.logKibana(2, "LinkmicSimulcastStrategy", "resumeNonSimulcastConfig", null);
                    // Without a layout config no pipeline change is made, yet the strategies are
                    // still refreshed.
                    if (linkmicSimulcastStrategy.layoutConfig != null) {
                        PipelineConfig2 pipelineConfig = new PipelineConfig2();
                        LiveStreamCore liveCore = (LiveStreamCore) linkmicSimulcastStrategy.ownerRef.get();
                        LiveStreamCore contextOwner = (LiveStreamCore) linkmicSimulcastStrategy.ownerRef.get();
                        // Any missing link in the owner, builder or log-level chain leaves the
                        // context null, which skips the camera resolution step below.
                        if (contextOwner == null || contextOwner.liveBuilder == null || contextOwner.liveBuilder.logLevel.appContext == null) {
                            context = null;
                        } else {
                            context = contextOwner.liveBuilder.logLevel.appContext;
                        }
                        // Camera size is set only when both capture dimensions are positive and
                        // both context and core exist; otherwise those fields keep the values
                        // PipelineConfig2 was built with.
                        if (linkmicSimulcastStrategy.layoutConfig.captureWidth > 0 && linkmicSimulcastStrategy.layoutConfig.captureHeight > 0 && context != null && liveCore != null) {
                            // Height is passed before width; the last argument is true only when
                            // getVideoParam(true) returns 1.
                            CameraSize2 pickResolution = CameraResolutionPicker.pickResolution(linkmicSimulcastStrategy.layoutConfig.captureHeight, linkmicSimulcastStrategy.layoutConfig.captureWidth, context, liveCore.getVideoParam(true) == 1);
                            pipelineConfig.cameraHeight = pickResolution.height;
                            pipelineConfig.cameraWidth = pickResolution.width;
                        }
                        if (linkmicSimulcastStrategy.layoutConfig.captureFpsMax > 0) {
                            pipelineConfig.cameraFps = linkmicSimulcastStrategy.layoutConfig.captureFpsMax;
                        }
                        // Effect sizes are copied without a positivity check, unlike the camera
                        // and fps fields.
                        pipelineConfig.effectWidth = linkmicSimulcastStrategy.layoutConfig.resEffectWidth;
                        pipelineConfig.effectHeight = linkmicSimulcastStrategy.layoutConfig.resEffectHeight;
                        // Splash state is updated with the new effect size before the config is
                        // applied.
                        linkmicSimulcastStrategy.updateEffectSplashState(pipelineConfig.effectWidth, pipelineConfig.effectHeight);
                        linkmicSimulcastStrategy.applyPipelineConfig(liveCore, pipelineConfig, "resumeNonSimulcast");
                    }
                }
                strategyRunnerHolder.refreshStrategies();
            }
            this.simulcastInvokedByChannelBase = false;
        }
    }

    public void shutdownTTLHAdaptiveSimulcast(boolean exit) {
        AVLog.logKibana(2, "ChannelBaseController", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("shutdownTTLHAdaptiveSimulcast() called with: exit = [").append(exit).append(" simulcastFeatTTLHAdaptiveInvokedByChannelBase:").append(this.simulcastFeatTTLHAdaptiveInvokedByChannelBase)), null);
        if (this.simulcastFeatTTLHAdaptiveInvokedByChannelBase) {
            SimulcastManager simulcastManager = this.controllerHolder.simulcastManager;
            // These settings are written before the exit check, so both exit and non-exit calls
            // disable simulcast.
            simulcastManager.liveCore.getLiveSettings().disableSimulcast = true;
            simulcastManager.liveCore.getLiveSettings().pixelLimit = 76800;
            // On exit the capture sizes are not reapplied; for example a 720x1280 capture config
            // is only pushed into the bundle when exit is false.
            if (!exit && simulcastManager.layoutConfig != null) {
                TEBundle bundle = new TEBundle();
                LinkMicLayoutConfig config = simulcastManager.layoutConfig;
                if (config.captureWidth > 0 && config.captureHeight > 0 && simulcastManager.liveCore != null) {
                    simulcastManager.fillCaptureBundle(config.captureWidth, config.captureHeight, bundle);
                }
                // The adapted keys are set only when both effect dimensions are positive, so the
                // bundle may reach applyCaptureBundle empty.
                if (simulcastManager.layoutConfig.resEffectWidth > 0 && simulcastManager.layoutConfig.resEffectHeight > 0) {
                    bundle.setInt("cap_adapted_width", simulcastManager.layoutConfig.resEffectWidth);
                    bundle.setInt("cap_adapted_height", simulcastManager.layoutConfig.resEffectHeight);
                }
                ((LiveCoreImpl) simulcastManager.liveCore).applyCaptureBundle(bundle);
                // The bundle is released only after the core has applied it.
                bundle.release();
            }
            // Cached layout and stream-pair state is cleared only when audio is certified;
            // otherwise it stays for later use.
            if (simulcastManager.rtcClient.interactConfig.isAudioCertified()) {
                simulcastManager.layoutConfigId = null;
                simulcastManager.layoutConfig = null;
                simulcastManager.linkMicLayoutJson = null;
                simulcastManager.pendingLayouts = null;
                simulcastManager.dualStreamPair = null;
                simulcastManager.singleStreamPair = null;
                simulcastManager.videoPerfConfig = null;
            }
            SimulcastManager simulcastManager2 = this.controllerHolder.simulcastManager;
            simulcastManager2.simulcastActive = false;
            simulcastManager2.pushFeatureUpdates();
            // The engine stops after the feature update has been pushed.
            simulcastManager2.liveCore.stopEngine();
            this.simulcastFeatTTLHAdaptiveInvokedByChannelBase = false;
        }
    }
}
