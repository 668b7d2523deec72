/*
 * Request body for the permission check API; toString turns only the entity list into JSON, using
 * a new Gson on each call.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.tools.draft.music.PermissionCheckApi;

import java.util.List;

public final class PermissionCheckRequestBody {
    public List<PermissionCheckApi.PermissionCheckEntity> entities;

    @Override
    public final String toString() {
        return GsonProtectorUtils.toJson(new Gson(), entities);
    }
}
