/*
 * Turns named pop-card clicks into actions, reading popupCard, eventHelper, callback and cardView
 * from the inherited bridge. onItemClick routes pic, title and other to reportPopCardClick. The
 * flip-card areas choose between openFlipCardDetail and a plain report by
 * FlipCardController.flipMode. Assistant picks a toast or a creator product-list route through
 * handleAssistantResult, and button logs the click and launches ProductCardClickContinuation on
 * the main dispatcher. Any other action name does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.CreatorProductListLynxConfigSettings;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.service.IEcommerceInfluencerService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Handles clicks on the areas of a pop card.
 */
public final class PopCardActionHandler2 extends PopupCardClickHandler {

    public PopCardActionHandler2(BasePopCardSlot<PopCardBaseView> host) {
        super(host);
    }

    /**
     * Does nothing without a popup card; otherwise it notifies the influencer service, logs the
     * click and passes the action name to the callback.
     */
    public final void reportPopCardClick(String actionType) {
        PopupCardVO popupCard = bridge.popupCard;
        if (popupCard != null) {
            IEcommerceInfluencerService service = ServiceManager.get().getService(IEcommerceInfluencerService.class);
            // The room id defaults to "0" when there is no helper or no room_id param.
            String serviceRoomId = "0";
            EventHelper3 serviceHelper = bridge.eventHelper;
            if (serviceHelper != null) {
                String rid = serviceHelper.getParam("room_id");
                if (rid != null) serviceRoomId = rid;
            }
            service.onProductClick(serviceRoomId, String.valueOf(popupCard.getProductId()));
            logClickEvent(actionType, popupCard, bridge.eventHelper);
            PopCardCallback callback = bridge.callback;
            if (callback != null) {
                ((ThreeArgCallback) callback).invoke(actionType, null, null);
            }
        }
    }

    /**
     * Maps an assistant outcome to UI: the two failure results show a three-second toast, success
     * opens a route, and each logs its result; unknown results are ignored.
     */
    public final void handleAssistantResult(Context ctx, String result) {
        switch (result) {
            case "no_sellingpoint": {
                // The toast needs an Activity; if the context yields none, the toast is skipped
                // but the event is still logged.
                Activity activity = TuxDialogHelper.findActivity(ctx);
                if (activity != null) {
                    ToastBuilder6 toast = new ToastBuilder6(activity);
                    toast.setText(ResourceHelper4.getStringRes(R.string.kck));
                    toast.setDuration(3000L);
                    toast.show();
                }
                AssistantEventLogger.log(bridge.eventHelper, "no_sellingpoint", "assistant modules less than two");
                break;
            }
            case "noncl_product": {
                Activity activity = TuxDialogHelper.findActivity(ctx);
                if (activity != null) {
                    ToastBuilder6 toast = new ToastBuilder6(activity);
                    toast.setText(ResourceHelper4.getStringRes(R.string.ya1));
                    toast.setDuration(3000L);
                    toast.show();
                }
                AssistantEventLogger.log(bridge.eventHelper, "noncl_product", "assistant modules less than two");
                break;
            }
            case "success": {
                PopupCardVO popupCard = bridge.popupCard;
                // Null when no popup card is bound; it is then sent as 0 below.
                Long productId = popupCard != null ? popupCard.getProductId() : null;
                StringBuilder sb = new StringBuilder();
                // Configured URL template whose placeholders are filled in below.
                String url = CreatorProductListLynxConfigSettings.getValue();
                String roomId = "0";
                EventHelper3 roomHelper = bridge.eventHelper;
                if (roomHelper != null) {
                    String rid = roomHelper.getParam("room_id");
                    if (rid != null) roomId = rid;
                }
                // Fills the template's placeholders; with room_id "42",
                // "?r=_roomId_&l=_isLiving_&s=_liveStatus_" becomes "?r=42&l=true&s=during_live".
                String baseUrl = StringsKt.replace(StringsKt.replace(StringsKt.replace(url, "_roomId_", roomId, false), "_isLiving_", "true", false), "_liveStatus_", "during_live", false);
                // The opened route carries explain_product_id; a missing product id is sent as 0.
                baseUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(baseUrl).append("&explain_product_id=").append(productId != null ? productId.longValue() : 0L));

                // sb starts empty, so url2 is the same builder; the appended parameters begin with
                // &, extending the template's existing query.
                StringBuilder url2 = sb.append(baseUrl).append("&moderate_author_id=");
                EventHelper3 eventHelper = bridge.eventHelper;
                String authorId = eventHelper != null ? eventHelper.getParam("author_id") : null;
                if (authorId == null) authorId = "0";
                // For example, product 7 and no author_id give
                // "...&explain_product_id=7&moderate_author_id=0&user_type=moderato".
                url2.append(authorId).append("&user_type=moderato");

                // The route opens before the success event is logged.
                SmartRouter.buildRoute(ctx, sb.toString()).open();
                AssistantEventLogger.log(bridge.eventHelper, "success", null);
                break;
            }
        }
    }

    /**
     * Dispatches by exact action name; product and extra matter only for the flip-card cases that
     * open the detail.
     */
    @Override
    public final void onItemClick(String actionType, Product product, Integer extra) {
        switch (actionType) {
            case "pic": {
                reportPopCardClick(actionType);
                break;
            }
            case "title": {
                reportPopCardClick(actionType);
                break;
            }
            case "other": {
                reportPopCardClick(actionType);
                break;
            }
            case "flip_card_pic": {
                // Mode 1 opens the product bag, mode 2 reports an ordinary "pic" click, and any
                // other mode does nothing.
                if (FlipCardController.flipMode == 1) {
                    openFlipCardDetail(product, extra, FlipCardController.pageName);
                } else if (FlipCardController.flipMode == 2) {
                    reportPopCardClick("pic");
                }
                break;
            }
            case "flip_card_upper_area": {
                // Same mode split as the picture case, but mode 2 reports a "title" click.
                if (FlipCardController.flipMode == 1) {
                    openFlipCardDetail(product, extra, FlipCardController.pageName);
                } else if (FlipCardController.flipMode == 2) {
                    reportPopCardClick("title");
                }
                break;
            }
            case "flip_card_lower_area": {
                // The lower area opens the bag whatever the mode.
                openFlipCardDetail(product, extra, FlipCardController.pageName);
                break;
            }
            case "assistant": {
                PopCardCallback callback = bridge.callback;
                // The callback is told first, even if no view or context is available for the
                // result below.
                if (callback != null) {
                    ((ThreeArgCallback) callback).invoke(actionType, null, null);
                }
                View view = bridge.cardView;
                if (view != null) {
                    Context ctx = view.getContext();
                    if (ctx != null) {
                        PopupCardVO popupCard = bridge.popupCard;
                        // No card or no assistant modules means failure: platform 5 yields
                        // no_sellingpoint, and anything else, including a missing card, yields
                        // noncl_product; for example, a card with platform 3 and empty modules
                        // gets noncl_product.
                        if (popupCard == null || popupCard.getAssistantModules() == null || popupCard.getAssistantModules().isEmpty()) {
                            PopupCardVO popupCard2 = bridge.popupCard;
                            if (popupCard2 != null && popupCard2.getPlatform() == 5) {
                                handleAssistantResult(ctx, "no_sellingpoint");
                                break;
                            } else {
                                handleAssistantResult(ctx, "noncl_product");
                                break;
                            }
                        } else {
                            handleAssistantResult(ctx, "success");
                            break;
                        }
                    }
                }
                break;
            }
            case "button": {
                PopupCardVO popupCard = bridge.popupCard;
                // Without a popup card the button click is dropped entirely.
                if (popupCard != null) {
                    logClickEvent(actionType, popupCard, bridge.eventHelper);
                    PopCardCallback callback = bridge.callback;
                    if (callback != null) {
                        ((ThreeArgCallback) callback).invoke(actionType, null, null);
                    }
                    // The continuation receives this handler and the card, and runs the follow-up
                    // work on the fast main dispatcher.
                    CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FastMainDispatchers.fastMainDispatcher), CoroutineDispatchers.launchContext, null, new ProductCardClickContinuation(this, popupCard, null), 2);
                }
                break;
            }
        }
    }

    /**
     * Notifies the service, then asks for the product bag through EventBus2 with a "flip_card"
     * track id, and finally tells the callback.
     */
    public final void openFlipCardDetail(Product product, Integer extra, String pageName) {
        IEcommerceInfluencerService service = ServiceManager.get().getService(IEcommerceInfluencerService.class);
        String serviceRoomId = "0";
        EventHelper3 serviceHelper = bridge.eventHelper;
        if (serviceHelper != null) {
            String rid = serviceHelper.getParam("room_id");
            if (rid != null) serviceRoomId = rid;
        }
        // A null product makes String.valueOf pass the text "null" as the product id.
        service.onProductClick(serviceRoomId, String.valueOf(product != null ? product.productId : null));

        // Unlike the service call above, the bag's room id defaults to an empty string.
        String roomId = "";
        EventHelper3 eventHelper = bridge.eventHelper;
        if (eventHelper != null) {
            String rid = eventHelper.getParam("room_id");
            if (rid != null) roomId = rid;
        }

        // Defaults to "live_popup_card" for the bag, while the callback below still receives the
        // raw pageName, which may be null.
        String page = pageName != null ? pageName : "live_popup_card";

        Map<String, String> chainParam = null;
        if (product != null && product.bcmStandardTrack != null) {
            chainParam = product.bcmStandardTrack.getChainParam();
        }
        // Built with the constant 2, the extra value, the "flip_card" label and the product's
        // chain params, which are null when absent.
        String id = buildCardTrackId(2, extra, "flip_card", chainParam);

        // The bag request carries no extra properties here.
        EventBus2.post(new OpenBagParams(roomId, page, id, new HashMap<>()));

        PopCardCallback callback = bridge.callback;
        if (callback != null) {
            ((ThreeArgCallback) callback).invoke("flip_card", null, pageName);
        }
    }
}
