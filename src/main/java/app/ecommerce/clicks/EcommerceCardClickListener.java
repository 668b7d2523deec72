/*
 * Routes clicks on e-commerce feed cards, comment anchors and an intro carousel to one of nine
 * handlers, chosen by switchIndex, so one listener class serves many views. The three Object
 * fields hold different types for each handler and are cast at click time. The constructor's
 * argument order (holder, aweme, config) must match what the chosen handler casts, or the click
 * throws ClassCastException. Every handler ignores a null view. Handlers 0, 1, 2, 6 and 7 pass
 * product ids, a key, the Aweme and a FeedEcCardConfig to
 * EcSearchCardClickHandler.onNoInterestClick$default, while handlers 4 and 5 report a click and
 * then open a schema.
 */
package app.ecommerce.clicks;

import app.ui.AbsEcSearchFeedCard;
import app.ui.AffiliateCardHolder2;
import app.ui.AffiliateCardViewHolder;
import app.ui.AnchorEventTracker3;
import app.ui.AwemeEcCardCompanion;
import app.ui.AwemeEcCardHolder;
import app.ui.BaseClickListener;
import app.ui.BridgeParams;
import app.ui.CarouselHolder2;
import app.ui.CommentAnchorView3;
import app.ui.EcFallbackCardHolder;
import app.ui.EcSearchCardClickHandler;
import app.ui.EcSearchFallbackCardModel;
import app.ui.EcSearchFeedCardBase;
import app.ui.EcSearchFeedCardHolder;
import app.ui.EcSearchFullScreenCard;
import app.ui.EcomSaasSwitchGate;
import app.ui.EcomSaasReporter;
import app.ui.EventTracker28;
import app.ui.IntroPagerAdapter;
import app.ui.ListUtils17;
import app.ui.ParamsBuilder;
import app.ui.PagerView3;
import app.ui.ProductCardRouter;
import app.ui.ProductCardTracker;
import app.ui.ServiceLocator9;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.dependency.ad.AdDependencyService;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.VideoInfo;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ad.IAdDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.fallback.EcSearchFallbackCardData;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class EcommerceCardClickListener extends BaseClickListener {

    /**
     * Its type depends on switchIndex: an Aweme for handlers 0, 1, 2, 6 and 7, an
     * AnchorProductInfoModel for 3, and an IntroPagerAdapter for 8; handlers 4 and 5 never read
     * it.
     */
    public Object aweme;

    /**
     * Its type depends on switchIndex: a FeedEcCardConfig for 0, 1, 2, 6 and 7, an
     * IAnchorDependencyService for 3, an AffiliateCardViewHolder for 4, an AffiliateCardHolder2
     * for 5, and a Function0 callback for 8.
     */
    public Object config;

    /**
     * Holds the card whose state gates the click for 0, 1, 2, 6 and 7, a CommentAnchorView3 for 3
     * and a CarouselHolder2 for 8; for 4 and 5 it holds the Aweme passed to the click report.
     */
    public Object holder;

    /**
     * Selects the handler in onThrottledClick; any value outside 0 to 8 falls back to
     * BaseClickListener.onThrottledClick.
     */
    public final int switchIndex;

    /**
     * Stores obj as holder, obj2 as aweme and obj3 as config, and passes 700L to
     * BaseClickListener, which delivers clicks through onThrottledClick.
     */
    public EcommerceCardClickListener(Object obj, Object obj2, Object obj3, int i) {
        super(700L);
        this.switchIndex = i;
        this.holder = obj;
        this.aweme = obj2;
        this.config = obj3;
    }

    /**
     * Handler 4 reports a Video click flagged positive for the Aweme in holder. It then opens the
     * schema of the first VideoInfo from the AffiliateCardViewHolder in config, using the Context
     * of that holder's container.
     */
    public static final void onSearchVideoClick(EcommerceCardClickListener thiz, View view) {
        if (view != null) {
            ProductCardTracker instance = ProductCardTracker.INSTANCE;
            Aweme aweme = (Aweme) thiz.holder;
            // The LinkedHashMap keeps insertion order, so the report gets click_area before
            // is_positive_click.
            HashMap map = new LinkedHashMap();
            map.put("click_area", "Video");
            map.put("is_positive_click", "1");
            instance.getClass();
            ProductCardTracker.reportFypCardClick(aweme, map);
            ProductCardRouter router = ProductCardRouter.INSTANCE;
            Context context = ((AffiliateCardViewHolder) thiz.config).container.getContext();
            List<VideoInfo> videoInfos = ((AffiliateCardViewHolder) thiz.config).videoData.videoInfoList;
            // Stays null when the list is null or firstItem yields null, and openSchema is then
            // called with null.
            String schema = null;
            if (videoInfos != null) {
                VideoInfo firstInfo = ListUtils17.firstItem(videoInfos);
                if (firstInfo != null) {
                    schema = firstInfo.getSchema();
                }
            }
            router.getClass();
            ProductCardRouter.openSchema(context, schema);
        }
    }

    /**
     * Handler 5 follows the same report-then-open flow as onSearchVideoClick, but reads the
     * container and video list from an AffiliateCardHolder2.
     */
    public static final void onFallbackVideoClick(EcommerceCardClickListener thiz, View view) {
        if (view != null) {
            ProductCardTracker instance = ProductCardTracker.INSTANCE;
            Aweme aweme = (Aweme) thiz.holder;
            HashMap map = new LinkedHashMap();
            map.put("click_area", "Video");
            map.put("is_positive_click", "1");
            instance.getClass();
            ProductCardTracker.reportFypCardClick(aweme, map);
            ProductCardRouter router = ProductCardRouter.INSTANCE;
            Context context = ((AffiliateCardHolder2) thiz.config).container.getContext();
            List<VideoInfo> videoInfos = ((AffiliateCardHolder2) thiz.config).videoData.videoInfoList;
            String schema = null;
            if (videoInfos != null) {
                VideoInfo firstInfo = ListUtils17.firstItem(videoInfos);
                if (firstInfo != null) {
                    schema = firstInfo.getSchema();
                }
            }
            router.getClass();
            ProductCardRouter.openSchema(context, schema);
        }
    }

    /**
     * Handler 3 opens the product list when the view has several anchors, and otherwise the
     * product detail for the model in aweme. It then builds tracking params, sends an ad click for
     * ad videos and logs the entrance event when the experiment flag is on. The view's click
     * callback runs last.
     */
    public static final void onAnchorEntryClick(EcommerceCardClickListener thiz, View view) {
        if (view != null) {
            CommentAnchorView3 anchorView = (CommentAnchorView3) thiz.holder;
            if (anchorView.hasMultipleAnchors) {
                anchorView.openProductList(anchorView.getContext(), ((CommentAnchorView3) thiz.holder).skuItems);
            }
            else {
                anchorView.openProductDetail(anchorView.getContext(), (AnchorProductInfoModel) thiz.aweme,
                        ((CommentAnchorView3) thiz.holder).skuItems);
            }
            // The source label follows the experiment flag: comment_top_anchor when it is on and
            // comment_anchor when it is off. The same flag is read again below to decide on the
            // extra event.
            String anchorRefactorSource;
            if (((IAnchorDependencyService) thiz.config).getAnchorMobRefactorExpEnable()) {
                anchorRefactorSource = "comment_top_anchor";
            }
            else {
                anchorRefactorSource = "comment_anchor";
            }
            AnchorEventTracker3 instance = AnchorEventTracker3.INSTANCE;
            CommentAnchorView3 source = (CommentAnchorView3) thiz.holder;
            boolean isMulti = source.hasMultipleAnchors;
            // The last argument matches the branch taken above: comment_panel for the multi-anchor
            // list and pdp for the single product detail.
            ParamsBuilder params = instance.buildParams(isMulti, source.entryType, source.aweme, source.anchorProducts,
                    anchorRefactorSource, isMulti ? "comment_panel" : "pdp");
            if (((CommentAnchorView3) thiz.holder).aweme.isAd()) {
                IECommerceHostService service;
                // Both branches call ServiceLocator9.INSTANCE.init() first. The gated branch gets
                // the service from the plugin factory and reports the start time, the interface
                // name, the implementation class name (null when there is none) and whether a
                // service was found.
                if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator9.INSTANCE.init();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    service = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false);
                    boolean hit = service != null;
                    EcomSaasReporter.reportMonitorEvent(elapsedRealtime, 1, IAdDependencyService.class.getName(),
                            service != null ? service.getClass().getName() : null, hit);
                }
                else {
                    ServiceLocator9.INSTANCE.init();
                    service = ServiceLocator9.serviceRegistry.getService(IAdDependencyService.class);
                }
                // The ad event carries the anchor Aweme's raw ad and is tagged
                // refer=comment_panel_top_ad before it is sent.
                BridgeParams zam = ((IAdDependencyService) service)
                        .onAdEvent("comment_ad", "click", ((CommentAnchorView3) thiz.holder).aweme.getAwemeRawAd());
                zam.extraParams.put("refer", "comment_panel_top_ad");
                zam.send();
            }
            if (((IAnchorDependencyService) thiz.config).getAnchorMobRefactorExpEnable()) {
                IAnchorDependencyService iAnchorDependencyService = (IAnchorDependencyService) thiz.config;
                CommentAnchorView3 anchor = (CommentAnchorView3) thiz.holder;
                // The params built above are enriched with comment log fields for this Aweme and
                // anchor struct, then turned into the JSONObject for the event.
                JSONObject mappedToJSONObject = iAnchorDependencyService.mobParamsParserGetJSONObject(
                        iAnchorDependencyService.appendCommentLogParams(params, anchor.aweme, anchor.anchorStruct, false));
                EventTracker28.INSTANCE.getClass();
                EventTracker28.trackEvent("multi_anchor_entrance_click", mappedToJSONObject);
            }
            // Runs after all navigation and tracking, and only when a callback was set on the
            // view.
            Function0<Unit> clickCallback = ((CommentAnchorView3) thiz.holder).clickCallback;
            if (clickCallback != null) {
                clickCallback.invoke();
            }
        }
    }

    /**
     * Handler 0 does nothing unless the search card is shown. Otherwise it forwards the product
     * ids, the Aweme's request id, the config, the card source and the horizontal padding.
     */
    public static final void onVideoCardClick(EcommerceCardClickListener thiz, View view) {
        if (view != null) {
            if (((AbsEcSearchFeedCard) thiz.holder).isCardShown) {
                EcSearchCardClickHandler instance3 = EcSearchCardClickHandler.INSTANCE;
                AwemeEcCardCompanion companion = AwemeEcCardHolder.COMPANION;
                // The trailing int is the default-argument mask read by the $default helper. Calls
                // that pass a real sixth argument use 64; calls that pass null there use 96 (64
                // plus 32).
                EcSearchCardClickHandler.onNoInterestClick$default(instance3,
                        AwemeEcCardHolder.getCardData((Aweme) thiz.aweme).getProductIds(),
                        AbsEcSearchFeedCard.getAwemeRequestId((Aweme) thiz.aweme), (Aweme) thiz.aweme,
                        (FeedEcCardConfig) thiz.config, ((AbsEcSearchFeedCard) thiz.holder).getCardSource(),
                        ((AbsEcSearchFeedCard) thiz.holder).getHorizontalPadding(), 64);
            }
        }
    }

    /**
     * Handler 6 collects product ids from the fallback card bound to the holder and forwards them
     * with the request id and the config. No bound-state check gates this call.
     */
    public static final void onSearchProductsClick(EcommerceCardClickListener thiz, View view) {
        if (view != null) {
            EcSearchCardClickHandler instance = EcSearchCardClickHandler.INSTANCE;
            EcSearchFallbackCardModel resourcesLoader = ((EcFallbackCardHolder) thiz.holder).boundCard;
            // Stays null when the bound card, its fallback data or its product list is null, so
            // the handler then gets null rather than an empty list. An empty product list gives an
            // empty list.
            ArrayList it = null;
            if (resourcesLoader != null) {
                EcSearchFallbackCardData fallbackData = resourcesLoader.fallbackData;
                if (fallbackData != null) {
                    List<EcSearchProductInfo> productInfo = fallbackData.productInfo;
                    if (productInfo != null) {
                        ArrayList productIds = new ArrayList();
                        for (EcSearchProductInfo info : productInfo) {
                            Long productId = info.getProductId();
                            // Entries without an id are dropped and order is kept: ids 5, null, 9
                            // become [5, 9].
                            if (productId != null) {
                                productIds.add(productId);
                            }
                        }
                        it = productIds;
                    }
                }
            }
            EcSearchCardClickHandler.onNoInterestClick$default(instance, it,
                    EcFallbackCardHolder.getRequestId((Aweme) thiz.aweme), (Aweme) thiz.aweme,
                    (FeedEcCardConfig) thiz.config, null, null, 96);
        }
    }

    /**
     * Handler 1 does the same forwarding as onVideoCardClick, but only when the full-screen card
     * is bound, and it passes no padding.
     */
    public static final void onLiveCardClick(EcommerceCardClickListener thiz, View view) {
        if (view != null) {
            if (((EcSearchFullScreenCard) thiz.holder).bound) {
                EcSearchCardClickHandler instance3 = EcSearchCardClickHandler.INSTANCE;
                AwemeEcCardCompanion companion = AwemeEcCardHolder.COMPANION;
                EcSearchCardClickHandler.onNoInterestClick$default(instance3,
                        AwemeEcCardHolder.getCardData((Aweme) thiz.aweme).getProductIds(),
                        AbsEcSearchFeedCard.getAwemeRequestId((Aweme) thiz.aweme), (Aweme) thiz.aweme,
                        (FeedEcCardConfig) thiz.config, ((EcSearchFullScreenCard) thiz.holder).getCardSource(),
                        null, 96);
            }
        }
    }

    /**
     * Handler 2 is gated on isBound. Unlike the other card handlers, it passes getCardStatus in
     * the second slot.
     */
    public static final void onProductCardClick(EcommerceCardClickListener thiz, View view) {
        if (view != null) {
            if (((EcSearchFeedCardHolder) thiz.holder).isBound) {
                EcSearchCardClickHandler instance3 = EcSearchCardClickHandler.INSTANCE;
                AwemeEcCardCompanion companion = AwemeEcCardHolder.COMPANION;
                EcSearchCardClickHandler.onNoInterestClick$default(instance3,
                        AwemeEcCardHolder.getCardData((Aweme) thiz.aweme).getProductIds(),
                        EcSearchFeedCardHolder.getCardStatus((Aweme) thiz.aweme), (Aweme) thiz.aweme,
                        (FeedEcCardConfig) thiz.config, ((EcSearchFeedCardHolder) thiz.holder).getCardSource(),
                        null, 96);
            }
        }
    }

    /**
     * Handler 8 runs the Function0 in config when the pager is on item 1. On any other item it
     * advances one page with animation, for example from 0 to 1.
     */
    public static final void onCarouselNextClick(EcommerceCardClickListener thiz, View view) {
        if (view != null) {
            int currentItem = ((CarouselHolder2) thiz.holder).pager.getCurrentItem();
            ((IntroPagerAdapter) thiz.aweme).getClass();
            if (currentItem == 1) {
                ((Function0) thiz.config).invoke();
            }
            else {
                PagerView3 pager = ((CarouselHolder2) thiz.holder).pager;
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        }
    }

    /**
     * Handler 7 is gated on hasPendingLoad. It passes the Aweme id in the second slot, along with
     * the DataLayerAbility from dataLayerLazy and the current product info.
     */
    public static final void onDataLayerCardClick(EcommerceCardClickListener thiz, View view) {
        if (view != null) {
            if (((EcSearchFeedCardBase) thiz.holder).hasPendingLoad) {
                EcSearchCardClickHandler instance3 = EcSearchCardClickHandler.INSTANCE;
                AwemeEcCardCompanion companion = AwemeEcCardHolder.COMPANION;
                EcSearchCardClickHandler.onNoInterestClick$default(instance3,
                        AwemeEcCardHolder.getCardData((Aweme) thiz.aweme).getProductIds(),
                        EcSearchFeedCardBase.getAwemeId((Aweme) thiz.aweme), (Aweme) thiz.aweme,
                        (FeedEcCardConfig) thiz.config,
                        (DataLayerAbility) ((EcSearchFeedCardBase) thiz.holder).dataLayerLazy.getValue(),
                        ((EcSearchFeedCardBase) thiz.holder).getCurrentProductInfo(), 64);
            }
        }
    }

    /**
     * The case numbers do not follow the order of the handlers in the class, so check this list
     * when adding or reordering handlers.
     */
    @Override
    public final void onThrottledClick(View view) {
        switch (switchIndex) {
        case 0:
            EcommerceCardClickListener.onVideoCardClick((EcommerceCardClickListener)this, (View)view);
            break;
        case 1:
            EcommerceCardClickListener.onLiveCardClick((EcommerceCardClickListener)this, (View)view);
            break;
        case 2:
            EcommerceCardClickListener.onProductCardClick((EcommerceCardClickListener)this, (View)view);
            break;
        case 3:
            EcommerceCardClickListener.onAnchorEntryClick((EcommerceCardClickListener)this, (View)view);
            break;
        case 4:
            EcommerceCardClickListener.onSearchVideoClick((EcommerceCardClickListener)this, (View)view);
            break;
        case 5:
            EcommerceCardClickListener.onFallbackVideoClick((EcommerceCardClickListener)this, (View)view);
            break;
        case 6:
            EcommerceCardClickListener.onSearchProductsClick((EcommerceCardClickListener)this, (View)view);
            break;
        case 7:
            EcommerceCardClickListener.onDataLayerCardClick((EcommerceCardClickListener)this, (View)view);
            break;
        case 8:
            EcommerceCardClickListener.onCarouselNextClick((EcommerceCardClickListener)this, (View)view);
            break;
        default:
            super.onThrottledClick((View)view);
            break;
        }
    }
}
