/*
 * Opens the address selector for the rewards program popup. triggerScene serializes the product's
 * cached rewards and resolves a next request scene, falling back to a coupon promotion item when
 * the pack yields none. It is the only trigger here that forwards the caller's scroll direction.
 * showAddressSelector hands every argument to TriggerContextDefaults with this trigger.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CouponPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Trigger for the rewards program. The next request scene comes from the product pack,
 * or else from the first coupon promotion item of type 5.
 */
public final class RewardsProgramTrigger implements TriggerContext {

    public static final int defaultCode = 0;

    /**
     * getId returns this field, so the popup id is fixed per instance.
     */
    public final PopUpType triggerType = PopUpType.REWARDS_PROGRAM;

    @Override
    public PopUpType getId() {
        return triggerType;
    }

    @Override
    public void onTrigger(SeaPdpViewModel pdpViewModel, String s) {
        TriggerContextDefaults.onTrigger(this, pdpViewModel, s);
    }

    @Override
    public void triggerScene(SeaPdpViewModel pdpViewModel, SceneRequest requestScene, String scrollDirection, JSONObject algorithmJSON) {
        String productId = pdpViewModel.getProductId();
        // The rewards map is serialized by JsonUtils3 and sent in the cleanStyleTag argument.
        Map rewards = ProductRewardsCache.getRewards(productId);

        ProductPackStruct pack = pdpViewModel.productPack;
        List<NextRequestScene> scenes;
        String nextRequestScene;
        // The fallback runs when the pack is missing, when its scene list is missing, or when the
        // finder returns null. A pack whose scenes contain no match for the request still falls
        // back.
        if (pack == null || (scenes = pack.nextRequestScenes) == null
                || (nextRequestScene = NextRequestSceneFinder.find(scenes, requestScene)) == null) {
            ProductPackStruct fallbackPack = pdpViewModel.productPack;
            // Reset so the scene stays null unless the fallback finds one.
            nextRequestScene = null;
            if (fallbackPack != null) {
                CouponPromotion required = fallbackPack.couponPromotion;
                if (required != null) {
                    List<PromotionItem> promoItems = required.promotionItemList;

                    if (promoItems != null) {
                        PromotionItem matched = null;
                        // A linear scan takes the first item whose type equals 5 and skips null
                        // types. For types [null, 3, 5, 5] it picks the third item.
                        Iterator<PromotionItem> iterator = promoItems.iterator();
                        while (iterator.hasNext()) {
                            PromotionItem next = iterator.next();
                            Integer promotionType = next.promotionType;
                            if (promotionType != null && promotionType.intValue() == 5) {
                                matched = next;
                                break;
                            }
                        }

                        // Without a matching item, or when that item lists no scenes, the scene
                        // remains null.
                        if (matched != null) {
                            List<NextRequestScene> matchScenes = matched.nextRequestScenes;
                            if (matchScenes != null) {
                                nextRequestScene = NextRequestSceneFinder.find(matchScenes, requestScene);
                            }
                        }
                    }
                }
            }
        }

        // Unlike the other triggers, the received scrollDirection is forwarded here; address,
        // regions and algorithm params are null.
        showAddressSelector(pdpViewModel, JsonUtils3.toJson(rewards), PopUpType.REWARDS_PROGRAM.getValue(), null, null, nextRequestScene, scrollDirection, null);

    }

    @Override
    public void showAddressSelector(SeaPdpViewModel pdpViewModel, String cleanStyleTag, Integer triggerType,
            String stagingUrl, List<Region> userContributionVideo, String nextRequestScene,
            String scrollDirection, String algorithmParams) {

        TriggerContextDefaults.showAddressSelector(this, pdpViewModel, cleanStyleTag, triggerType, stagingUrl,
                userContributionVideo, nextRequestScene, scrollDirection, algorithmParams);

    }
}
