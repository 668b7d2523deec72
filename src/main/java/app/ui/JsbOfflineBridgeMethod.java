/*
 * Permission check named "JSBridgeOffline" that decides, by name, whether a bridge call is
 * blocked, only reported, or let through. createResult reads an offline list and a report list
 * from the "jsb_offline_config" setting. A call on either list triggers reportOfflineEvent, which
 * sends a JSB_Offline_Event carrying the bridge name to the call's container.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.hybridkit.task.JsbOfflineConfigSettings;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsbOfflineBridgeMethod extends BridgeMethod3 {

    @Override
    public final String getName() {
        return "JSBridgeOffline";
    }

    @Override
    public final PermissionResult3 createResult(BridgeConfig2 config, BridgeCall call) {
        SettingsManager manager = SettingsManager.LIZLLL();
        // DEFAULT is both the fallback passed to the lookup and the value kept when the settings
        // manager returns null, so configModel is never null below.
        JsbOfflineConfigSettings.JsbOfflineConfigModel jsbOfflineConfigModel = JsbOfflineConfigSettings.DEFAULT;
        JsbOfflineConfigSettings.JsbOfflineConfigModel jsbOfflineConfigModel2 = (JsbOfflineConfigSettings.JsbOfflineConfigModel) manager.LJIIIIZZ("jsb_offline_config", JsbOfflineConfigSettings.JsbOfflineConfigModel.class, jsbOfflineConfigModel);
        if (jsbOfflineConfigModel2 != null) {
            jsbOfflineConfigModel = jsbOfflineConfigModel2;
        }
        JsbOfflineConfigSettings.JsbOfflineConfigModel configModel = jsbOfflineConfigModel;
        // The offline list is checked first, so a name on both lists is blocked rather than only
        // reported. A blocked call gets a false result with the message "JSB Offline".
        if (configModel.offlineList.contains(call.jsbName)) {
            reportOfflineEvent(config, call);
            return new PermissionResult3(false, "JSB Offline", "");
        } else if (configModel.reportList.contains(call.jsbName)) {
            reportOfflineEvent(config, call);
            return new PermissionResult3(true, (String) null, "JSBridgeOffline");
        } else {
            // Names on neither list pass without any event being sent.
            return new PermissionResult3(true, (String) null, "JSBridgeOffline");
        }
    }

    public static void reportOfflineEvent(BridgeConfig2 config, final BridgeCall call) {
        ViewGroup container2;
        ContainerHolder3 containerHolder34 = config.containerHolder;
        // When the container holder is missing or holds no container, the config's fallback
        // container receives the event instead.
        if (containerHolder34 == null || (container2 = containerHolder34.getContainer()) == null) {
            container2 = config.fallbackContainer;
        }
        NativeInfoBuilder builder = new NativeInfoBuilder("JSB_Offline_Event");
        builder.contextId = config.contextId;
        JSONObject params = new JSONObject();
        try {
            params.put("jsb_name", call.jsbName);
        } catch (JSONException e) {
            // A JSONException is rethrown unchanged through sneakyThrow rather than wrapped.
            throw sneakyThrow(e);
        }
        builder.params = params;
        builder.scope = EventScope.Both;
        final EventInfo eventInfo = builder.build();
        ContainerEventReporter.report(container2, eventInfo);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
