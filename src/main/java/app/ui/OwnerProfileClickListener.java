/*
 * Click handler for the owner profile card: when the owner has a uid, it opens the user profile
 * route and then logs an enter_personal_detail event. The ids it reports are captured at
 * construction, while enterFrom and the module scope are read from the header assem at click time.
 * Navigation happens before the event params are built, so the profile is already open by the time
 * tracking runs.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderBaseAssemV3;
import com.ss.android.ugc.aweme.poi.detail.container.model.OwnerInfoModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class OwnerProfileClickListener implements View.OnClickListener {
    public final OwnerInfoModel ownerInfo;
    public final PoiDetailContentHeaderBaseAssemV3 assem;
    public final ViewGroup container;
    public final String poiId;
    public final String groupId;
    public final String authorId;
    public final String logPb;

    public OwnerProfileClickListener(OwnerInfoModel ownerInfoModel,
                                     PoiDetailContentHeaderBaseAssemV3 headerAssem,
                                     ViewGroup viewGroup,
                                     String str,
                                     String str2,
                                     String str3,
                                     String str4) {
        ownerInfo = ownerInfoModel;
        assem = headerAssem;
        container = viewGroup;
        poiId = str;
        groupId = str2;
        authorId = str3;
        logPb = str4;
    }

    @Override
    public final void onClick(View view) {
        String uid = ownerInfo.getUid();
        // A null uid makes the click do nothing: there is no navigation and no event.
        if (uid != null) {
            PoiDetailContentHeaderBaseAssemV3 headerAssem = assem;
            ViewGroup viewGroup = container;
            String str = poiId;
            String str2 = groupId;
            String str3 = authorId;
            String str4 = logPb;
            Context context = viewGroup.getContext();
            // The profile route gets the uid and the assem's enterFrom as parameters.
            SmartRoute buildRoute = SmartRouter.buildRoute(context, "aweme://user/profile");
            buildRoute.withParam("uid", uid);
            buildRoute.withParam("enter_from", headerAssem.enterFrom);
            buildRoute.open();
            PoiEvents events = PoiEvents.INSTANCE;
            String str5 = headerAssem.enterFrom;
            SearchTreeEntry scopeEntry = AbilityRegistry.getScope(headerAssem);
            // A LinkedHashMap keeps keys in insertion order; module params from the assem's scope
            // go in first, and null ids are left out rather than stored.
            HashMap params = new LinkedHashMap();
            PoiModuleParamsHelper.addModuleParams(params, scopeEntry);
            if (str != null) {
                params.put("poi_id", str);
            }
            if (str5 != null) {
                params.put("enter_from", str5);
            }
            params.put("enter_method", "click_profile_card");
            if (str2 != null) {
                params.put("group_id", str2);
            }
            if (str3 != null) {
                params.put("author_id", str3);
            }
            if (str4 != null) {
                params.put("log_pb", str4);
            }
            CastingServiceProxy p = CastingServiceProxy.INSTANCE;
            String str6 = "";
            String castingId;
            Boolean connected;
            // Casting details come from the proxy singleton; the casting id is used as the key and
            // the connection flag as the value, and the value becomes the string "null" when there
            // is no proxy.
            if (p == null || (castingId = p.getCastingId()) == null) {
                castingId = "";
                if (p == null) {
                    connected = null;
                } else {
                    connected = p.isConnected();
                }
            } else {
                connected = p.isConnected();
            }
            params.put(castingId, String.valueOf(connected));
            String stateKey;
            // The casting state is stored under the state key, and both fall back to an empty
            // string when the proxy or the value is missing.
            if (p == null || (stateKey = p.getCastingStateKey()) == null) {
                stateKey = "";
            }
            if (p != null) {
                String state = p.getCastingState();
                if (state != null) {
                    str6 = state;
                }
            }
            params.put(stateKey, str6);
            // The click time in milliseconds is used as the profile entrance id.
            params.put("profile_entrance_id", String.valueOf(System.currentTimeMillis()));
            EventTracker43.trackEventAll("enter_personal_detail", params);
        }
    }
}
