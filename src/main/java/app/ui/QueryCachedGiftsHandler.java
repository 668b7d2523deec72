/*
 * Answers the queryCachedGifts bridge call from the gift service's cached pages. It picks the
 * first page whose pageType equals the requested one, serializes each of its gifts to JSON, and
 * returns them with a multi-guest flag taken from the interact service. onSuccess is called when
 * the matched page has a gift list. Otherwise onFailure is called with code 0 and the same result,
 * whose data is then empty. shouldUseOriginalData is true only when the caller's platform is WEB.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.zenlafen.react.bridge.JavaOnlyArray;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueryCachedGiftsHandler extends BaseQueryCachedGiftsMethod {
    @Override
    public boolean shouldUseOriginalData(BridgeSdkContext bridgeSdkContext) {
        BridgeSdkWrapper wrapper;
        BridgeConfig bridgeConfig;
        BridgePlatformType platformType;
        // Any null link in the context, wrapper or config chain leaves platformType null, which
        // makes the method return false.
        if (bridgeSdkContext != null && (wrapper = bridgeSdkContext.getWrapper()) != null
                && (bridgeConfig = wrapper.context.config) != null) {
            platformType = bridgeConfig.platformType;
        } else {
            platformType = null;
        }
        return platformType == BridgePlatformType.WEB;
    }

    @Override
    public void handle(QueryCachedGiftsParams params, CompletionBlock<QueryCachedGiftsResult> completionBlock, BridgePlatformType platformType) throws JSONException {
        Object obj;
        IInteractService iInteractService = ServiceLocator.getService(IInteractService.class);
        Number pageType = params.getPageType();
        List<GiftPage> giftPages = ServiceLocator.getService(IGiftService.class).getGiftPages();
        GiftPage giftPage = null;
        if (giftPages == null) {
            obj = null;
        } else {
            Iterator<GiftPage> it = giftPages.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                GiftPage candidatePage = (GiftPage) obj;
                // Null pages are skipped, and a missing pageType matches pages of type 0; e.g.
                // requesting 2 over page types [1, 2, 2] stops at the first page of type 2.
                if (candidatePage == null ? false : candidatePage.pageType == (pageType == null ? 0 : pageType.intValue())) {
                    break;
                }
            }
        }
        GiftPage matchedPage = (GiftPage) obj;
        JavaOnlyArray javaOnlyArray = new JavaOnlyArray();
        if (matchedPage != null) {
            giftPage = matchedPage;
        }
        if (giftPage != null) {
            List<Gift> gifts = giftPage.gifts;
            if (gifts != null) {
                for (Gift gift : gifts) {
                    // Each gift goes through Gson to a JSON string, then into a JSONObject, which
                    // can throw JSONException, and is then converted into an element of the bridge
                    // array.
                    String json = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, gift);
                    javaOnlyArray.add(JsonConverter.convert(new JSONObject(json)));
                }
            }
        }
        QueryCachedGiftsResult result = (QueryCachedGiftsResult) XModelFactory.createModel(QueryCachedGiftsResult.class, null);
        result.setData((List<? extends Object>) javaOnlyArray);
        // True in multi-guest mode, or when link mic is active with at least one guest; e.g. an
        // active link mic with 0 guests gives false.
        result.setMultiGuestRoom(iInteractService.isMultiGuestMode() || (iInteractService.isLinkMicActive() && iInteractService.getGuestCount() >= 1));
        // Success depends only on the gift list existing, not on it being non-empty, so an empty
        // list still succeeds.
        if ((giftPage == null ? null : giftPage.gifts) != null) {
            completionBlock.onSuccess(result, "");
        } else {
            completionBlock.onFailure(0, "", result);
        }
    }
}
