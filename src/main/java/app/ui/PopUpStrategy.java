/*
 * The contract for a pop-up strategy, identified by the PopUpType from getId. The triggers in this
 * code call only requestPopUp, passing a view model and a request scene, with the last two
 * arguments either null or a JSON event payload. The other methods build check entries, handle
 * responses, react to address updates and refresh a pop-up.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpEntry;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.List;

import org.json.JSONObject;

public interface PopUpStrategy {
    CheckPopUpEntry buildCheckPopUpEntry(PdpViewModel pdpViewModel, NextRequestScene2 nextRequestScene);

    void requestPopUp(PdpViewModel pdpViewModel, NextRequestScene2 nextRequestScene, String str, JSONObject jSONObject);

    void handlePopUpResponse(PopUpResponseData popUpResponseData, PdpViewModel pdpViewModel, String str);

    void onAddressUpdate(PdpViewModel pdpViewModel, String str, Integer num, String str2, List<Region> list, String str3, String str4, String str5);

    PopUpType getId();

    void refreshPopUp(PdpViewModel pdpViewModel, String str);
}
