/*
 * Request body for the draft music permission check; toString serializes only the entity list to
 * JSON with the shared Gson from GsonProviderHolder.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.DraftMusicPermissionCheckApi;

import java.util.List;

public final class DraftPermissionCheckRequestBody {
    public List<DraftMusicPermissionCheckApi.PermissionCheckEntity> entities;

    @Override
    public final String toString() {
        return GsonProtectorUtils.toJson(GsonProviderHolder.get().getGson(), entities);
    }
}
