package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.SubscribeSimulcastCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHEffectModelCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHEffectSuperResolutionCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHShowToastCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHSimulcastCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHUpdateDenoiseParamsCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHUpdateFpsResolutionCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHUpdateLinkMicPerformanceParamsCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHUpdateLinkMicVideoParamsCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHUpdateStreamHDParamsCommand;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.google.gson.Gson;
import com.google.gson.n;
import com.ss.ttlivestreamer.core.effect.EffectAlgorithmStrategyResult;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Turns each adaptive-rule command into calls on the shared LiveStreamCore. Most handlers then
 * report the outcome by copying the command's adaptiveResultMap into a JSONObject, adding an
 * "execute" value and sending it under the "ttlh_adaptive_rule_execute" message. Any failure while
 * building or sending that report ends in an empty catch, so it never reaches the caller.
 */
public final class AdaptiveCommandHandler implements ResettableMarker {

    /**
     * Every handler reads and drives state through this one core object: sessions, capture,
     * listeners and managers. Nothing is cached here, so each call sees the core's current fields.
     */
    public final LiveStreamCore controller;

    /**
     * The core must already exist, because every handler dereferences it directly, and some fields
     * such as pushSession are used without a null check.
     */
    public AdaptiveCommandHandler(LiveStreamCore controller) {
        this.controller = controller;
    }

    /**
     * The outcome depends on which path is available. With the algorithm params manager in use,
     * the dispatcher gets the flag. Otherwise, with a capture controller, an active capture
     * session sends event 8 through adaptiveProbe, and an inactive one sets denoise directly. With
     * neither, execute is reported as 0.
     */
    public final void handleDenoise(TTLHUpdateDenoiseParamsCommand command) {
        boolean enable = command.enable;
        int vgeId = 16;
        boolean executed = false;

        if (controller.useAlgorithmParamsManager()) {
            AlgorithmParamsManager dispatcher = controller.eventDispatcher;
            if (dispatcher != null) {
                dispatcher.setParamFlag(vgeId, enable);
                executed = true;
            }
        } else if (controller.captureController != null) {
            if (controller.isCaptureSessionActive()) {
                if (controller.adaptiveProbe != null) {
                    controller.adaptiveProbe.dispatchEvent(8, vgeId, enable);
                }
            } else {
                controller.captureController.setDenoiseEnabled(vgeId, enable);
            }
            // Marked as executed even when the session is active and adaptiveProbe is null, so the
            // event was not actually dispatched.
            executed = true;
        }

        Map<String, Object> to_params = command.adaptiveResultMap;
        try {
            JSONObject jsonObject = new JSONObject(to_params);
            jsonObject.put("execute", executed ? 1 : 0);
            if (controller.messageListener != null) {
                controller.messageListener.onMessage(
                        "ttlh_adaptive_rule_execute",
                        jsonObject
                );
            }
        } catch (Exception ignored) {
        }

        // Runs only after the report is sent, and runs whether or not the denoise change happened.
        controller.resetStatus();
    }

    /**
     * Commands without dataMap are dropped silently, with no report and no performance snapshot.
     */
    public final void handleEffectModel(TTLHEffectModelCommand command) {
        if (command.dataMap == null) {
            return;
        }
        // The reported grade has three values: -1 when there is no capture controller, 0 when the
        // event is not allowed or the model names already match, and 1 when they differ and the
        // config was pushed.
        int changeGrade = 0;

        if (controller.isEventAllowed(command)) {
            // This local named controller shadows the field only inside this block, so
            // this.controller is used for the core here. After the block, the name refers to the
            // field again.
            EffectEngine controller = this.controller.captureController;
            if (controller == null) {
                changeGrade = -1;
            } else {
                Map<String, String> controllerData = controller.getModelNames();
                String faceModelName = controllerData.get("face_extra_model_name");
                String mattingModelName = controllerData.get("matting_model_name");
                // TextUtils.equals treats two nulls as equal, so an engine with no face or matting
                // model matches a command that names neither.
                if (TextUtils.equals(faceModelName, command.faceModelName) && TextUtils.equals(mattingModelName, command.mattingModelName)) {
                    changeGrade = 0;
                } else {
                    changeGrade = 1;
                    try {
                        EffectEngine captureController = this.controller.captureController;
                        if (captureController != null) {
                            // The whole command JSON is stored under "GradedOptConfig" only when
                            // at least one model name differs. If the Gson conversion or the cache
                            // call throws, the grade stays 1.
                            captureController.setRenderCacheString(
                                    "GradedOptConfig",
                                    GsonUtils.toJsonString(command.commandJsonObject)
                            );
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // The performance snapshot is collected and delivered whenever an encoder callback exists,
        // even if the command was not allowed or nothing changed.
        if (this.controller.encoderCallback != null) {
            EncoderFeeData encoderFeeData = new EncoderFeeData();
            this.controller.collectPerformance(encoderFeeData);
            this.controller.encoderCallback.performanceListener.onPerformanceData(encoderFeeData);
        }
        Map<String, Object> to_params = command.adaptiveResultMap;
        try {
            JSONObject jsonObject = new JSONObject(to_params);
            jsonObject.put("execute", changeGrade);
            if (controller.messageListener != null) {
                controller.messageListener.onMessage(
                        "ttlh_adaptive_rule_execute",
                        jsonObject
                );
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only the config update depends on superResolutionConfig. The report at the end is sent in
     * every case and carries no "execute" key.
     */
    public final void handleSuperResolution(TTLHEffectSuperResolutionCommand command) {
        SuperResolutionConfig2 superResolutionConfig = this.controller.superResolutionConfig;
        if (superResolutionConfig != null) {
            boolean enable = command.enable;
            float scale = command.scale;
            // When the scale is not locked, the command's enable flag is applied. The scale is
            // taken only if it is positive and different, so a command scale of 0 keeps the
            // current scale and only toggles enabled.
            if (!superResolutionConfig.scaleLocked) {
                superResolutionConfig.enabled = enable;
                if (scale > 0.0f && scale != superResolutionConfig.scale) {
                    superResolutionConfig.scale = scale;
                }
            } else {
                // When scaleLocked is set, the command's enable and scale are ignored and the
                // scale is forced to 1.5.
                superResolutionConfig.scale = 1.5f;
            }
            String strategies = command.getStrategies();
            if (!TextUtils.isEmpty(strategies)) {
                try {
                    JSONObject strategyObject = new JSONObject(strategies);
                    // The local controller is the effect engine, so the device score is forwarded
                    // only when that engine exists, isValid() holds and the strategies JSON has
                    // the key.
                    EffectEngine controller = this.controller.captureController;
                    if (controller != null && controller.isValid() && strategyObject.has("ttlh_realtime_device_score")) {
                        // Going through toString lets a number or a numeric string both work. For
                        // example, 87.5 or "87.5" both give 87.5 before it is passed to
                        // setEffectStrategy.
                        double deviceScore = CastDoubleProtector.parseDouble(
                                strategyObject.get("ttlh_realtime_device_score")
                                        .toString()
                        );
                        this.controller.captureController.getEffectAlgorithm().setEffectStrategy(
                                "ttlh_realtime_device_score",
                                deviceScore
                        );
                    }
                } catch (Exception ignored) {
                }
            }
        }
        try {
            Map<String, Object> to_params = command.adaptiveResultMap;
            JSONObject jsonObject = new JSONObject(to_params);
            if (controller.messageListener != null) {
                controller.messageListener.onMessage(
                        "ttlh_adaptive_rule_execute",
                        jsonObject
                );
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * capWidth and capHeight describe the canvas or capture size, while width, height and fps are
     * the target stream values. The current values come from the push session in bypass mode and
     * from the video capture otherwise.
     */
    public final void handleFpsResolution(TTLHUpdateFpsResolutionCommand command) {
        int capWidth = command.capWidth;
        int capHeight = command.capHeight;
        int width = command.width;
        int height = command.height;
        int fps = command.fps;
        int curWidth = 0;
        int curHeight = 0;
        int curFps = 0;

        if (controller.isBypassPipeline()) {
            curWidth = controller.pushSession.getEncodeWidth(0);
            curHeight = controller.pushSession.getEncodeHeight(0);
            curFps = controller.pushSession.getEncodeFps();
        } else {
            LiveStreamVideoCapture videoCapture = controller.videoCapture;
            if (videoCapture != null) {
                // The capture's LLLILZ, LLLILZJ and LLLIIII fields supply the current width,
                // height and fps. When videoCapture is null, all three stay 0, so any positive
                // target counts as a change.
                curWidth = videoCapture.LLLILZ;
                curHeight = videoCapture.LLLILZJ;
                curFps = videoCapture.LLLIIII;
            }
        }
        boolean changeGrade = false;
        // A change is applied only for a compatible session, an allowed event, all-positive
        // targets and at least one differing value. An unchanged request reports execute 0.
        if (controller.isCompatibleSession() && controller.isEventAllowed(command)
                && width > 0 && height > 0 && fps > 0
                && (width != curWidth || height != curHeight || fps != curFps)) {

            // Only a size change restarts capture. For example, going from 720x1280@30 to
            // 720x1280@24 changes only the fps, so the stream resolution is updated without a
            // restart.
            if (width != curWidth || height != curHeight) {
                controller.restartCapture(true);
            }

            // The last flag passed to applyStreamResolution is false only when the command's
            // reason is exactly "network", and true for every other reason, including null.
            if (!TextUtils.equals("network", command.reason)) {
                controller.applyStreamResolution(width, height, fps, false, true);
            } else {
                controller.applyStreamResolution(width, height, fps, false, false);
            }

            // The canvas is resized, and capture params are reapplied from the push session's
            // freshly read values, only when both capture dimensions are positive. Otherwise the
            // existing canvas is kept.
            if (capWidth > 0 && capHeight > 0) {
                controller.pushSession.setCanvasSize(capWidth, capHeight);
                controller.applyCaptureParams(
                        controller.pushSession.getCaptureConfig(),
                        controller.pushSession.getWidth(),
                        controller.pushSession.getHeight(),
                        controller.pushSession.getFrameRate(),
                        controller.pushSession.getMediaInfo().getBitrate()
                );
            }

            changeGrade = true;
        }

        Map<String, Object> to_params = command.adaptiveResultMap;
        try {
            JSONObject jsonObject = new JSONObject(to_params);
            jsonObject.put("execute", changeGrade ? 1 : 0);
            if (controller.messageListener != null) {
                controller.messageListener.onMessage(
                        "ttlh_adaptive_rule_execute",
                        jsonObject
                );
            }
        } catch (Exception ignored) {
        }
        // updateStreamFeature runs after the report and only on an applied change. The width > 0
        // and height > 0 check is already implied by changeGrade.
        if (changeGrade && width > 0 && height > 0) {
            controller.updateStreamFeature(width, height, "");
        }
    }

    /**
     * Unlike handleFpsResolution, this path does not check isEventAllowed or compare with the
     * current values. It applies when the session is compatible, the targets are positive and a
     * SDK key exists for the resolution.
     */
    public final void handleFpsResolutionScene(TTLHUpdateFpsResolutionCommand command) {
        int changeGrade = 0;
        int width = command.width;
        int height = command.height;
        int fps = command.fps;
        String sdkKey = controller.getSdkKeyByResolution(width, height);

        // Landscape means strictly wider than tall. For example, 1280x720 is landscape, while
        // 720x1280 and 720x720 are not.
        boolean isLandscape = width > height;
        // The push session's min and max fps are passed in sorted order, so swapped values such as
        // 30 and 15 still give a range of 15 to 30.
        CaptureResolutionUtils.updateCaptureResolution(
                width, height,
                Math.min(controller.pushSession.getMinFps(0), controller.pushSession.getMaxFps(0)),
                Math.max(controller.pushSession.getMinFps(0), controller.pushSession.getMaxFps(0)),
                isLandscape
        );
        if (controller.isCompatibleSession() && width > 0 && height > 0
                && fps > 0 && !TextUtils.isEmpty(sdkKey)) {
            // Passing the short and long sides makes the bitrate independent of orientation. For
            // example, 1280x720 and 720x1280 both give computeBitrate(720, 1280, fps).
            int minSide = Math.min(width, height);
            int maxSide = Math.max(width, height);

            changeGrade = 1;
            if (controller.pusher != null) {
                controller.pusher.computeBitrate(minSide, maxSide, fps);
            }
        }
        Map<String, Object> to_params = command.adaptiveResultMap;
        try {
            JSONObject jsonObject = new JSONObject(to_params);
            jsonObject.put("execute", changeGrade);
            jsonObject.put("scene", command.scene);
            if (controller.messageListener != null) {
                controller.messageListener.onMessage(
                        "ttlh_adaptive_rule_execute",
                        jsonObject
                );
            }
        } catch (Exception ignored) {
        }
        // The status is reset and the rule request is sent after reporting, whether or not the
        // change was applied.
        controller.resetStatus();
        if (controller.requestInvoker != null) {
            controller.requestInvoker.sendRequest(command.ruleName, command.direction, command.resultToParams, null);
        }
    }

    /**
     * This is the same flow as handleFpsResolutionScene, with one extra gate: the command's scene
     * must equal the GAME_LIVE scene name, or execute is reported as 0.
     */
    public final void handleGameFpsResolution(TTLHUpdateFpsResolutionCommand command) {
        boolean changeGrade = false;
        int width = command.width;
        int height = command.height;
        int fps = command.fps;
        String sdkKey = controller.getSdkKeyByResolution(width, height);

        boolean isLandscape = width > height;
        CaptureResolutionUtils.updateCaptureResolution(
                width, height,
                Math.min(controller.pushSession.getMinFps(0), controller.pushSession.getMaxFps(0)),
                Math.max(controller.pushSession.getMinFps(0), controller.pushSession.getMaxFps(0)),
                isLandscape
        );
        if (controller.isCompatibleSession()
                && TextUtils.equals(command.scene, LiveScene2.GAME_LIVE.getName())
                && width > 0 && height > 0
                && fps > 0 && !TextUtils.isEmpty(sdkKey)) {
            int minSide = Math.min(width, height);
            int maxSide = Math.max(width, height);
            changeGrade = true;
            if (controller.pusher != null) {
                controller.pusher.computeBitrate(minSide, maxSide, fps);
            }
        }
        Map<String, Object> to_params = command.adaptiveResultMap;
        try {
            JSONObject jsonObject = new JSONObject(to_params);
            jsonObject.put("execute", changeGrade ? 1 : 0);
            jsonObject.put("scene", command.scene);
            if (controller.messageListener != null) {
                controller.messageListener.onMessage(
                        "ttlh_adaptive_rule_execute",
                        jsonObject
                );
            }
        } catch (Exception ignored) {
        }
        controller.resetStatus();
        if (controller.requestInvoker != null) {
            controller.requestInvoker.sendRequest(command.ruleName, command.direction, command.resultToParams, null);
        }
    }

    public final void handleStreamHDParams(TTLHUpdateStreamHDParamsCommand command) {
        // Nothing happens until push is ready. In that case there is no report, no status reset
        // and no request.
        if (controller.pushSession.config.mPushBase.isPushReady()) {
            boolean enable = command.enable;
            boolean executed = false;
            // This is applied only in bypass mode with an adaptiveProbe. It uses event 32, whereas
            // denoise uses 8, with the same id 16.
            if (controller.isBypassPipeline() && controller.adaptiveProbe != null) {
                int vgeId = 16;
                controller.adaptiveProbe.dispatchEvent(32, vgeId, enable);
                executed = true;
            }

            Map<String, Object> to_params = command.adaptiveResultMap;
            try {
                JSONObject jsonObject = new JSONObject(to_params);
                jsonObject.put("execute", executed ? 1 : 0);
                jsonObject.put("scene", controller.liveType);
                if (controller.messageListener != null) {
                    controller.messageListener.onMessage(
                            "ttlh_adaptive_rule_execute",
                            jsonObject
                    );
                }
            } catch (Exception ignored) {
            }
            controller.resetStatus();
            if (controller.requestInvoker != null) {
                controller.requestInvoker.sendRequest(command.ruleName, command.direction, command.resultToParams, null);
            }
        }
    }

    /**
     * The command is logged, then dropped if adaptive layout params are disabled on the manager.
     * Any exception during the update is logged at level 6 instead of being reported.
     */
    public final void handleLinkMicPerformanceParams(TTLHUpdateLinkMicPerformanceParamsCommand command) {
        LinkMicVideoParamsManager manager = controller.linkMicVideoParamsManager;
        if (manager == null) {
            return;
        }
        AVLog.logKibana(
                4,
                "LinkMicVideoParamsManagerLog",
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append("updateLinkMicPerformanceParams ")
                        .append(command)),
                null
        );
        if (!manager.enableAdaptiveLayoutParams) {
            AVLog.logKibana(
                    4,
                    "LinkMicVideoParamsManagerLog",
                    "updateLinkMicPerformanceParams return because enableAdaptiveLinkMicLayoutParams false",
                    null
            );
            return;
        }
        try {
            int captureWidth = command.captureWidth;
            int captureHeight = command.captureHeight;
            int captureFps = command.fps;
            int effectWidth = command.effectWidth;
            int effectHeight = command.effectHeight;
            int encodeWidth = command.encodeWidth;
            int encodeHeight = command.encodeHeight;
            // Capture params are applied first, then the encode config, reusing the capture fps
            // for encoding.
            manager.applyCaptureParams(captureWidth, captureHeight, effectWidth, effectHeight, captureFps);
            manager.updateEncodePerformanceConfig(encodeWidth, encodeHeight, captureFps);
            // The level and reason fields are assigned before
            // updatePerformanceStrategyFeature(true) is called.
            manager.currentPerformanceLevel = command.performanceLevel;
            manager.multiStreamReasonPerf = command.multiStreamReasonPerf;
            manager.updatePerformanceStrategyFeature(true);
            Map<String, Object> to_params = command.adaptiveResultMap;
            JSONObject jsonObject = new JSONObject(to_params);
            AVLog.logKibana(
                    4,
                    "LinkMicVideoParamsManagerLog",
                    StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                            .append("updateLinkMicPerformanceParams success currentPerformanceLevel:")
                            .append(manager.currentPerformanceLevel)
                            .append(" multiStreamReasonPerf:")
                            .append(manager.multiStreamReasonPerf)),
                    null
            );
            // The report goes to the manager's strategyGenerator rather than the core's
            // messageListener. It is sent only if every earlier step in the try block succeeded.
            jsonObject.put("execute", 1);
            if (manager.strategyGenerator != null) {
                manager.strategyGenerator.onMessage(
                        "ttlh_adaptive_rule_execute",
                        jsonObject
                );
            }
        } catch (Exception e) {
            AVLog.logKibana(
                    6,
                    "LinkMicVideoParamsManagerLog",
                    StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                            .append("updateLinkMicPerformanceParams error ")
                            .append(e)),
                    null
            );
        }
    }

    /**
     * The default level's capture params come from the command's JSON. After that, the levels,
     * modes and encode configs are stored and pushed to the manager in the order shown.
     */
    public final void handleLinkMicVideoParams(TTLHUpdateLinkMicVideoParamsCommand command) {
        LinkMicVideoParamsManager manager = controller.linkMicVideoParamsManager;
        if (manager == null) {
            return;
        }
        AVLog.logKibana(
                4,
                "LinkMicVideoParamsManagerLog",
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append("updateLinkMicVideoParams ")
                        .append(command)),
                null
        );
        if (!manager.enableAdaptiveLayoutParams) {
            AVLog.logKibana(
                    4,
                    "LinkMicVideoParamsManagerLog",
                    "updateLinkMicVideoParams return because enableAdaptiveLinkMicLayoutParams false",
                    null
            );
            return;
        }
        try {
            JSONObject defaultLevelVideoParam = command.defaultLevelVideoParam;
            // Each value is read from defaultLevelVideoParam by key. A failure here jumps to the
            // catch, so nothing after it is applied or counted.
            int captureWidth = JSONObjectProtectorUtils.getInt(defaultLevelVideoParam, "capture_width");
            int captureHeight = JSONObjectProtectorUtils.getInt(defaultLevelVideoParam, "capture_height");
            int fps = JSONObjectProtectorUtils.getInt(defaultLevelVideoParam, "fps");
            int effectWidth = JSONObjectProtectorUtils.getInt(defaultLevelVideoParam, "effect_width");
            int effectHeight = JSONObjectProtectorUtils.getInt(defaultLevelVideoParam, "effect_height");
            manager.applyCaptureParams(captureWidth, captureHeight, effectWidth, effectHeight, fps);
            manager.currentPerformanceLevel = command.defaultPerformanceLevel;
            manager.performanceLevels = command.performanceLevels;
            manager.updatePerformanceLevels(manager.performanceLevels);
            manager.performanceMode = command.performanceMode;
            manager.multiStreamMode = command.simulcastMode;
            manager.encodeConfigs = command.encodeConfigs;
            manager.updateEncodeParams(manager.encodeConfigs);
            manager.updatePerformanceStrategyFeature(true);
            // The success flag and counter are updated before the timeout task is cancelled,
            // together marking this generation as finished.
            manager.strategyGenerateSuccess = true;
            manager.strategyGenerateSuccessCount++;
            if (manager.defaultGenerateRunSuccess) {
                manager.strategyGenerateTimeoutCount++;
            }
            // Handler.removeCallbacks removes any pending run of timeoutTask, so the timeout no
            // longer fires for this generation.
            if (manager.handler != null) {
                manager.handler.removeCallbacks(manager.timeoutTask);
            }
            Map<String, Object> to_params = command.adaptiveResultMap;
            JSONObject jsonObject = new JSONObject(to_params);
            jsonObject.put("execute", 1);
            if (manager.strategyGenerator != null) {
                manager.strategyGenerator.onMessage(
                        "ttlh_adaptive_rule_execute",
                        jsonObject
                );
            }
            // The elapsed time is measured from strategyStartTimeMs. For example, a start of 1000
            // and a current time of 1350 give 350 ms, which is stored and appended to the history
            // list.
            manager.strategyExecutionTime = System.currentTimeMillis() - manager.strategyStartTimeMs;
            manager.strategyExecutionTimes.add(manager.strategyExecutionTime);
            AVLog.logKibana(
                    4,
                    "LinkMicVideoParamsManagerLog",
                    StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                            .append("updateLinkMicVideoParams success, strategy execution time: ")
                            .append(manager.strategyExecutionTime)
                            .append(" ms")),
                    null
            );
        } catch (Exception e) {
            AVLog.logKibana(
                    6,
                    "LinkMicVideoParamsManagerLog",
                    StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                            .append("updateLinkMicVideoParams error ")
                            .append(e)),
                    null
            );
        }
    }

    /**
     * A 300-long toast is shown with type 1 when the reason is "network" and 0 otherwise. The
     * report always says execute 1, even when no request invoker exists.
     */
    public final void handleShowToast(TTLHShowToastCommand command) {
        if (controller.requestInvoker != null) {
            int toastType = 0;
            if (TextUtils.equals("network", command.reason)) {
                toastType = 1;
            }
            int duration = 300;
            controller.requestInvoker.showToast(duration, toastType, 0);
        }
        Map<String, Object> to_params = command.adaptiveResultMap;
        try {
            JSONObject jsonObject = new JSONObject(to_params);
            jsonObject.put("execute", 1);
            // This handler calls messageListener without a null check, so the only guard is the
            // surrounding catch.
            controller.messageListener.onMessage(
                    "ttlh_adaptive_rule_execute",
                    jsonObject
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * The command is dropped without a report when its layout config id no longer matches the
     * simulcast controller's status, because the layout changed since the command was made.
     */
    public final void handleSimulcast(TTLHSimulcastCommand command) {
        boolean executed = false;
        if (controller.simulcastController != null && !command.linkmicLayoutConfigId.equals(controller.simulcastController.getStatus())) {
            AVLog.logKibana(
                    6,
                    "LiveStream",
                    "simulcast layout changed, discard command",
                    null
            );
            return;
        }
        // Capture restarts when the command's effect size differs from the current encode size in
        // bypass mode, or from the capture size otherwise. A missing videoCapture ends the handler
        // with no report.
        if (controller.isBypassPipeline()) {
            if (command.effectWidth != controller.pushSession.getEncodeWidth(0)
                    || command.effectHeight != controller.pushSession.getEncodeHeight(0)) {
                controller.restartCapture(true);
            }
        } else {
            if (controller.videoCapture == null) {
                return;
            }
            if (command.effectWidth != controller.videoCapture.LLLILZ
                    || command.effectHeight != controller.videoCapture.LLLILZJ) {
                controller.restartCapture(true);
            }
        }
        // Both objects are built from the command's effect size and fps, with pushBase nested
        // under "PushBase". The string form of to_params is what updateSdkParams receives.
        n pushBase = new n();
        n to_params = new n();
        pushBase.LJJIFFI(command.effectWidth, "cap_adapted_width");
        pushBase.LJJIFFI(command.effectHeight, "cap_adapted_height");
        if (controller.simulcastController != null && controller.simulcastController.isPaused()) {
            pushBase.LJJIFFI(command.effectHeight / 2, "cap_adapted_width");
        }
        pushBase.LJJIFFI(command.effectFps, "fps");
        to_params.LJJ("PushBase", pushBase);
        controller.updateSdkParams(to_params.toString());

        // Only with a simulcast controller are the encoder configured, the tag set and execute
        // reported as 1.
        if (controller.simulcastController != null) {
            executed = true;
            controller.simulcastController.configureEncoder(
                    command.perfWidth,
                    command.perfHeight,
                    command.perfFps,
                    command.name,
                    command.linkmicLayoutConfigId
            );
            // The tag carries just the four multi-stream keys copied from toParamsMap. A key
            // missing from the command is put with a null value.
            Map<String, Object> toParamsMap = command.toParamsMap;
            Map<String, Object> adaptiveMap = new HashMap<>();
            adaptiveMap.put("multi_stream_encode_fps", toParamsMap.get("multi_stream_encode_fps"));
            adaptiveMap.put("multi_stream_push_fps", toParamsMap.get("multi_stream_push_fps"));
            adaptiveMap.put("multi_stream_resolution_width", toParamsMap.get("multi_stream_resolution_width"));
            adaptiveMap.put("multi_stream_resolution_height", toParamsMap.get("multi_stream_resolution_height"));
            Gson gson = new Gson();
            controller.simulcastController.setTag(GsonProtectorUtils.toJson(gson, adaptiveMap));
        }
        Map<String, Object> to_params2 = command.adaptiveResultMap;
        try {
            JSONObject json = new JSONObject(to_params2);
            json.put("execute", executed ? 1 : 0);
            if (controller.simulcastController != null) {
                // The simulcast controller receives the same report JSON before it is sent to the
                // listener.
                controller.simulcastController.applyJsonConfig(json);
            }
            controller.messageListener.onMessage(
                    "ttlh_adaptive_rule_execute",
                    json
            );
        } catch (Exception e) {
        }
    }

    /**
     * This mirrors handleDenoise, but applyParamFlagAlt, event 32 and setStreamHdEnabled take the
     * place of the denoise calls.
     */
    public final void handleStreamHDParamsAlt(TTLHUpdateStreamHDParamsCommand command) {
        boolean enable = command.enable;
        int vgeId = 16;
        boolean executed = false;
        if (controller.useAlgorithmParamsManager()) {
            AlgorithmParamsManager dispatcher = controller.eventDispatcher;
            if (dispatcher != null) {
                dispatcher.applyParamFlagAlt(vgeId, enable);
                executed = true;
            }
        } else if (controller.captureController != null) {
            if (controller.isCaptureSessionActive()) {
                if (controller.adaptiveProbe != null) {
                    controller.adaptiveProbe.dispatchEvent(32, vgeId, enable);
                }
            } else {
                controller.captureController.setStreamHdEnabled(vgeId, enable);
            }
            // As in handleDenoise, the change counts as executed even if an active session has no
            // adaptiveProbe to dispatch through.
            executed = true;
        }
        Map<String, Object> to_params = command.adaptiveResultMap;
        try {
            JSONObject jsonObject = new JSONObject(to_params);
            jsonObject.put("execute", executed ? 1 : 0);
            if (controller.messageListener != null) {
                controller.messageListener.onMessage(
                        "ttlh_adaptive_rule_execute",
                        jsonObject
                );
            }
        } catch (Exception ignored) {
        }
        controller.resetStatus();
    }

    /**
     * The subscribe size is passed on only when a render marker exists. The report still says
     * execute 1 when it does not.
     */
    public final void handleSubscribeSimulcast(SubscribeSimulcastCommand command) {
        if (controller.renderMarker != null) {
            ((SimulcastSubscriber) controller.renderMarker).setSubscribeSize(
                    command.subscribeRemoteStreamWidth,
                    command.subscribeRemoteStreamHeight
            );
        }
        Map<String, Object> to_params = command.adaptiveResultMap;
        try {
            JSONObject jsonObject = new JSONObject(to_params);
            jsonObject.put("execute", 1);
            if (controller.messageListener != null) {
                controller.messageListener.onMessage(
                        "ttlh_adaptive_rule_execute",
                        jsonObject
                );
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only two rule names are handled. The resource strategy is sent as a request whose result
     * returns through ServiceResultCallback. The model strategy is computed here and written into
     * the callback's report. Any other rule name does nothing.
     */
    public final void handleEffectStrategyCommand(EffectStrategyCommand command, StrategyCallback callback) {
        if (TextUtils.equals(command.ruleName, "effect_resource_strategy")) {
            if (controller.requestInvoker != null) {
                controller.requestInvoker.sendRequest(command.ruleName, command.direction, command.resultToParams, new ServiceResultCallback(this, command));
            }
        } else if (TextUtils.equals(command.ruleName, "effect_model_strategy")) {
            int changeLevel = 0;
            int level = 0;
            String strategyTypeName = "alg_model_grade";
            // The choice works like this: force_downgrade_to_bottom equal to 1 selects
            // "alg_model_minimum" at level 0. Otherwise level 0 selects "alg_model_recover", and
            // any other level selects "alg_model_grade" at that level. With neither key,
            // "alg_model_grade" is used at level 0.
            if (command.resultToParams.containsKey("force_downgrade_to_bottom") &&
                    CastIntegerProtector.parseInt(command.resultToParams.get("force_downgrade_to_bottom").toString()) == 1) {
                strategyTypeName = "alg_model_minimum";
                changeLevel = 0;

            } else if (command.resultToParams.containsKey("level")) {
                level = CastIntegerProtector.parseInt(command.resultToParams.get("level").toString());
                if (level == 0) {
                    strategyTypeName = "alg_model_recover";
                } else {
                    strategyTypeName = "alg_model_grade";
                }
            } else {
                changeLevel = 0;
            }
            // strategyData starts empty and is passed to the engine as input. It is replaced only
            // by a successful result.
            String strategyData = "";
            EffectEngine captureController = controller.captureController;
            EffectAlgorithmStrategyResult strategyResult = null;
            if (captureController != null) {
                EffectEngine2 effectAlgorithm = captureController.getEffectAlgorithm();
                strategyResult = effectAlgorithm.setEffectAlgorithmStrategy(strategyTypeName, level, strategyData);
            }
            // changeLevel becomes 1 only for status code 0 with non-empty output data, and that
            // output becomes the data placed in the result JSON.
            if (strategyResult != null && strategyResult.getStatusCode() == 0 && !TextUtils.isEmpty(strategyResult.getOutData())) {
                strategyData = strategyResult.getOutData();
                changeLevel = 1;

            }
            JSONObject toParamsJson = controller.buildAdaptiveResultJson(command, strategyData, changeLevel);
            AdaptiveReportCollector collector = callback.collector;
            AdaptiveStrategyReport report = callback.report;
            // 设置算法策略状态
            if (toParamsJson != null && TextUtils.equals(report.ruleName, "effect_model_strategy")) {
                try {
                    // The status starts as the JSON's direction. The from_params comparison below
                    // may overwrite it with up, down or default.
                    report.adaptiveStrategyStatus = toParamsJson.optString("direction");
                    JSONObject toParams = toParamsJson.optJSONObject("to_params");
                    JSONObject fromParams = toParamsJson.optJSONObject("from_params");
                    JSONObject init = toParamsJson.optJSONObject("init");
                    // i holds the init level, modelLevel the new tt_matting level and defaultLevel
                    // the from_params level. All three start at -1 to mean "absent".
                    int i = -1;
                    int modelLevel = -1;
                    int defaultLevel = -1;
                    if (toParams != null) {
                        // 上报tt_matting算法策略level
                        JSONObject tt_matting = toParams.optJSONObject("tt_matting");
                        if (tt_matting != null) {
                            // Only tt_matting's level drives the comparisons below.
                            // tt_face_extra's level is recorded in the map but never compared.
                            modelLevel = tt_matting.optInt("effect_level", -1);
                            report.adaptiveStrategyLevelMap.put("tt_matting", modelLevel);
                        }
                        JSONObject tt_face_extra = toParams.optJSONObject("tt_face_extra");
                        if (tt_face_extra != null) {
                            int level_ = tt_face_extra.optInt("effect_level", -1);
                            report.adaptiveStrategyLevelMap.put("tt_face_extra", level_);
                        }
                    }
                    if (fromParams != null) {
                        JSONObject tt_matting = fromParams.optJSONObject("tt_matting");
                        if (tt_matting != null) {
                            // optInt without a fallback gives 0 when effect_level is missing, so
                            // an entry without that key compares as level 0 rather than absent.
                            defaultLevel = tt_matting.optInt("effect_level");
                        }
                    }
                    if (init != null) {
                        JSONObject tt_matting = init.optJSONObject("tt_matting");
                        if (tt_matting != null) {
                            i = tt_matting.optInt("effect_level");
                        }
                    }
                    // A lower new level counts as up. For example, to_params 1 against from_params
                    // 2 gives "effect_model_up" and status "up", and against an init of 1 the list
                    // item is "effect_model_default".
                    if (modelLevel >= 0) {
                        if (i >= 0) {
                            if (modelLevel < i) {
                                report.adaptiveStrategyStatusListItem = "effect_model_up";
                            } else if (modelLevel > i) {
                                report.adaptiveStrategyStatusListItem = "effect_model_down";
                            } else {
                                report.adaptiveStrategyStatusListItem = "effect_model_default";
                            }
                        }
                        if (defaultLevel >= 0) {
                            if (modelLevel < defaultLevel) {
                                report.adaptiveStrategyName = "effect_model_up";
                                report.adaptiveStrategyStatus = "up";
                            } else if (modelLevel > defaultLevel) {
                                report.adaptiveStrategyName = "effect_model_down";
                                report.adaptiveStrategyStatus = "down";
                            } else {
                                report.adaptiveStrategyName = "effect_model_default";
                                report.adaptiveStrategyStatus = "default";
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // Reports are keyed by rule name, so a later effect_model_strategy report replaces
                // an earlier one in the collector.
                Map<String, AdaptiveStrategyReport> reportMap = collector.reportMap;
                reportMap.put(report.ruleName, report);
            }
        }
    }

}
