/*
 * Decides which popup a POI detail page shows, based on its privacy model. The auth status, or
 * null when there is no model, is always recorded first. An unauthorized status with popup content
 * shows the privacy popup and stops there. Otherwise, num equal to 1 with a non-null fragment
 * queues a compliance tips popup through FragmentPopupDispatcher.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;

import java.util.Map;

public final class PrivacyPopupHelper {
    public static final int popupType = 0;

    public static void showPrivacyPopup(Fragment fragment, Integer num, PoiDetailApi.PrivacyPopupModel privacyPopupModel, Map map) {
        Integer authStatus2;
        PoiPrivacyAuth poiPrivacyAuth = PoiPrivacyAuth.INSTANCE;
        if (privacyPopupModel != null) {
            authStatus2 = privacyPopupModel.getAuthStatus();
        } else {
            authStatus2 = null;
        }
        poiPrivacyAuth.getClass();
        PoiPrivacyAuth.recordAuthStatus(authStatus2);
        if (privacyPopupModel != null) {
            Integer authStatus3 = privacyPopupModel.getAuthStatus();
            int value = AuthStatus.AUTHORIZED.getValue();
            // A null status counts as not authorized, so a model that has popup content but no
            // status still shows the privacy popup.
            if ((authStatus3 == null || authStatus3.intValue() != value) && privacyPopupModel.getPopup() != null) {
                PoiPrivacyAuth.showPopup("poi_detail", fragment, privacyPopupModel, map);
                return;
            }
        }
        // Reached when there is no model, when the status equals AUTHORIZED, or when the popup
        // content is null.
        if (num != null && num.intValue() == 1 && fragment != null) {
            FragmentPopupDispatcher fragmentPopupDispatcher = FragmentPopupDispatcher.INSTANCE;
            FragmentContextScene fragmentContextScene = new FragmentContextScene(fragment);
            fragmentPopupDispatcher.getClass();
            FragmentPopupDispatcher.decide(fragment, new PoiComplianceTipsPopup(fragmentContextScene, new PoiDetailBridge(fragment, map)), null);
        }
    }
}
