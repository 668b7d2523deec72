/*
 * Fetcher that turns a parameter map into an auth-list request. It reads the scene and
 * teen_sec_uid entries, logs them, calls AuthListApi and returns the resulting stream subscribed
 * on the scheduler from IoScheduler2.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.api.AuthListApi;

import java.util.LinkedHashMap;

public final class AuthListRequester extends BaseFetcher {
    public final AuthListApi api;

    public AuthListRequester() {
        this.api = AuthListApiFactory.createAuthListApi();
    }

    @Override
    public final RequestStream requestActual(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        // Missing keys yield null, which is logged as "null" and passed on to the API.
        Object scene = linkedHashMap.containsKey("scene") ? linkedHashMap.get("scene") : null;
        Object teenSecUid = linkedHashMap.containsKey("teen_sec_uid") ? linkedHashMap.get("teen_sec_uid") : null;
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilder sb = StringBuilderUtils.obtainBuilder().append("requestActual, scene:");
        // A non-String value under either key throws ClassCastException here.
        String sceneValue = (String) scene;
        StringBuilder sb2 = sb.append(sceneValue).append(", teenSecUid:");
        String teenSecUidValue = (String) teenSecUid;
        StringBuilderUtils.logBuilder(sb2.append(teenSecUidValue));
        // subscribeOn only sets the scheduler; the request itself starts when the stream is
        // subscribed.
        return this.api.fetchAuthList(sceneValue, teenSecUidValue).subscribeOn(IoScheduler2.getScheduler());
    }
}
