/*
 * Answers the getAdminInfo bridge call with the current user's admin flag and permission map, both
 * read from the user's UserAttr. A missing user, attributes or permissions leave the flag as
 * ViewUtils.isTrue of null and the map empty. The callback always reports success with an empty
 * message.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.UserAttr;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetAdminInfoHandler extends GetAdminInfoMethod {
    @Override
    public void handle(XBaseParamModel params, CompletionBlock callback, BridgeCallContext context) {
        GetAdminInfoResult result = (GetAdminInfoResult) ModelFactory.create(GetAdminInfoResult.class, null);

        // The current user is fetched separately for the flag and for the permissions, so each
        // half reads whatever the provider returns at that moment.
        User user = CurrentUserProvider.getCurrentUser();
        Boolean isAdmin = null;
        if (user != null) {
            UserAttr attr = user.getUserAttr();
            if (attr != null) {
                isAdmin = attr.isAdmin;
            }
        }
        Boolean value = isAdmin;
        result.setAdmin(ViewUtils.isTrue(value));
        Map<String, Object> permissions = new LinkedHashMap<>();

        User current = CurrentUserProvider.getCurrentUser();
        if (current != null) {
            UserAttr attr = current.getUserAttr();
            if (attr != null) {
                Map<Integer, Integer> adminPermissions = attr.adminPermissions;
                if (adminPermissions != null) {
                    Map<String, Object> converted = new LinkedHashMap<>(MapHelpers.mapCapacity(adminPermissions.size()));
                    for (Map.Entry<Integer, Integer> it : adminPermissions.entrySet()) {
                        // Integer keys become strings while values stay Integers, so {3=1} becomes
                        // {"3"=1}. A null key would throw here, and the LinkedHashMap keeps the
                        // source's iteration order.
                        String key = it.getKey().toString();
                        converted.put(key, it.getValue());
                    }
                    permissions.putAll(converted);
                }
            }
        }

        result.setPermissions(permissions);
        callback.onSuccess(result, "");
    }
}
