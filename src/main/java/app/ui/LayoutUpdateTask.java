/*
 * A Runnable that first enables the simulcast controller and then applies a layout update. The
 * update is skipped while an enabled interact config is restarting. Otherwise it parses both JSON
 * configs with Gson, logs them, binds the renderer as listener and passes the layout to the
 * controller under the layout's configId. The trace section opened in run is closed once
 * applyLayout returns.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.strategy.LinkMicLayoutConfig;
import com.ss.ttlivestreamer.livestreamv2.strategy.SimulcastConfig;

import org.json.JSONObject;

// Applies the link-mic layout and simulcast config of a layout update
public final class LayoutUpdateTask implements Runnable {
    public final EncodeParamsManager encodeParamsManager;
    public final SimulcastController layoutController;
    public final JSONObject configJson;
    public final JSONObject simulcastJson;
    public final LayoutInfo5 layoutInfo;
    public final String simulcastType;

    @Override
    public final void run() {
        TraceLogger.begin("ClientImpl@5fd5.updateLayoutInfo$1");
        try {
            // Throwables that ExceptionFilter marks as ignorable are swallowed here so the trace
            // section still closes; any other throwable propagates.
            applyLayout();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ClientImpl@5fd5.updateLayoutInfo$1");
    }

    public final void applyLayout() {
        // Enabling happens before the check, so the controller is enabled even when the layout
        // itself is skipped.
        layoutController.setEnabled(true);
        InteractStreamBase interactConfig = encodeParamsManager.interactConfig;
        // The layout is applied when interact is disabled or no restart is under way; it is
        // skipped only when both hold.
        if (!interactConfig.isEnabled() || !encodeParamsManager.restarting) {
            Gson gson = new Gson();
            // The JSONObject is turned into a string and parsed by Gson into LinkMicLayoutConfig,
            // and the raw object is also kept as extraConfig.
            LinkMicLayoutConfig linkMicLayout = GsonProtectorUtils.fromJson(gson, ViewUtils5.toJsonString(configJson), LinkMicLayoutConfig.class);
            linkMicLayout.extraConfig = configJson;
            // The parsed simulcast config is used here only in the log line.
            Object simulcastConfig = GsonProtectorUtils.fromJson(gson, ViewUtils5.toJsonString(simulcastJson), SimulcastConfig.class);
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("updateLayoutInfo: SimulcastConfig");
            sb.append(simulcastConfig);
            sb.append(" config str:");
            sb.append(configJson);
            sb.append(" layoutInfo:");
            sb.append(layoutInfo);
            sb.append(" simulcastType:");
            sb.append(simulcastType);
            AVLog.logKibana(4, "ClientImpl", StringBuilderUtils.build(sb), null);
            SimulcastController simCtrl = layoutController;
            RTCViewRenderer rtcRenderer = encodeParamsManager.renderer;
            simCtrl.bindListener(rtcRenderer);
            simCtrl.setLayoutConfig(layoutInfo.configId, linkMicLayout);
        }
    }

    public LayoutUpdateTask(EncodeParamsManager encodeParamsManager, SimulcastController layoutController, JSONObject configJson, JSONObject simulcastJson, LayoutInfo5 layoutInfo, String simulcastType) {
        this.encodeParamsManager = encodeParamsManager;
        this.layoutController = layoutController;
        this.configJson = configJson;
        this.simulcastJson = simulcastJson;
        this.layoutInfo = layoutInfo;
        this.simulcastType = simulcastType;
    }
}
