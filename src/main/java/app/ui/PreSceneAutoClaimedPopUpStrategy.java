/*
 * Pop-up strategy for PRE_SCENE_AUTO_CLAIMED_POPUP. prepare resolves the next request scene from
 * the view model's product pack and asks for the pop-up at once; refresh, response handling and
 * display delegate to PopUpStrategyDefaults, passing this strategy where the default takes it.
 * check returns null, offering no entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpEntry;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.List;

import org.json.JSONObject;

public final class PreSceneAutoClaimedPopUpStrategy implements PopUpStrategy {
    @Override
    public PopUpType getId() {
        return PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP;
    }

    @Override
    public void prepare(PdpViewModel vm, SceneRequest scene, String clickUrl, JSONObject abTestParams) {
        String resolved;
        List<NextRequestScene> requestScenes;
        ProductPackStruct productPackStruct = vm.productPackStruct;
        // With no product pack or no nextRequestScenes, the pop-up is still requested, only with a
        // null next scene.
        if (productPackStruct == null || (requestScenes = productPackStruct.nextRequestScenes) == null) {
            resolved = null;
        } else {
            resolved = NextSceneResolver.resolve(requestScenes, scene);
        }
        // Source, address, regions, extra params and algorithm JSON are all null for this pop-up
        // type.
        showPopup(vm, null, PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP.getValue(), null, null, resolved, null, null);
    }

    @Override
    public void refreshPopUp(PdpViewModel pdpViewModel, String scene) {
        // Passes the same fixed identifier string as PromotionTriggerPopUpStrategy's refreshPopUp.
        PopUpStrategyDefaults.refreshPopUp(this, pdpViewModel, "c5815.d14808", scene);
    }

    @Override
    public CheckPopUpEntry check(PdpViewModel vm, SceneRequest scene) {
        return null;
    }

    @Override
    public void handleResponse(PopUpResponseData res, PdpViewModel vm, String scene) {
        PopUpStrategyDefaults.handleResponse(res, vm, scene);
    }

    @Override
    public void showPopup(PdpViewModel vm, String source, Integer popUpType, String buyerAddressId, List<Region> regions, String nextScene, String extraParams, String algorithmJson) {
        PopUpStrategyDefaults.showPopup(this, vm, source, popUpType, buyerAddressId, regions, nextScene, extraParams, algorithmJson);
    }
}
