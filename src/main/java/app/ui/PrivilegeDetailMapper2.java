/*
 * Maps the raw response of a privilege-detail request to its parsed Data. It caches the raw
 * response under the key, schedules listener.onResponse through TaskRunner, and then parses the
 * JSON payload with the shared Gson instance. The returned Data is the type
 * PrivilegeDetailSuccessConsumer casts its input to.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.repository.PrivilegeRepository;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.JsonElement;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PrivilegeDetailMapper2<T, R> implements Mapper {
    public final PrivilegeRepository repository;
    public final PrivilegeDetailAltKey key;
    public final PrivilegeDetailListener listener;

    public PrivilegeDetailMapper2(PrivilegeRepository r1, PrivilegeDetailAltKey r2, PrivilegeDetailListener r3) {
        this.repository = r1;
        this.key = r2;
        this.listener = r3;
    }

    @Override
    public final Object apply(Object obj) {
        ExtraBaseResponse extraBaseResponse = (ExtraBaseResponse) obj;
        this.repository.responseCache.put(this.key, extraBaseResponse);
        TaskRunner.run(new PrivilegeDetailDispatchAction(this.listener, extraBaseResponse));
        return GsonProtectorUtils.fromJson(GsonHolder.GSON, (JsonElement) extraBaseResponse.data, PGCGetSubPrivilegeDetailResponse.Data.class);
    }
}
