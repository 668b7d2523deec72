/*
 * Turns on the crash-cushion controller, installs AirCushionCallback as its listener and applies a
 * JSON config to it. findConfig extracts the "air_cushion" channel from an emergency config as a
 * Gson JSON tree, and AirCushionCallback uses it when it reloads. The static context is what the
 * callback passes to the config loader, and fetching is the shared guard for that reload.
 */
package app.ui;

import android.content.Context;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.h;
import com.ss.android.ugc.aweme.app.crash.emergencychannel.EmergencyConfig;

import java.util.List;

public final class AirCushionSettings {
    public static Context context;
    public static final Gson gson = new Gson();
    public static volatile boolean initialized = false;
    public static volatile boolean fetching = false;

    public static void applySettings(h settings) {
        // The controller is started and the listener is installed even when settings is null; only
        // the config step and the crash-data registration are skipped.
        CushionController.started = true;
        CushionController.enabled = true;
        CushionController.listener = new AirCushionCallback();

        if (settings == null) {
            return;
        }

        String msg = StringBuilderPool.release(StringBuilderPool.obtain().append("safe air cushion config:").append(settings));
        // The full config is printed to standard output before it is applied.
        System.out.println(msg);

        CushionController.applyConfig(settings);

        // Registers ProtectorUserData with the crash SDK for all crash types, so crash reports
        // carry the protector's self data.
        Npth.addAttachUserData(new ProtectorUserData(), CrashType.ALL);

        StringBuilderPool.release(StringBuilderPool.obtain().append("SafeCushionSettings: ").append(settings.toString()));
    }

    // Returns the "air_cushion" channel's config as a JSON tree, or null
    public static h findConfig(EmergencyConfig config) {
        if (config != null) {
            List<EmergencyChannelConfig> configs = config.emergencyChannelConfig;
            if (configs != null) {
                for (EmergencyChannelConfig channelConfig : configs) {
                    if ("air_cushion".equals(channelConfig.component)) {
                        // Only the first matching entry is used; its raw list is converted with
                        // the shared Gson instance.
                        return (h) GsonProtectorUtils.toJsonTree(gson, channelConfig.config);
                    }
                }
            }
        }
        return null;
    }

}
