/*
 * Turns a raw ApiResponse into GetSubPrivilegeDetailResponse.Data in three steps. It stores the
 * raw response in the repository's rawResponses under the key, then posts the listener's
 * onRawResponse to the main thread, and finally parses response.data with the shared Gson
 * instance.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.repository.PrivilegeRepository;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.k;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class PrivilegeDetailMapper<T, R> implements Function3 {
    public final PrivilegeRepository repository;
    public final PrivilegeDetailKey key;
    public final PrivilegeStateListener listener;

    public PrivilegeDetailMapper(PrivilegeRepository privilegeRepository, PrivilegeDetailKey privilegeDetailKey, PrivilegeStateListener privilegeStateListener) {
        this.repository = privilegeRepository;
        this.key = privilegeDetailKey;
        this.listener = privilegeStateListener;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        // The response is stored and the listener notified before parsing, so both happen even if
        // fromJson later fails.
        this.repository.rawResponses.put(this.key, response);
        UiUtils.runOnMainThread(new RawResponseNotifier(this.listener, response));
        // Casts response.data to k, so a payload of any other type throws ClassCastException.
        return GsonProtectorUtils.fromJson(GsonProvider.gson, (k) response.data, GetSubPrivilegeDetailResponse.Data.class);
    }
}
