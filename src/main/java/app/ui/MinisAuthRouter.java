/*
 * Opens the authorization management page for a mini program, passing its client key, scopes,
 * name, description and icon URL, plus the entry source of the current session. Data flows from
 * the metadata response and from the shared session schema into one Bundle, which is attached to
 * the route before the route opens. The static clientKeys list is shared state that each call
 * resets so that it holds only the current key.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class MinisAuthRouter {
    public static final MinisAuthRouter INSTANCE = new MinisAuthRouter();
    /**
     * The list is reassigned rather than cleared on each call, so a list handed out by an earlier
     * call keeps its old contents.
     */
    public static ArrayList<String> clientKeys = new ArrayList<>();

    public static void openAuthPage(Activity activity, MinisMetaResp metaResp) {
        String str;
        String str2;
        String str3;
        SmartRoute buildRoute = SmartRouter.buildRoute(activity, "//authmanagement");
        // A missing response or client key gives an empty-string key, so the list still gets
        // exactly one entry.
        if (metaResp == null || (str = metaResp.clientKey) == null) {
            str = "";
        }
        // Example: after a call with key k1, a call with key k2 leaves the list as [k2], not [k1,
        // k2].
        if (!clientKeys.isEmpty()) {
            clientKeys = new ArrayList<>();
        }
        clientKeys.add(str);
        SchemaParserData schemaParserData = MinisSession.currentSchemaData;
        String str4 = null;
        if (schemaParserData != null) {
            // enter_from is null when the session has no schema data.
            str2 = (String) ((LinkedHashMap) schemaParserData.getExtraMap()).get("enter_from");
        } else {
            str2 = null;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("minis", true);
        ViewUtils2.putString("scene", "minis_permissions", bundle);
        ViewUtils2.putString("enter_from", str2, bundle);
        ViewUtils2.putList(bundle, "client_key", clientKeys);
        List scopes;
        // Missing scopes become an empty list, and the copy puts a fresh ArrayList into the
        // bundle.
        if (metaResp == null || (scopes = metaResp.scopes) == null) {
            scopes = EmptyList2.INSTANCE;
        }
        ViewUtils2.putList(bundle, "scopes", new ArrayList(scopes));
        if (metaResp != null) {
            str3 = metaResp.name;
        } else {
            str3 = null;
        }
        ViewUtils2.putString("name", str3, bundle);
        if (metaResp != null) {
            str3 = metaResp.description;
        } else {
            str3 = null;
        }
        ViewUtils2.putString("description", str3, bundle);
        if (metaResp != null) {
            str4 = metaResp.iconUrl;
        }
        ViewUtils2.putString("icon_url", str4, bundle);
        // Parameters are attached before open so that the page receives them.
        buildRoute.withParam(bundle);
        buildRoute.open();
    }
}
