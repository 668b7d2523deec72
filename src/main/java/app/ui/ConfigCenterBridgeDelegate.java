/*
 * A shared delegate that forwards both config-center calls unchanged to one IConfigCenterBridgeApi
 * chosen at construction. It uses the service that ServiceRegistry2 returns when there is one.
 * Otherwise it falls back to a single ConfigCenterCenterBridgeImpl stored on ServiceRegistry2 and
 * created on first need.
 */
package app.ui;

import com.ss.android.ugc.aweme.settingsrequest.ConfigCenterCenterBridgeImpl;
import com.ss.android.ugc.aweme.settingsrequest.api.IConfigCenterBridgeApi;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ConfigCenterBridgeDelegate implements IConfigCenterBridgeApi {
	public static final ConfigCenterBridgeDelegate INSTANCE = new ConfigCenterBridgeDelegate();

	public final IConfigCenterBridgeApi api;

	public ConfigCenterBridgeDelegate() {
		Object service = ServiceRegistry2.getService(IConfigCenterBridgeApi.class, false);
		IConfigCenterBridgeApi bridgeApi;
		if (service != null) {
			bridgeApi = (IConfigCenterBridgeApi) service;
		} else {
			// The null check is repeated inside a lock on the interface's class object, so
			// constructions that race one another create only one fallback; a thread that waited
			// sees the instance another thread stored.
			if (ServiceRegistry2.configCenterCenterBridgeImpl == null) {
				synchronized (IConfigCenterBridgeApi.class) {
					if (ServiceRegistry2.configCenterCenterBridgeImpl == null) {
						ServiceRegistry2.configCenterCenterBridgeImpl = new ConfigCenterCenterBridgeImpl();
					}
				}
			}
			bridgeApi = ServiceRegistry2.configCenterCenterBridgeImpl;
		}
		// The choice is fixed here, so a service registered after this instance is built is never
		// used by it.
		this.api = bridgeApi;
	}

	@Override
	public final void requestSettings(JSONObject jsonObject, Function1<? super String, Unit> onResult, Function1<? super Exception, Unit> onError) {
		this.api.requestSettings(jsonObject, onResult, onError);
	}

	@Override
	public final Map<String, Object> getSettings(List<String> list) {
		return this.api.getSettings(list);
	}
}
