/*
 * Trigger module that reports background state: handle asks the host app context through the
 * service manager and returns a JSON object whose app_states entry is 1 when in background and 0
 * otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppStatesMethod extends BaseTriggerModule {
    public final String appStatesKey = "app_states";

    @Override
    public final Object handle(JSONArray jSONArray) {
        try {
            return new JSONObject().putOpt(appStatesKey, Integer.valueOf(ServiceManager.get().getService(IHostAppContext.class).isAppBackground() ? 1 : 0));
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves handle unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getName() {
        return appStatesKey;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
