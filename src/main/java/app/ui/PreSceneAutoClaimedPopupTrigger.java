/*
 * Opens the address selector for the pre-scene auto-claimed popup. triggerScene resolves a next
 * request scene from the product pack through NextSceneResolver rather than
 * NextRequestSceneFinder. It sends no rewards payload, and then delegates to
 * TriggerContextDefaults through showAddressSelector.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.List;

import org.json.JSONObject;

/**
 * Trigger for the pre-scene auto-claimed popup, with the pack's next request scene only.
 */
public final class PreSceneAutoClaimedPopupTrigger implements TriggerContext {

    @Override
    public PopUpType getId() {
        // The id is returned directly instead of being held in a field.
        return PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP;
    }

    @Override
    public void onTrigger(SeaPdpViewModel pdpViewModel, String s) {
        TriggerContextDefaults.onTrigger(this, pdpViewModel, s);
    }

    @Override
    public void triggerScene(SeaPdpViewModel pdpViewModel, SceneRequest requestScene, String scrollDirection, JSONObject algorithmJSON) {
        ProductPackStruct pack = pdpViewModel.productPack;
        // Remains null if the view model has no product pack or the pack lists no scenes.
        String nextRequestScene = null;
        if (pack != null) {
            List<NextRequestScene> scenes = pack.nextRequestScenes;
            if (scenes != null) {
                nextRequestScene = NextSceneResolver.resolve(scenes, requestScene);
            }
        }

        // Only the popup type value and the resolved scene are set; every other argument is null.
        showAddressSelector(pdpViewModel, null, PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP.getValue(), null, null,
                            nextRequestScene, null, null);

    }

    @Override
    public void showAddressSelector(SeaPdpViewModel pdpViewModel, String cleanStyleTag, Integer triggerType,
            String stagingUrl, List<Region> userContributionVideo, String nextRequestScene,
            String scrollDirection, String algorithmParams) {

        TriggerContextDefaults.showAddressSelector(this, pdpViewModel, cleanStyleTag, triggerType, stagingUrl,
                userContributionVideo, nextRequestScene, scrollDirection, algorithmParams);

    }
}
