/*
 * Hosts a pop-up product card whose layout comes from a presenter built by MuralRenderDispatcher,
 * and feeds that presenter the current PopupCardVO plus incremental updates. The constructor picks
 * a strategy, asks the dispatcher for a module and keeps it only if it is a PopupCardPresenter2.
 * Most update methods follow one pattern: copy the card held in the inherited popupCard field into
 * the presenter's MuralData, change a field on the card or on the PopupCardState, then call
 * updateTags with the component names that must redraw. Clicks come back through onItemAction, and
 * the show-param getters merge component params, presenter extras and activity names read from the
 * card's promotion data.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.message.Img;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PlacementLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionProductPrice;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.MuralProtocol;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

import webcast.data.oec_msg.BagIndex;
import webcast.data.oec_msg.LiveFlashSaleInfo;
import webcast.data.oec_msg.ProductItem;
import webcast.data.oec_msg.ShopBrandLogo;
import webcast.data.oec_msg.Title;

/**
 * 透出卡片，填充透出卡片数据
 */

public final class PopProductView extends BasePopCardView3 implements PopCardViewListener, ViewStringConsumer {

    /**
     * Set by bindPopupCard and invoked when the close component is tapped; it stays null until a
     * card is bound.
     */
    public Function0<Unit> closeAction;
    /**
     * The map passed to the constructor, which is also handed to the presenter under
     * "show_params".
     */
    public final Map<String, String> showParams;
    /**
     * Null when createMural returns something other than a PopupCardPresenter2; every method below
     * checks for this and then does nothing or returns a fallback value.
     */
    public final PopupCardPresenter2 presenter;

    public static void getLivePinCardMinimalism$annotations() {
    }

    /**
     * Builds the creation params, then asks MuralRenderDispatcher for a module. The strategy ends
     * up as str, or "sea_live_1" when str is null, because cardInfo.title is always set just
     * before it is read. The params carry the minimalism flag (1), the log helper, the show
     * params, the creation time, the strategy, the scene "live_product" and a fresh MuralState(1,
     * 0), which is also passed to ComponentLogger4.report. A matching presenter gets this view as
     * its callback and its view added as a child; otherwise presenter is left null.
     */
    public PopProductView(Context context, String str, LogHelper3 aSLogHelper, Map map) {
        super(context, null, 0);
        PopupCardPresenter2 createdPresenter = null;
        this.showParams = map;
        CardInfo7 cardInfo = new CardInfo7(context);
        String strategy = "sea_live_1";
        cardInfo.title = str == null ? "sea_live_1" : str;

        HashMap<String, Object> params = new HashMap<>();
        params.put("live_pin_card_minimalism", 1);
        params.put("log_helper", aSLogHelper);
        params.put("show_params", map);
        String configuredStrategy = cardInfo.title;
        if (configuredStrategy != null) {
            strategy = configuredStrategy;
        }
        MuralLogger.log(" MuralSDK generate product by strategy ---------------------------------------------------------------- ");
        params.put("generate_time", Long.valueOf(System.currentTimeMillis()));
        params.put("strategy", strategy);
        params.put("scene", "live_product");
        MuralState muralState = new MuralState(1, 0);
        params.put("mural_status", muralState);
        ComponentLogger4.report(strategy, "create", muralState);
        CardModuleView module = MuralRenderDispatcher.INSTANCE.createMural(context, strategy, params);
        if (module instanceof PopupCardPresenter2) {
            PopupCardPresenter2 popupCardPresenter2 = (PopupCardPresenter2) module;
            popupCardPresenter2.setViewCallback(this);
            addView(popupCardPresenter2.getView());
            MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PopProductView: init ").append(popupCardPresenter2)));
            createdPresenter = popupCardPresenter2;
        }
        this.presenter = createdPresenter;
    }

    /**
     * Returns false whenever there is no presenter; otherwise it defers to the module's isReady.
     */
    @Override
    public final boolean isMuralReady() {
        CardModuleView module = presenter;
        return module != null ? module.isReady() : false;
    }


    /**
     * Same null fallback as isMuralReady, but it asks the presenter's popup readiness instead.
     */
    @Override
    public final boolean isPopupReady() {
        PopupCardPresenter2 popupCardPresenter = this.presenter;
        return popupCardPresenter != null ? popupCardPresenter.isPopupReady() : false;
    }

    /**
     * Stores the card and close action, then reports the creation flag, the minimalism value and,
     * when present, the event store to the presenter before binding. When a presenter exists, card
     * must be non-null, because getMuralProtocol is called on it. A card without a protocol falls
     * back to strategy "sea_live_1". Existing presenter data is reused, with its card and
     * pinnedEnabled (the global compact-card setting) replaced; with no data, a new PopupCardState
     * wraps the card. After binding, the sticker component's string params are merged into
     * componentShowParams.
     */
    @Override
    public final void bindPopupCard(PopupCardVO card, ParamStore store, Function0<Unit> function0, boolean z, boolean z2, int livePinCardMinimalism) {
        popupCard = card;
        this.closeAction = function0;
        CardModuleView module = presenter;
        if (module != null) {
            module.reportEvent(Boolean.valueOf(z), "is_created");
            module.reportEvent(livePinCardMinimalism, "live_pin_card_minimalism");
            if (store != null) {
                module.reportEvent(store, "event_helper");
            }
            boolean compactCard = ServiceManager.get().getService(ILiveOuterService.class).getLiveConfig().isCompactPopCard();
            MuralProtocol muralProtocol = card.getMuralProtocol();
            if (muralProtocol == null) {
                muralProtocol = new MuralProtocol("sea_live_1", null);
            }
            MuralData data = module.data();
            if (data != null) {
                data.popupCard = card;
                data.pinnedEnabled = compactCard;
            } else {
                data = new PopupCardState(card);
            }
            module.bindData(data, muralProtocol);
            CommonParamsHelper.mergeInto(module.getStringParam("component_sticker"), componentShowParams);
        }
    }

    /**
     * Changes the buy-button type on the card held in the presenter's data, not on the popupCard
     * field, then redraws only the buttons component.
     */
    @Override
    public final void setBuyButtonType(int i) {
        CardModuleView module = presenter;
        if (module != null) {
            MuralData data = module.data();
            if (data != null) {
                PopupCardVO popupCardVO = (PopupCardVO) data.popupCard;
                if (popupCardVO != null) {
                    popupCardVO.setBuyButtonType(i);
                }
            }
            module.updateTags(false, "component_buttons");
        }
    }

    /**
     * Marks the state as pinned and sets the minimum price's display mode to 1, stepping through
     * promotion info, product price and min price and stopping quietly at the first null. It then
     * redraws the atmosphere, promotion-label and price components, passing true where the other
     * updates here pass false. The cast assumes the presenter's data is a PopupCardState.
     */
    @Override
    public final void applyPriceDisplayMode() {
        CardModuleView module = presenter;
        if (module != null) {
            PopupCardState state = (PopupCardState) module.data();
            if (state != null) {
                state.pinned = true;
            }
            MuralData data = module.data();
            if (data != null) {
                PopupCardVO card = (PopupCardVO) data.popupCard;
                if (card != null) {
                    PromotionInfo info = card.getPromotionInfo();
                    if (info != null) {
                        PromotionProductPrice price = info.getProductPrice();
                        if (price != null) {
                            SinglePriceItem minPrice = price.getMinPrice();
                            if (minPrice != null) {
                                minPrice.setPriceDisplayMode(1);
                            }
                        }
                    }
                }
            }
            module.updateTags(true, "component_atmosphere", "component_promotion_label", "component_price");
        }
    }

    @Override
    public final void onMoreActionResp(GetMoreActionResp getMoreActionResp, Function0<Unit> function0) {
    }

    /**
     * Only countdown types 1 and 2 reach the presenter; any other type is dropped, for example i =
     * 3.
     */
    @Override
    public final void updateCountdown(int i, long j) {
        if ((i == 1 || i == 2) && presenter != null) {
            presenter.onCountdown(i, j);
        }
    }

    /**
     * Both parameters are unused. The stored card is copied into the existing data when both
     * exist, and the data is rebound with a null protocol.
     */
    @Override
    public final void refreshMural(int i, boolean z) {
        PopupCardVO card;
        CardModuleView module = presenter;
        if (module != null) {
            CardModuleView viewModule = module;
            PopupCardVO popupCardVO = popupCard;
            if (popupCardVO != null) {
                card = popupCardVO;
                MuralData data = viewModule.data();
                if (data != null) {
                    data.popupCard = card;
                }
            }
            viewModule.bindData(viewModule.data(), null);
        }
    }

    /**
     * Skips the work entirely while the view is detached. A blank or null title keeps the old one.
     * The cover is replaced only when the card has no elastic image and the new URL is not blank,
     * and a null image key is stored as "". Only the title and cover components are redrawn.
     */
    @Override
    public final void refreshTitleAndCover(String str, Img img) {
        if (!isAttachedToWindow()) {
            PopCardLog.debug("not shown, don't refresh title");
            return;
        }
        PopupCardVO card = popupCard;
        if (card != null) {
            if (str != null && StringChecks.isNotBlank(str)) {
                card.setTitle(str);
            }
            if (!card.getHasElasticImg() && img != null && StringChecks.isNotBlank(img.url)) {
                card.setImageUrl(img.url);
                String key = img.key;
                if (key == null) {
                    key = "";
                }
                card.setImageUrlKey(key);
            }
            CardModuleView module = presenter;
            if (module != null) {
                MuralData data = module.data();
                if (data != null) {
                    data.popupCard = card;
                }
                module.updateTags(false, "component_title", "component_cover");
            }
        }
    }

    /**
     * Syncs the card into the data, then sets stockCount to -1, clears the atmosphere tag and sets
     * soldOut on the PopupCardState. Each access re-reads module.data(), so all three changes land
     * on the same state object. The atmosphere component is redrawn even when no card is bound.
     */
    @Override
    public final void clearAtmosphere() {
        CardModuleView module = presenter;
        if (module != null) {
            PopupCardVO card = popupCard;
            if (card != null) {
                MuralData data = module.data();
                if (data != null) {
                    data.popupCard = card;
                }
                PopupCardState state = (PopupCardState) module.data();
                if (state != null) {
                    state.stockCount = -1;
                }
                PopupCardState state2 = (PopupCardState) module.data();
                if (state2 != null) {
                    state2.atmosphereTag = null;
                }
                PopupCardState state3 = (PopupCardState) module.data();
                if (state3 != null) {
                    state3.soldOut = true;
                }
            }
            module.updateTags(false, "component_atmosphere");
        }
    }

    /**
     * Maps component clicks to element names for the view callback: cover to "pic", title to
     * "title", buttons to "button", and any other component to "other". Close is handled
     * differently: it only runs closeAction and never notifies the callback.
     */
    @Override
    public final void onItemAction(View view, String str) {
        switch (str) {
            case "component_close": {
                Function0<Unit> function0 = closeAction;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            case "component_cover": {
                PopCardViewCallback popCardViewCallback = getPopCardViewCallback();
                if (popCardViewCallback != null) {
                    popCardViewCallback.onElementClick("pic", null, 0);
                    return;
                }
                return;
            }
            case "component_title": {
                PopCardViewCallback popCardViewCallback3 = getPopCardViewCallback();
                if (popCardViewCallback3 != null) {
                    popCardViewCallback3.onElementClick("title", null, 0);
                    return;
                }
                return;
            }
            case "component_buttons": {
                PopCardViewCallback popCardViewCallback2 = getPopCardViewCallback();
                if (popCardViewCallback2 != null) {
                    popCardViewCallback2.onElementClick("button", null, 0);
                    return;
                }
                return;
            }
            default:
                break;
        }
        PopCardViewCallback popCardViewCallback4 = getPopCardViewCallback();
        if (popCardViewCallback4 != null) {
            popCardViewCallback4.onElementClick("other", null, 0);
        }
    }


    /**
     * Overwrites the stockLimit of the incoming stock object with the card's flash-sale limit, or
     * 0 when no card is bound, before passing it to the presenter. A null stock is ignored.
     */
    @Override
    public final void updateFlashSaleStock(FlashSaleAtmosphereStock flashSaleAtmosphereStock, boolean z, boolean z2) {
        if (flashSaleAtmosphereStock != null) {
            PopupCardVO card = popupCard;
            flashSaleAtmosphereStock.stockLimit = card != null ? card.getFlashSaleStockLimit() : 0;
            if (presenter != null) {
                presenter.updateStock(flashSaleAtmosphereStock);
            }
        }
    }

    /**
     * The log prints num before i, the reverse of the argument order passed to onStateChanged.
     */
    @Override
    public final void changeViewState(int i, Integer num) {

        MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PopProductView: changeViewToState ").append(num).append(", ").append(i)));
        if (presenter != null) {
            presenter.onStateChanged(i, num);
        }
    }

    /**
     * Ignored while detached. Otherwise it stores the flag as the state's selected value and
     * redraws the buttons.
     */
    @Override
    public final void refreshStockStatus(boolean z) {
        if (!isAttachedToWindow()) {
            PopCardLog.debug("not shown, don't refresh stock");
            return;
        }
        CardModuleView module = presenter;
        if (module != null) {
            PopupCardState state = (PopupCardState) module.data();
            if (state != null) {
                state.selected = z;
            }
            module.updateTags(false, "component_buttons");
        }
    }

    /**
     * Applies a partial server update only while the view is attached, a card is bound and the
     * item's productId matches the card's. Each field of the item is handled on its own: a null
     * field leaves that part of the card unchanged and skips its redraw. So an item carrying only
     * a title redraws just the title component.
     */
    @Override
    public final void refreshProductItem(ProductItem productItem) {
        if (!isAttachedToWindow()) {
            PopCardLog.debug("not shown, don't refresh part");
            return;
        }
        PopupCardVO cardM = popupCard;
        if (cardM != null) {
            if (productItem.productId != cardM.getProductId()) {
                return;
            }
            PopupCardVO card = popupCard;
            if (card != null) {
                CardModuleView module = presenter;
                if (module != null) {
                    MuralData data = module.data();
                    if (data != null) {
                        data.popupCard = card;
                    }
                }
                BagIndex bagIndex = productItem.bagIndex;
                if (bagIndex != null) {
                    card.setBagIndex(bagIndex.value);
                    CardModuleView module2 = presenter;
                    if (module2 != null) {
                        module2.updateTags(false, "component_index_and_source");
                    }
                }
                Title title = productItem.title;
                if (title != null) {
                    card.setTitle(title.text);
                    CardModuleView module2 = presenter;
                    if (module2 != null) {
                        module2.updateTags(false, "component_title");
                    }
                }
                ImageModel image = productItem.cover;
                if (image != null) {
                    // A cover with no URLs stores "" as the image URL.
                    String str = (String) ListUtils17.firstOrNull(image.getUrls());
                    if (str == null) {
                        str = "";
                    }
                    card.setImageUrl(str);
                    // The image key is filled from the same first URL, falling back to "" as well.
                    String str2 = (String) ListUtils17.firstOrNull(image.getUrls());
                    if (str2 == null) {
                        str2 = "";
                    }
                    card.setImageUrlKey(str2);
                    CardModuleView module3 = presenter;
                    if (module3 != null) {
                        module3.updateTags(false, "component_cover");
                    }
                }
                ShopBrandLogo brandLogo = productItem.shopBrandLogo;
                if (brandLogo != null) {
                    card.setEnhancedBrandLogo(ShopBrandLogoMapper.toBrandLogo(brandLogo));
                    CardModuleView module4 = presenter;
                    if (module4 != null) {
                        module4.updateTags(false, "component_top_brand");
                    }
                }
                // Builds a new stock from the incoming status and available count while keeping
                // the existing activityStockText. When the card's atmosphere info has no stock
                // yet, newStock stays null, so the info's stock is set to null rather than
                // created. Both atmosphere and promotion-label components are redrawn afterwards.
                LiveFlashSaleInfo fsInfo = productItem.liveFlashSaleInfo;
                if (fsInfo != null) {
                    FlashSaleAtmosphereInfo fsAtmoInfo = card.getFlashSaleAtmosphereInfo();
                    FlashSaleAtmosphereStock newStock = null;
                    if (fsAtmoInfo != null) {
                        FlashSaleAtmosphereStock stock = fsAtmoInfo.flashSaleAtmosphereStock;
                        if (stock != null) {
                            int availableStock = fsInfo.availableStock;
                            int stockStatus = fsInfo.stockStatus;
                            String stockText = stock.activityStockText;
                            newStock = new FlashSaleAtmosphereStock(stockStatus, availableStock, stockText);
                        }
                    }
                    FlashSaleAtmosphereInfo info = card.getFlashSaleAtmosphereInfo();
                    if (info != null) {
                        info.flashSaleAtmosphereStock = newStock;
                    }
                    CardModuleView module5 = presenter;
                    if (module5 != null) {
                        module5.updateTags(false, "component_atmosphere","component_promotion_label");
                    }
                }
            }
        }
    }

    /**
     * Does nothing until a card has been bound once. Otherwise it replaces the card, empties the
     * collected component show params and resets the controller lifecycle before rebinding with a
     * null protocol. That lets params gathered for the previous card be collected again for the
     * new one.
     */
    @Override
    public final void updatePopupCard(PopupCardVO popupCardVO, String str) {
        if (popupCard == null) {
            return;
        }
        popupCard = popupCardVO;
        ((LinkedHashMap) componentShowParams).clear();
        getControllerLifecycleManager().reset();
        CardModuleView module = presenter;
        if (module != null) {
            MuralData data = module.data();
            if (data != null) {
                data.popupCard = popupCardVO;
            } else {
                data = new PopupCardState(popupCardVO);
            }
            module.bindData(data, null);
        }
    }

    /**
     * Stores the stock count and tag on the PopupCardState after syncing the card into the data.
     * The atmosphere-tag list size is read only for the log line. The atmosphere component is
     * redrawn even when no card is bound.
     */
    @Override
    public final void refreshAtmosphereTag(int stockCount, AtmosphereTag atmosphereTag) {
        CardModuleView module = presenter;
        if (module != null) {
            PopupCardVO card = popupCard;
            if (card != null) {
                MuralData data = module.data();
                if (data != null) {
                    data.popupCard = card;
                }
                PopupCardState state = (PopupCardState) module.data();
                if (state != null) {
                    state.stockCount = stockCount;
                }
                PopupCardState state2 = (PopupCardState) module.data();
                if (state2 != null) {
                    state2.atmosphereTag = atmosphereTag;
                }
                int size = card.getAtmosphereTags().size();

                MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PopProductView: refreshAtmosphereTag ").append(size).append(", ").append(stockCount).append(", ").append(atmosphereTag)));
            }
            module.updateTags(false, "component_atmosphere");
        }
    }

    /**
     * Translates a numeric component type into a component name and returns that component's
     * string params. Types 1 and 11 share the promotion label. Unlisted types such as 8 leave the
     * name as "", so getStringParam("") is asked. A missing presenter or a null result gives an
     * empty map.
     */
    @Override
    public final Map<String, String> getComponentParamsByType(int i) {
        Map<String, String> stringParam;
        CardModuleView module = presenter;
        if (module != null) {
            String str = "";
            switch (i) {
                case 1:
                case 11:
                    str = "component_promotion_label";
                    break;
                case 2:
                    str = "component_selling_point";
                    break;
                case 3:
                    str = "component_buttons";
                    break;
                case 4:
                    str = "component_top_brand";
                    break;
                case 5:
                    str = "component_title";
                    break;
                case 6:
                    str = "component_price";
                    break;
                case 7:
                    str = "component_atmosphere";
                    break;
                case 9:
                    str = "component_cover";
                    break;
                case 14:
                    str = "component_to_follow";
                    break;
            }
            stringParam = module.getStringParam(str);
            if (stringParam != null) {
                return stringParam;
            }
        }
        stringParam = MapUtilsKt.emptyMap();
        return stringParam;
    }

    /**
     * Starts from the collected component params, adds the presenter extras with their two raw
     * promotion keys removed, and always sets "promotion_label_level" to "3". When the card has
     * flash-sale atmosphere info, a label type from FlashSaleLabelResolver is added.
     * "activity_name" is then rebuilt from three sources, combined through ListUtils17.plus in the
     * order placement labels, prelaunch label, extras.
     */
    @Override
    public Map<String, String> getCommonShowParams() {
        Map<String, String> extras;
        String rawActivityNames;
        List splitActivityNames;
        HashMap<String, String> map = new LinkedHashMap<>();
        map.putAll(componentShowParams);
        if (presenter != null && (extras = presenter.getExtras()) != null) {
            map.putAll(extras);
            map.remove("promotion_activity_name");
            map.remove("promotion_promotion_tag");
        } else {
            extras = null;
        }
        MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PopProductView: getCommonShowParams ").append(map)));
        map.put("promotion_label_level", "3");
        PopupCardVO card = popupCard;
        if (card != null) {
            FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = card.getFlashSaleAtmosphereInfo();
            if (flashSaleAtmosphereInfo != null) {
                PopupCardVO card2 = popupCard;
                long serverTime = card2 != null ? card2.getServerTime() : 0L;
                PopupCardVO card3 = popupCard;
                long showAtmosphereBeginMilliSecond = card3 != null ? card3.getShowAtmosphereBeginMilliSecond() : 0L;
                PopupCardVO card4 = popupCard;
                String labelType = FlashSaleLabelResolver.resolve(flashSaleAtmosphereInfo, serverTime, showAtmosphereBeginMilliSecond, card4 != null ? card4.getFlashSaleStockLimit() : 0);
                if (labelType != null) {
                    map.put("label_type", labelType);
                }
            }
        }
        // The raw "promotion_activity_name" extra is passed to a0.LJJLI with a comma delimiter and
        // the result is copied into a new list. With no extras or no such key, the list is empty.
        List extraActivityNames = (extras == null
                || (rawActivityNames = (String) extras.get("promotion_activity_name")) == null
                || (splitActivityNames = a0.LJJLI(rawActivityNames, new String[]{","}, 0, 6)) == null)
                ? new ArrayList() : new ArrayList(splitActivityNames);
        // This only matters when extras were null; in that case the key may still come from
        // componentShowParams.
        map.remove("promotion_activity_name");
        ArrayList prelaunchNames = new ArrayList();
        PopupCardVO popupCardVO = popupCard;
        if (popupCardVO != null) {
            PromotionInfo promotionInfo = popupCardVO.getPromotionInfo();
            if (promotionInfo != null) {
                // At most one name comes from the prelaunch label: its "activity_name" daInfo
                // value, converted with toString and kept only if non-empty.
                PromotionLabel prelaunchPromotionLabel = promotionInfo.getPrelaunchPromotionLabel();
                if (prelaunchPromotionLabel != null) {
                    Map<String, Object> daInfo = prelaunchPromotionLabel.getDaInfo();
                    if (daInfo != null) {
                        Object it = daInfo.get("activity_name");
                        if (it != null) {
                            String string = it.toString();
                            if (string != null && StringParser.isNotEmpty(string)) {
                                prelaunchNames.add(string);
                            }
                        }
                    }
                }
            }
        }
        // Collects every non-empty "activity_name" from the daInfo of each label inside each
        // placement label, in list order.
        ArrayList placementNames = new ArrayList();
        PopupCardVO popupCardVO2 = popupCard;
        if (popupCardVO2 != null) {
            PromotionInfo promotionInfo2 = popupCardVO2.getPromotionInfo();
            if (promotionInfo2 != null) {
                List placementLabels = promotionInfo2.getPlacementLabels();
                if (placementLabels != null) {
                    Iterator placementIterator = placementLabels.iterator();
                    while (placementIterator.hasNext()) {
                        List placementLabelList = ((PlacementLabel) placementIterator.next()).getPlacementLabelList();
                        if (placementLabelList != null) {
                            Iterator labelIterator = placementLabelList.iterator();
                            while (labelIterator.hasNext()) {
                                Map<String, Object> daInfo2 = ((PromotionLabel) labelIterator.next()).getDaInfo();
                                if (daInfo2 != null) {
                                    Object activityName = daInfo2.get("activity_name");
                                    if (activityName != null) {
                                        String string2 = activityName.toString();
                                        if (string2 != null && StringParser.isNotEmpty(string2)) {
                                            placementNames.add(string2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        List<String> allActivityNames = ListUtils17.plus((Collection) placementNames, (Iterable) ListUtils17.plus((Collection) prelaunchNames, (Iterable) extraActivityNames));
        String joinedActivityNames;
        // Blank names are dropped before joining with ",". For example, placement ["A"], prelaunch
        // ["B"] and extras [" "] give "A,B". With no names at all the value is "".
        if (allActivityNames.isEmpty()) {
            joinedActivityNames = "";
        } else {
            ArrayList nonBlankNames = new ArrayList();
            for (Object obj : allActivityNames) {
                if (StringChecks.isNotBlank((String) obj)) {
                    nonBlankNames.add(obj);
                }
            }
            joinedActivityNames = ListUtils17.joinToString(nonBlankNames, ",", null, null, null, 62);
        }
        map.put("activity_name", joinedActivityNames);
        return map;
    }

    /**
     * Returns the "promotion_promotion_tag" extra passed to a0.LJJLI with a comma delimiter, or
     * EmptyList2.INSTANCE when there is no presenter, no extras, no such key or a null result.
     */
    @Override
    public List<String> getInnerItemsShowParamsProductPromotionTag() {
        String str;
        Map<String, String> extras;
        CardModuleView module = presenter;
        if (module != null && (extras = module.getExtras()) != null
                && (str = (String) extras.get("promotion_promotion_tag")) != null) {
            List promotionTags = a0.LJJLI(str, new String[]{","}, 0, 6);
            if (promotionTags != null) {
                return promotionTags;
            }
        }
        return EmptyList2.INSTANCE;
    }

    /**
     * The logo tracking info is taken from the title component's string params, with an empty map
     * as the fallback.
     */
    @Override
    public Map<String, String> getPromotionLogoDaInfo() {
        Map<String, String> stringParam;
        CardModuleView module = presenter;
        return (module == null || (stringParam = module.getStringParam("component_title")) == null) ? MapUtilsKt.emptyMap() : stringParam;
    }

    /**
     * The first layout marks the card as shown and fires onShown once; the getShown guard keeps
     * later layouts from repeating it. On a layout that changed size, the card is compact when the
     * global compact setting is on or the width is below 300 dp. For example, if dpToPx gives 600
     * px, a 700 px wide layout with the setting off is not compact.
     */
    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        boolean compact = true;
        if (!getShown()) {
            setShown(true);
            PopCardViewCallback callback = getPopCardViewCallback();
            if (callback != null) {
                callback.onShown();
            }
        }
        if (z) {
            boolean compactCard = ServiceManager.get().getService(ILiveOuterService.class).getLiveConfig().isCompactPopCard();
            int minWidthPx = DimenUtils3.dpToPx(300, getContext());
            if (!compactCard && i3 - i >= minWidthPx) {
                compact = false;
            }
            // Acts only when the compact state flips. It stores the new value as pinnedEnabled on
            // the data and redraws the title, so repeated layouts of the same width cause no
            // redraw.
            if (compact != this.compactLayout) {
                this.compactLayout = compact;
                CardModuleView module = presenter;
                if (module != null) {
                    CardModuleView viewModule = module;
                    PopupCardVO popupCardVO = popupCard;
                    if (popupCardVO != null) {
                        PopupCardVO popupCardVO2 = popupCardVO;
                        MuralData data = viewModule.data();
                        if (data != null) {
                            data.popupCard = popupCardVO2;
                        }
                        MuralData data2 = viewModule.data();
                        if (data2 != null) {
                            data2.pinnedEnabled = compactLayout;
                        }
                    }
                    viewModule.updateTags(false, "component_title");
                }
            }
        }
    }

    /**
     * Writes the tags onto the card held in the presenter's data, not the popupCard field, then
     * redraws the atmosphere component.
     */
    @Override
    public void setAtmosphereTags(List<AtmosphereTag> list) {
        CardModuleView module = presenter;
        if (module != null) {
            CardModuleView viewModule = module;
            MuralData data = viewModule.data();
            if (data != null) {
                PopupCardVO popupCardVO = (PopupCardVO) data.popupCard;
                if (popupCardVO != null) {
                    popupCardVO.setAtmosphereTags(list);
                }
            }
            viewModule.updateTags(false, "component_atmosphere");
        }
    }
}
