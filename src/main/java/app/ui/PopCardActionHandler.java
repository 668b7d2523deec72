/*
 * Dispatches actions from a US live popup product card to tracking, navigation and callbacks.
 * handleAction maps each action string: title, other and pic go to openLiveRoom; button reports
 * the click and starts a background coroutine; flip-card actions depend on
 * UsFlipCardController.displayMode; assistant picks a result for routeAssistantResult from the
 * card's assistant modules and platform. All state is read from the shared host holder: popupCard,
 * trackParams, actionCallback and cardView. Most paths also invoke the host's action callback.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.model.BcmStandardTrack;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.CreatorProductListLynxConfigSettings;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.service.IEcommerceInfluencerService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.u;

/**
 * Action handler for pop card interactions.
 * Handles button, picture, title, flip card and assistant actions.
 */
public final class PopCardActionHandler extends PopupCardHandler {

    public PopCardActionHandler(BaseCardHolder2<PopupDelegate> host) {
        super(host);
    }

    /**
     * Reports a click on the card and passes the source to the action callback.
     */
    public final void openLiveRoom(String source) {
        // Without a card nothing is reported and the callback is not invoked.
        UsPopupCardVO card = host.popupCard;
        if (card != null) {
            IEcommerceInfluencerService service = ServiceManager.get().getService(IEcommerceInfluencerService.class);
            // A missing trackParams map or room_id key falls back to "0".
            String roomId = host.trackParams != null ? host.trackParams.get("room_id") : null;
            if (roomId == null) {
                roomId = "0";
            }
            service.onProductClick(roomId, String.valueOf(card.getProductId()));
            
            reportClick(source, card, host.trackParams);
            
            // The callback is cast to ThreeArgCallback and gets the source with two null
            // arguments.
            LambdaBase callback = host.actionCallback;
            if (callback != null) {
                ((ThreeArgCallback) callback).invoke(source, null, null);
            }
        }
    }

    /**
     * Routes assistant result based on result string.
     */
    public final void routeAssistantResult(Context context, String result) {
        // Each branch checks a hash and then the exact string, so only success, no_sellingpoint
        // and noncl_product do anything; any other text is ignored.
        int hash = result.hashCode();
        if (hash != -1867169789) {
            if (hash != -379701762) {
                if (hash == 1274762662 && result.equals("noncl_product")) {
                    // The toast needs an Activity found from the context; without one it is
                    // skipped but the event is still tracked.
                    Activity activity = ActivityResolver2.findActivity(context);
                    if (activity != null) {
                        ToastBuilder6 toast = new ToastBuilder6(activity);
                        toast.setText(ResourceUtils5.getStringRes(R.string.ya1));
                        // Toast stays up for 3000 ms.
                        toast.setDuration(3000L);
                        toast.show();
                    }
                    LiveTrackerHelper.trackEvent(host.trackParams, "noncl_product", "assistant modules less than two");
                }
            } else if (result.equals("no_sellingpoint")) {
                Activity activity = ActivityResolver2.findActivity(context);
                if (activity != null) {
                    ToastBuilder6 toast = new ToastBuilder6(activity);
                    toast.setText(ResourceUtils5.getStringRes(R.string.kck));
                    toast.setDuration(3000L);
                    toast.show();
                }
                LiveTrackerHelper.trackEvent(host.trackParams, "no_sellingpoint", "assistant modules less than two");
            }
        } else if (result.equals("success")) {
            // A missing card leaves productId null, which later becomes 0 in the URL.
            UsPopupCardVO card = host.popupCard;
            Long productId = card != null ? card.getProductId() : null;
            
            StringBuilder builder = new StringBuilder();
            String baseUrl = CreatorProductListLynxConfigSettings.getSchema();
            String roomId = host.trackParams != null ? host.trackParams.get("room_id") : null;
            if (roomId == null) roomId = "0";
            // Each placeholder token in the configured schema is passed to u.LJJI with its value:
            // room id, "true" and "during_live".
            baseUrl = u.LJJI(baseUrl, "_roomId_", roomId, false);
            baseUrl = u.LJJI(baseUrl, "_isLiving_", "true", false);
            baseUrl = u.LJJI(baseUrl, "_liveStatus_", "during_live", false);
            
            // Example: productId 42 appends "&explain_product_id=42"; a null id appends
            // "&explain_product_id=0".
            baseUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(baseUrl)
                    .append("&explain_product_id=")
                    .append(productId != null ? productId.longValue() : 0L));
            String authorId = host.trackParams != null ? host.trackParams.get("author_id") : null;
            // Author id falls back to "0" like the room id.
            builder.append(baseUrl).append("&moderate_author_id=")
                    .append(authorId != null ? authorId : "0");
            builder.append("&user_type=moderato");
            
            // The assembled URL is opened through SmartRouter before the success event is tracked.
            SmartRouter.buildRoute(context, builder.toString()).open();
            LiveTrackerHelper.trackEvent(host.trackParams, "success", null);
        }
    }

    @Override
    public final void handleAction(String action, Product product, Integer position) {
        switch (action) {
            case "title":
            case "other":
            case "pic":
                openLiveRoom(action);
                return;
            case "button": {
                BaseCardHolder2<PopupDelegate> holder = host;
                UsPopupCardVO card = holder.popupCard;
                if (card != null) {
                    reportClick(action, card, holder.trackParams);
                    LambdaBase callback = host.actionCallback;
                    if (callback != null) {
                        ((ThreeArgCallback) callback).invoke(action, null, null);
                    }
                    // Runs UsProductCardClickContinuation for this card in a scope built on the
                    // fast main dispatcher, with the io dispatcher passed in; it starts after the
                    // click is reported and the callback fired.
                    CoroutineLauncher6.launch(
                            CoroutineScopeFactory2.create(FastMainDispatchers.fastMainDispatcher),
                            CoroutineDispatchers.io,
                            null,
                            new UsProductCardClickContinuation(this, card, null),
                            2);
                }
                return;
            }
            case "flip_card_pic":
                // Mode 1 opens the product with lastText as source, mode 2 opens the card as a pic
                // click, and any other mode does nothing.
                if (UsFlipCardController.displayMode == 1) {
                    openFlipCardProduct(product, position, UsFlipCardController.lastText);
                } else if (UsFlipCardController.displayMode == 2) {
                    openLiveRoom("pic");
                }
                return;
            case "flip_card_upper_area":
                // Same mode rule as the picture, except mode 2 is reported as a title click.
                if (UsFlipCardController.displayMode == 1) {
                    openFlipCardProduct(product, position, UsFlipCardController.lastText);
                } else if (UsFlipCardController.displayMode == 2) {
                    openLiveRoom("title");
                }
                return;
            case "flip_card_lower_area":
                // The lower area opens the product in every display mode.
                openFlipCardProduct(product, position, UsFlipCardController.lastText);
                return;
            case "assistant": {
                // The callback fires before the view and context checks, so it runs even when no
                // result is routed.
                LambdaBase callback = host.actionCallback;
                if (callback != null) {
                    ((ThreeArgCallback) callback).invoke(action, null, null);
                }
                View view = host.cardView;
                if (view == null) return;
                Context context = view.getContext();
                if (context == null) return;
                
                UsPopupCardVO card = host.popupCard;
                if (card != null) {
                    List<Object> modules = card.getAssistantModules();
                    // A non-empty assistant module list counts as success and opens the assistant
                    // page.
                    if (modules != null && !modules.isEmpty()) {
                        routeAssistantResult(context, "success");
                        return;
                    }
                }
                
                card = host.popupCard;
                // With no modules, platform 5 yields no_sellingpoint; any other platform, or a
                // null card, yields noncl_product.
                if (card != null && card.getPlatform() == 5) {
                    routeAssistantResult(context, "no_sellingpoint");
                } else {
                    routeAssistantResult(context, "noncl_product");
                }
                return;
            }
            default:
                // Unknown actions are ignored.
                return;
        }
    }

    public final void openFlipCardProduct(Product product, Integer position, String source) {
        IEcommerceInfluencerService service = ServiceManager.get().getService(IEcommerceInfluencerService.class);
        String roomId = host.trackParams != null ? host.trackParams.get("room_id") : null;
        if (roomId == null) roomId = "0";
        // The service room id falls back to "0"; a null product is passed as the text "null".
        service.onProductClick(roomId, String.valueOf(product != null ? product.productId : null));
        
        String roomIdParam = host.trackParams != null ? host.trackParams.get("room_id") : null;
        // Unlike the service call, the event's room id falls back to an empty string.
        if (roomIdParam == null) roomIdParam = "";
        
        // A null source is replaced by live_popup_card for the event only.
        String sourceStr = source != null ? source : "live_popup_card";
        BcmStandardTrack bcmTrack = product != null ? product.bcmStandardTrack : null;
        Map<String, String> chainParam = bcmTrack != null ? bcmTrack.getChainParam() : null;
        // The chain id is built from position 2 mode, the given position, the flip_card tag and
        // the product's chain parameters, which are null when the product or its track data is
        // missing.
        String chainId = buildTrackParam(2, position, "flip_card", chainParam);
        Map<String, String> extra = new HashMap<>();
        
        // Opening the bag is requested through an event carrying an empty extra map.
        EventBus2.post(new OpenBagParams(roomIdParam, sourceStr, chainId, extra));
        
        LambdaBase callback = host.actionCallback;
        if (callback != null) {
            ((ThreeArgCallback) callback).invoke("flip_card", null, source);
        }
    }
}
