/*
 * Forwards every IAVMobService call unchanged to the implementation obtained from
 * IExternalService. This gives callers one shared singleton for appending creation, detail and
 * value parameters, and for reporting V3 events as either a string map or a JSONObject.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVMobService;
import com.ss.android.ugc.aweme.services.IExternalService;

import java.util.Map;

import org.json.JSONObject;

public final class AvMobServiceDelegate implements IAVMobService {
    public static final AvMobServiceDelegate INSTANCE = new AvMobServiceDelegate();
    /**
     * The service lookup runs once, when INSTANCE is built during class initialization. Every
     * method below calls through this single result.
     */
    public final IAVMobService delegate = ServiceManager.get().getService(IExternalService.class).getAVMobService();

    @Override
    public final <T> T appendCreationParams(T params, Aweme aweme) {
        return delegate.appendCreationParams(params, aweme);
    }

    @Override
    public final <T> T appendDetailParams(T params, String enterFrom, Map<String, String> extras) {
        return delegate.appendDetailParams(params, enterFrom, extras);
    }

    @Override
    public final <T> T appendValues(T params, Map<String, String> values) {
        return delegate.appendValues(params, values);
    }

    @Override
    public final void onEventV3(String eventName, Map<String, String> params) {
        delegate.onEventV3(eventName, params);
    }

    @Override
    public final void onEventV3(String eventName, JSONObject params) {
        delegate.onEventV3(eventName, params);
    }
}
