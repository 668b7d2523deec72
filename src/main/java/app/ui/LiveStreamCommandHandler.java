/*
 * Takes adaptive commands through the AugurCommandHandler interface and applies each one to the
 * shared LiveStreamCore. The commands change capture size and frame rate, effect models and
 * strategies, denoise and HD flags, link-mic parameters and simulcast encoding. Many handlers
 * follow one pattern: check that the needed sub-object of the core is non-null, and often that
 * isCommandAllowed passes, then apply the change. They then write an "execute" value of 1 or 0
 * into the command's adaptiveResultJSONObject and convert it into a new AugurCommandResponse.
 * Exceptions while building a response are caught and dropped, so the caller gets a partly filled
 * response instead of an exception. The handler holds no state of its own apart from the core
 * reference.
 */
package app.ui;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.n;
import com.ss.lyrax.augur.AugurCommandResponse;
import com.ss.lyrax.augur.command.AugurCommandWrapper;
import com.ss.lyrax.augur.command.AugurEffectModelCommand;
import com.ss.lyrax.augur.command.AugurEffectResourceCommand;
import com.ss.lyrax.augur.command.AugurEffectStrategyCommand;
import com.ss.lyrax.augur.command.AugurEffectSuperResolutionCommand;
import com.ss.lyrax.augur.command.AugurShowToastCommand;
import com.ss.lyrax.augur.command.AugurSimulcastCommand;
import com.ss.lyrax.augur.command.AugurSubscribeSimulcastCommand;
import com.ss.lyrax.augur.command.AugurUpdateDenoiseParamsCommand;
import com.ss.lyrax.augur.command.AugurUpdateFpsResolutionCommand;
import com.ss.lyrax.augur.command.AugurUpdateLinkMicPerformanceParamsCommand;
import com.ss.lyrax.augur.command.AugurUpdateLinkMicVideoParamsCommand;
import com.ss.lyrax.augur.command.AugurUpdateStreamHDParamsCommand;
import com.ss.ttlivestreamer.core.effect.EffectAlgorithmStrategyResult;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every method reads fields of streamManager directly, so a null core makes each command fail with
 * a NullPointerException.
 */
public final class LiveStreamCommandHandler implements AugurCommandWrapper.AugurCommandHandler {
    /**
     * Set once in the constructor. Its sub-objects (renderConfig, videoCapture, captureController,
     * qualityController, linkMicConfig, simulcastController and others) are read again on every
     * call and null-checked where each method needs them.
     */
    public final LiveStreamCore streamManager;

    public LiveStreamCommandHandler(LiveStreamCore streamManager) {
        this.streamManager = streamManager;
    }

    /**
     * Changes the pipeline output size and frame rate only when the command is allowed, width,
     * height and fps are all positive, and at least one of them differs from the current setting.
     * Example: current 720x1280 at 30 and command 720x1280 at 24 give shouldChange true but no
     * dirty mark, because only the fps differs; the response then reports execute 1.
     */
    @Override
    public AugurCommandResponse updateFPSAndResolution(AugurUpdateFpsResolutionCommand command) {
        // capWidth and capHeight are a separate, optional capture size. They are applied only when
        // both are positive, independently of the width and height used for the change test.
        int captureWidth = command.capWidth;
        int captureHeight = command.capHeight;
        int engineWidth = command.width;
        int engineHeight = command.height;
        int fps = command.fps;

        boolean shouldChange = false;
        int currentWidth = 0;
        int currentHeight = 0;
        int currentFps = 0;

        // In bypass mode the current values come from renderConfig's effect settings. Otherwise
        // they come from videoCapture. With neither source the values stay 0, so any positive
        // request counts as a change.
        if (this.streamManager.isBypassPipeline()) {
            currentWidth = this.streamManager.renderConfig.getEffectWidth(0);
            currentHeight = this.streamManager.renderConfig.getEffectHeight(0);
            currentFps = this.streamManager.renderConfig.getEffectFps();
        } else if (this.streamManager.videoCapture != null) {
            currentWidth = this.streamManager.videoCapture.LLLILZ;
            currentHeight = this.streamManager.videoCapture.LLLILZJ;
            currentFps = this.streamManager.videoCapture.LLLIIII;
        }

        // A zero or negative width, height or fps never triggers a change. A request equal to the
        // current triple does nothing and reports execute 0.
        if (this.streamManager.isCommandAllowed(command) && engineWidth > 0 && engineHeight > 0 && fps > 0 && (engineWidth != currentWidth || engineHeight != currentHeight || fps != currentFps)) {
            shouldChange = true;
        }

        int success = 0;
        if (shouldChange) {
            // Only a size difference marks the capture dirty. A change of fps alone skips this
            // step.
            if (engineWidth != currentWidth || engineHeight != currentHeight) {
                this.streamManager.markCaptureDirty(true);
            }

            // The last flag to applyCaptureSize is false only when the reason is exactly
            // "network". Any other reason, including null, passes true, because TextUtils.equals
            // returns false when one side is null.
            if (!TextUtils.equals("network", command.reason)) {
                this.streamManager.applyCaptureSize(engineWidth, engineHeight, fps, false, true);
            } else {
                this.streamManager.applyCaptureSize(engineWidth, engineHeight, fps, false, false);
            }

            // The capture size is stored first so that applyCaptureParams reads back the new
            // capture width and height together with the capture fps and encode size already held
            // in renderConfig.
            if (captureWidth > 0 && captureHeight > 0) {
                this.streamManager.renderConfig.setCaptureSize(captureWidth, captureHeight);
                this.streamManager.applyCaptureParams(this.streamManager.renderConfig.getCaptureWidth(), this.streamManager.renderConfig.getCaptureHeight(), this.streamManager.renderConfig.getCaptureFps(), this.streamManager.renderConfig.getEncodeWidth(), this.streamManager.renderConfig.getEncodeConfig().getEncodeHeight());
            }

            success = 1;
        }

        AugurCommandResponse response;
        response = new AugurCommandResponse();
        try {
            // The command's JSON object is changed in place before conversion. If it is null, put
            // throws, the catch drops the exception, and the response goes out with neither
            // adaptive result nor execute code set.
            JSONObject adaptiveResultJsonObject = command.adaptiveResultJSONObject;
            adaptiveResultJsonObject.put("execute", success);
            response.setAdaptiveResult(JsonUtils.toAdaptiveResult(adaptiveResultJsonObject));
            response.setExecuteCode(success);
        } catch (Exception ignored) {
        }
        // This runs after the response is built and only for an applied change, with an empty
        // string as the third argument.
        if (success != 0 && engineWidth > 0 && engineHeight > 0) {
            this.streamManager.updateStreamFeature(engineWidth, engineHeight, "");
        }
        return response;
    }

    /**
     * Game commands are passed to AugurCommandDelegates together with this handler. Nothing is
     * returned to the caller.
     */
    @Override
    public void updateGameFPSAndResolution(AugurUpdateFpsResolutionCommand command) {
        AugurCommandDelegates.applyGameFpsResolution(this, command);
    }

    /**
     * Stores the command JSON as the GradedOptConfig render cache entry when the face or matting
     * model currently loaded differs from the one requested. A null dataMap returns an empty
     * response at once, before any performance report. result is -1 when the command is allowed
     * but captureController is missing, 1 when the config was pushed, and 0 when the command is
     * not allowed or both models already match.
     */
    @Override
    public AugurCommandResponse updateEffectModel(AugurEffectModelCommand command) {
        if (command.dataMap == null) {
            return new AugurCommandResponse();
        }
        int result = 0;
        if (this.streamManager.isCommandAllowed(command)) {
            if (this.streamManager.captureController == null) {
                result = -1;
            } else {
                // A missing map key gives null, and TextUtils.equals treats two nulls as equal. So
                // a command with null model names matches a controller that reports no models, and
                // nothing is pushed.
                Map<String, String> modelMap = this.streamManager.captureController.getModelMap();
                String faceModelName = modelMap.get("face_extra_model_name");
                String faceMattingModelName = modelMap.get("matting_model_name");
                // Only push the graded config when the loaded models differ from the requested ones
                if (!(TextUtils.equals(faceModelName, command.faceModelName) && TextUtils.equals(faceMattingModelName, command.mattingModelName))) {
                    try {
                        if (this.streamManager.captureController != null) {
                            this.streamManager.captureController.setRenderCacheString("GradedOptConfig", JsonUtils.toAdaptiveResult(command.commandJsonObject));
                        }
                    } catch (Exception ignored) {
                    }
                    // result becomes 1 even when the conversion or setRenderCacheString threw,
                    // because that exception is caught just above.
                    result = 1;
                }
            }
        }

        // A fresh performance snapshot goes to the adaptive listener on every call that got past
        // the dataMap check, whatever result was. The listener therefore sees the state after any
        // model change.
        if (this.streamManager.adaptiveState != null) {
            AdaptivePerformanceInfo info = new AdaptivePerformanceInfo();
            this.streamManager.fillPerformance(info);
            this.streamManager.adaptiveState.listener.notifyPerformance(info);
        }
        AugurCommandResponse response;
        response = new AugurCommandResponse();
        try {
            JSONObject adaptiveResultJsonObject = command.adaptiveResultJSONObject;
            adaptiveResultJsonObject.put("execute", result);
            response.setAdaptiveResult(JsonUtils.toAdaptiveResult(adaptiveResultJsonObject));
            response.setExecuteCode(result);
        } catch (Exception ignored) {
        }
        return response;
    }

    /**
     * Picks a branch by ruleName. The resource strategy is sent to qualityController together with
     * a SessionResultCallback holding the core and the command, and the response returned here
     * stays empty. The model strategy is applied synchronously through the effect engine. Any
     * other rule name gives an empty response.
     */
    @Override
    public AugurCommandResponse updateEffectStrategy(AugurEffectStrategyCommand command) {
        AugurCommandResponse response = new AugurCommandResponse();
        if (TextUtils.equals(command.ruleName, "effect_resource_strategy")) {
            if (this.streamManager.qualityController != null) {
                this.streamManager.qualityController.sendRequest(command.ruleName, command.direction, command.resultToParams, new SessionResultCallback(this.streamManager, command));
            }
        } else if (TextUtils.equals(command.ruleName, "effect_model_strategy")) {
            int execute = 0;
            int statusFlag = 0;
            String strategyType = "alg_model_grade";
            // force_downgrade_to_bottom equal to 1 selects alg_model_minimum with flag 0.
            // Otherwise the level key chooses the type: level 0 gives alg_model_recover, and any
            // other level gives alg_model_grade with that level as the flag. Without a level key,
            // the defaults alg_model_grade and 0 stay. Example: {"level":2} gives alg_model_grade
            // with flag 2.
            if (!command.resultToParamsJSONObject.has("force_downgrade_to_bottom") || command.resultToParamsJSONObject.optInt("force_downgrade_to_bottom") != 1) {
                if (command.resultToParamsJSONObject.has("level")) {
                    statusFlag = command.resultToParamsJSONObject.optInt("level");
                    if (statusFlag == 0) {
                        strategyType = "alg_model_recover";
                    } else {
                        strategyType = "alg_model_grade";
                    }
                }
            } else {
                strategyType = "alg_model_minimum";
                statusFlag = 0;
            }

            // With no captureController the result is null, so execute stays 0 and outData stays
            // empty.
            EffectAlgorithmStrategyResult modelEffectResult = this.streamManager.captureController == null ? null : this.streamManager.captureController.getEffectEngine().setEffectAlgorithmStrategy(strategyType, statusFlag, "");
            String outData = "";
            // execute is 1 only when the status code is 0 and the output is non-empty. The output
            // text, or an empty string, goes into the adaptive result that the core builds from
            // the command.
            if (modelEffectResult != null && modelEffectResult.getStatusCode() == 0 && !TextUtils.isEmpty(modelEffectResult.getOutData())) {
                outData = modelEffectResult.getOutData();
                execute = 1;
            }
            response.setAdaptiveResultJSONObject(this.streamManager.buildAdaptiveResultFromCommand(command, outData, execute));
        } else {
            response = new AugurCommandResponse();
        }
        return response;
    }

    /**
     * Reports the requested resource level to qualityController as status 400. Both return paths
     * give an empty response, so the caller learns nothing about the outcome. A null dataMap
     * returns before anything is reported, and exceptions while reading the level are dropped.
     */
    @Override
    public AugurCommandResponse updateEffectResource(AugurEffectResourceCommand command) {
        if (command.dataMap == null) {
            return new AugurCommandResponse();
        }
        try {
            int level = command.getEffectResourceLevel();
            if (this.streamManager.qualityController != null) {
                this.streamManager.qualityController.onStatusChanged(400, level, 0);
            }
        } catch (Exception ignored) {
        }
        return new AugurCommandResponse();
    }

    /**
     * Super-resolution status is passed to AugurCommandDelegates with this handler. No response is
     * produced.
     */
    @Override
    public void updateEffectSuperResolutionStatus(AugurEffectSuperResolutionCommand command) {
        AugurCommandDelegates.applySuperResolutionStatus(this, command);
    }

    /**
     * Turns denoise on or off by one of three routes. While the push loop runs, it goes through
     * eventDispatcher. While a capture session is active, it goes as adaptiveProbe event 8.
     * Otherwise it is set directly on captureController.
     */
    @Override
    public AugurCommandResponse updateDenoiseParams(AugurUpdateDenoiseParamsCommand command) {
        AugurCommandResponse response;
        boolean enable = command.enable;
        int result = 0;

        // The push-loop check comes first, so in that state captureController is never used, even
        // if it exists. If eventDispatcher is null there, result stays 0 and no other route is
        // tried.
        if (this.streamManager.isPushLoopActive()) {
            if (this.streamManager.eventDispatcher != null) {
                this.streamManager.eventDispatcher.setParam(16, enable);
                result = 1;
            }
        } else if (this.streamManager.captureController != null) {
            if (this.streamManager.isCaptureSessionActive()) {
                if (this.streamManager.adaptiveProbe != null) {
                    this.streamManager.adaptiveProbe.dispatchEvent(8, 16, enable);
                }
            } else {
                this.streamManager.captureController.setDenoiseEnabled(16, enable);
            }
            result = 1;
        }

        response = new AugurCommandResponse();
        JSONObject adaptiveResultJsonObject = command.adaptiveResultJSONObject;
        try {
            adaptiveResultJsonObject.put("execute", result);
            response.setAdaptiveResult(JsonUtils.toAdaptiveResult(adaptiveResultJsonObject));
            response.setExecuteCode(result);
        } catch (Exception ignored) {
        }
        // resetStatus runs after the response is built, on every call whatever the result.
        this.streamManager.resetStatus();
        return response;
    }

    /**
     * Same shape as updateDenoiseParams, for the HD flag. The push-loop route calls
     * setParamAndNotify instead of setParam, the probe route sends event 32 instead of 8, and the
     * direct route calls setStreamHdEnabled. The result rules and the final resetStatus are the
     * same.
     */
    @Override
    public AugurCommandResponse updateStreamHDParams(AugurUpdateStreamHDParamsCommand command) {
        AugurCommandResponse response;
        boolean enable = command.enable;
        int result = 0;

        if (this.streamManager.isPushLoopActive()) {
            if (this.streamManager.eventDispatcher != null) {
                this.streamManager.eventDispatcher.setParamAndNotify(16, enable);
                result = 1;
            }
        } else if (this.streamManager.captureController != null) {
            if (this.streamManager.isCaptureSessionActive()) {
                if (this.streamManager.adaptiveProbe != null) {
                    this.streamManager.adaptiveProbe.dispatchEvent(32, 16, enable);
                }
            } else {
                this.streamManager.captureController.setStreamHdEnabled(16, enable);
            }
            result = 1;
        }

        response = new AugurCommandResponse();
        JSONObject adaptiveResultJsonObject = command.adaptiveResultJSONObject;
        try {
            adaptiveResultJsonObject.put("execute", result);
            response.setAdaptiveResult(JsonUtils.toAdaptiveResult(adaptiveResultJsonObject));
            response.setExecuteCode(result);
        } catch (Exception ignored) {
        }

        this.streamManager.resetStatus();
        return response;
    }

    /**
     * Passes the requested remote stream width and height to renderMarker through a cast to
     * SubscribeManager, so a non-null renderMarker of another type throws ClassCastException. The
     * response reports execute 1 whether or not renderMarker exists.
     */
    @Override
    public AugurCommandResponse updateSubscribeSimulcast(AugurSubscribeSimulcastCommand command) {
        if (this.streamManager.renderMarker != null) {
            ((SubscribeManager) this.streamManager.renderMarker).setSubscribeSize(command.subscribeRemoteStreamWidth, command.subscribeRemoteStreamHeight);
        }
        AugurCommandResponse response = new AugurCommandResponse();
        JSONObject adaptiveResultJsonObject = command.adaptiveResultJSONObject;
        try {
            adaptiveResultJsonObject.put("execute", 1);
            response.setAdaptiveResult(JsonUtils.toAdaptiveResult(adaptiveResultJsonObject));
            response.setExecuteCode(1);
        } catch (Exception ignored) {
        }
        return response;
    }

    @Override
    public AugurCommandResponse updateShowToast(AugurShowToastCommand command) {
        if (this.streamManager.qualityController != null) {
            // Status 300 is sent with level 1 for reason "network" and with 0 for any other
            // reason, including null.
            int level = TextUtils.equals("network", command.reason) ? 1 : 0;
            this.streamManager.qualityController.onStatusChanged(300, level, 0);
        }
        AugurCommandResponse response = new AugurCommandResponse();
        JSONObject adaptiveResultJsonObject = command.adaptiveResultJSONObject;
        try {
            adaptiveResultJsonObject.put("execute", 1);
            response.setAdaptiveResult(JsonUtils.toAdaptiveResult(adaptiveResultJsonObject));
            response.setExecuteCode(1);
        } catch (Exception ignored) {
        }
        return response;
    }

    /**
     * Applies a full link-mic profile from the command: default capture size, effect size and fps,
     * performance levels, modes and encode configs. It then records strategy timing on
     * linkMicConfig. Without linkMicConfig, or with enableAdaptiveLayoutParams off, the response
     * is empty. An exception inside the try also leaves it empty, while any settings already
     * applied stay in place.
     */
    @Override
    public AugurCommandResponse updateLinkMicVideoParams(AugurUpdateLinkMicVideoParamsCommand command) {
        if (this.streamManager.linkMicConfig != null) {
            // Each call that finds a linkMicConfig is logged, even when the adaptive flag then
            // stops it.
            AVLog.logKibana(4, "LinkMicVideoParamsManagerLog", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("updateLinkMicVideoParams ").append(command)), null);
            AugurCommandResponse response = new AugurCommandResponse();
            if (!this.streamManager.linkMicConfig.enableAdaptiveLayoutParams) {
                AVLog.logKibana(4, "LinkMicVideoParamsManagerLog", "updateLinkMicVideoParams return because enableAdaptiveLinkMicLayoutParams false", null);
                return response;
            }
            try {
                JSONObject defaultLevelVideoParam = command.defaultLevelVideoParam;
                // All five values come from the default-level object. The effect size is read
                // separately and may differ from the capture size.
                int captureWidth = JSONObjectProtectorUtils.getInt(defaultLevelVideoParam, "capture_width");
                int captureHeight = JSONObjectProtectorUtils.getInt(defaultLevelVideoParam, "capture_height");
                int fps = JSONObjectProtectorUtils.getInt(defaultLevelVideoParam, "fps");

                int effectWidth = JSONObjectProtectorUtils.getInt(defaultLevelVideoParam, "effect_width");
                int effectHeight = JSONObjectProtectorUtils.getInt(defaultLevelVideoParam, "effect_height");
                this.streamManager.linkMicConfig.applyCaptureParams(captureWidth, captureHeight, effectWidth, effectHeight, fps);
                this.streamManager.linkMicConfig.currentPerformanceLevel = command.defaultPerformanceLevel;
                // The assignment inside the argument stores the list on linkMicConfig and passes
                // that same list to the update. The encode configs below follow the same pattern.
                this.streamManager.linkMicConfig.updatePerformanceLevels(this.streamManager.linkMicConfig.performanceLevels = command.performanceLevels);
                this.streamManager.linkMicConfig.performanceMode = command.performanceMode;
                this.streamManager.linkMicConfig.multiStreamMode = command.simulcastMode;
                this.streamManager.linkMicConfig.updateEncodeParams(this.streamManager.linkMicConfig.encodeConfigs = command.encodeConfigs);
                this.streamManager.linkMicConfig.updatePerformanceStrategyFeature(true);

                RenderConfig config = this.streamManager.linkMicConfig;
                // Any pending post of linkMicRunnable on the config's handler is cancelled before
                // the strategy is marked as generated.
                Handler handler = config.handler;
                if (handler != null) {
                    handler.removeCallbacks(config.linkMicRunnable);
                }
                config.strategyGenerateSuccess = true;
                config.strategyGenerateSuccessCount++;
                // The timeout counter is raised only when defaultGenerateRunSuccess is already
                // set.
                if (config.defaultGenerateRunSuccess) {
                    config.strategyGenerateTimeoutCount++;
                }

                response.setAdaptiveResult(JsonUtils.toAdaptiveResult(command.adaptiveResultJSONObject));
                response.setExecuteCode(1);

                // Time is measured from strategyStartTimeMs using the wall clock. Example: a start
                // of 1000 and a current time of 1250 record 250 ms and append it to
                // strategyExecutionTimes.
                config.strategyExecutionTime = System.currentTimeMillis() - config.strategyStartTimeMs;
                config.strategyExecutionTimes.add(config.strategyExecutionTime);
                AVLog.logKibana(4, "LinkMicVideoParamsManagerLog", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("updateLinkMicVideoParams success, strategy execution time: ").append(config.strategyExecutionTime).append(" ms")), null);
            } catch (Exception e) {
                AVLog.logKibana(6, "LinkMicVideoParamsManagerLog", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("updateLinkMicVideoParams error ").append(e)), null);
            }
            return response;
        }
        return new AugurCommandResponse();
    }

    /**
     * Applies one performance level from the command's flat fields instead of a JSON profile:
     * capture and effect size, encode size, fps, level and multiStreamReasonPerf. The guards and
     * empty-response cases match updateLinkMicVideoParams, but no runnable is cancelled and no
     * timing is recorded here.
     */
    @Override
    public AugurCommandResponse updateLinkMicPerformanceParams(AugurUpdateLinkMicPerformanceParamsCommand command) {
        if (this.streamManager.linkMicConfig != null) {
            AVLog.logKibana(4, "LinkMicVideoParamsManagerLog", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("updateLinkMicPerformanceParams ").append(command)), null);
            AugurCommandResponse response = new AugurCommandResponse();
            if (!this.streamManager.linkMicConfig.enableAdaptiveLayoutParams) {
                AVLog.logKibana(4, "LinkMicVideoParamsManagerLog", "updateLinkMicPerformanceParams return because enableAdaptiveLinkMicLayoutParams false", null);
                return response;
            }
            try {
                int captureWidth = command.captureWidth;
                int captureHeight = command.captureHeight;
                int fps = command.fps;
                int effectWidth = command.effectWidth;
                int effectHeight = command.effectHeight;
                int encodeWidth = command.encodeWidth;
                int encodeHeight = command.encodeHeight;

                this.streamManager.linkMicConfig.applyCaptureParams(captureWidth, captureHeight, effectWidth, effectHeight, fps);
                // The same fps goes to both the capture setup and the encode setup.
                this.streamManager.linkMicConfig.updateEncodePerformanceConfig(encodeWidth, encodeHeight, fps);

                this.streamManager.linkMicConfig.currentPerformanceLevel = command.performanceLevel;
                this.streamManager.linkMicConfig.multiStreamReasonPerf = command.multiStreamReasonPerf;
                AVLog.logKibana(4, "LinkMicVideoParamsManagerLog", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("updateLinkMicPerformanceParams success currentPerformanceLevel:").append(this.streamManager.linkMicConfig.currentPerformanceLevel).append(" multiStreamReasonPerf:").append(this.streamManager.linkMicConfig.multiStreamReasonPerf)), null);
                this.streamManager.linkMicConfig.updatePerformanceStrategyFeature(true);
                response.setAdaptiveResult(JsonUtils.toAdaptiveResult(command.adaptiveResultJSONObject));
                response.setExecuteCode(1);
            } catch (Exception e) {
                AVLog.logKibana(6, "LinkMicVideoParamsManagerLog", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("updateLinkMicPerformanceParams error ").append(e)), null);
            }
            return response;
        }
        return new AugurCommandResponse();
    }

    /**
     * Rewrites the PushBase capture settings through updateSdkParams and sets up the simulcast
     * encoder from the command. A null command, a layout id that no longer matches the simulcast
     * controller's status, or a non-bypass pipeline without videoCapture each return an empty
     * response. execute is 1 only when a simulcastController exists.
     */
    @Override
    public AugurCommandResponse updateSimulcast(AugurSimulcastCommand command) {
        AugurCommandResponse response;
        if (command == null) {
            AVLog.logKibana(6, "LiveStream", "simulcastCommand == null.", null);
            response = new AugurCommandResponse();
        } else {
            // linkmicLayoutConfigId is read with equals here, so it must be non-null whenever a
            // simulcastController exists. A mismatch drops the command before anything is changed.
            if (this.streamManager.simulcastController != null && !command.linkmicLayoutConfigId.equals(this.streamManager.simulcastController.getStatus())) {
                AVLog.logKibana(6, "LiveStream", "simulcast layout changed, discard command", null);
                return new AugurCommandResponse();
            }
            // As in updateFPSAndResolution, the current size comes from renderConfig in bypass
            // mode and from videoCapture otherwise. Only a size difference marks the capture
            // dirty, and fps is not compared.
            if (this.streamManager.isBypassPipeline()) {
                if (command.effectWidth != this.streamManager.renderConfig.getEffectWidth(0) || command.effectHeight != this.streamManager.renderConfig.getEffectHeight(0)) {
                    this.streamManager.markCaptureDirty(true);
                }
            } else if (this.streamManager.videoCapture == null) {
                return new AugurCommandResponse();
            } else {
                if (command.effectWidth != this.streamManager.videoCapture.LLLILZ || command.effectHeight != this.streamManager.videoCapture.LLLILZJ) {
                    this.streamManager.markCaptureDirty(true);
                }
            }
            // The effect width, height and fps are passed under the keys cap_adapted_width,
            // cap_adapted_height and fps, wrapped under PushBase, and handed to updateSdkParams as
            // a string.
            n pushBaseConfig = new n();
            n paramJson = new n();
            pushBaseConfig.LJJIFFI(command.effectWidth, "cap_adapted_width");
            pushBaseConfig.LJJIFFI(command.effectHeight, "cap_adapted_height");
            if (this.streamManager.simulcastController != null && this.streamManager.simulcastController.isPaused()) {
                pushBaseConfig.LJJIFFI(command.effectHeight / 2, "cap_adapted_width");
            }
            pushBaseConfig.LJJIFFI(command.effectFps, "fps");
            paramJson.LJJ("PushBase", pushBaseConfig);
            this.streamManager.updateSdkParams(paramJson.toString());
            if (this.streamManager.simulcastController != null) {
                // After configureEncoder, the four multi_stream values are copied from
                // toParamsMap, with missing keys stored as null in the map. The map is passed with
                // a new Gson to GsonProtectorUtils.toJson, and the result becomes the controller's
                // tag.
                this.streamManager.simulcastController.configureEncoder(command.perfWidth, command.perfHeight, command.perfFps, command.name, command.linkmicLayoutConfigId);
                HashMap<String, Object> paramsMap = new HashMap<>();
                JSONObject toParamsMap = command.toParamsMap;
                paramsMap.put("multi_stream_encode_fps", toParamsMap.opt("multi_stream_encode_fps"));
                paramsMap.put("multi_stream_push_fps", toParamsMap.opt("multi_stream_push_fps"));
                paramsMap.put("multi_stream_resolution_width", toParamsMap.opt("multi_stream_resolution_width"));
                paramsMap.put("multi_stream_resolution_height", toParamsMap.opt("multi_stream_resolution_height"));
                this.streamManager.simulcastController.setTag(GsonProtectorUtils.toJson(new Gson(), paramsMap));
            }
            response = new AugurCommandResponse();
            JSONObject adaptiveResultJsonObject = command.adaptiveResultJSONObject;
            try {
                // applyJsonConfig receives the object after execute has been written into it, so
                // the controller sees the same value the response reports.
                adaptiveResultJsonObject.put("execute", this.streamManager.simulcastController == null ? 0 : 1);
                if (this.streamManager.simulcastController != null) {
                    this.streamManager.simulcastController.applyJsonConfig(adaptiveResultJsonObject);
                }
                response.setAdaptiveResult(JsonUtils.toAdaptiveResult(adaptiveResultJsonObject));
                response.setExecuteCode(this.streamManager.simulcastController == null ? 0 : 1);
            } catch (Exception ignored) {
            }
        }
        return response;
    }
}
