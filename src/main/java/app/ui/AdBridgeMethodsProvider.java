/*
 * Builds the list of host bridge methods for an ad container and also registers settings-gated IDL
 * handler classes on the container's default bridge registry. When the service carries a hybrid
 * context with a BridgeContextInfo, three settings models decide which handler classes are
 * registered, and name markers are reported before and after that step. The returned list then
 * gathers a fixed set of directly constructed method objects and optional live wallet methods from
 * the live service. It also takes methods from AdSessionReporter when a preload session state
 * exists, plus three card methods. Registration and the returned list are independent, so the same
 * bridge can be both registered and returned.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.web.jsbridge.IESJsBridge;
import com.ss.android.ugc.aweme.bridge.JSBAIMigrationMonetizationSettings;
import com.ss.android.ugc.aweme.bridge.idlshelling.JSBAIMigrationALLJSBSSettings;
import com.ss.android.ugc.aweme.bridge.idlshelling.JSBAIMigrationALLJSBSTWOSettings;
import com.ss.android.ugc.aweme.bullet.bridge.BaseBridgeMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.AdFollowButtonFollowActionMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.AdInfoMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.AdLynxCardStatusMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.AdLynxStickerStatusMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.AdLynxSuperLikeStatusMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.AdMakePhoneCallMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.CloseAdLynxCardMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.CloseLynxFeedMaskMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.ClosePopUpWindow;
import com.ss.android.ugc.aweme.bullet.bridge.ad.CollapseAdLynxCardMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.DidGetGameCodeClickMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.DidSelectScoreMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.DidSelectVoteCardOptionMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.DownloadAppClickMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.DynamicAdReadyMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.DynamicAdStatusMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.DynamicAdViewSizeMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.GetNativeSiteCustomDataMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.OpenAdLandPageLinksMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.OpenLightLandingPageMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.RegisterProgressObserverMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.SwipeUpVideoMethod;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdBridgeMethodsProvider extends BridgeProviderBase {

    /**
     * A null hybrid context or a missing BridgeContextInfo skips only the registration block; the
     * list below is built in every case.
     */
    public static final List<HostBridgeMethod> buildBridgeMethods(AdRecordSource service) {
        HybridContext hybridContext = service.hybridContext;
        if (hybridContext != null) {
            BridgeContextInfo info = hybridContext.getService(BridgeContextInfo.class);
            if (info != null) {
                // Reports a start marker through onNameChanged. The matching finish marker is
                // reported after all three settings models have been processed.
                info.onNameChanged("|adPackageBundle");
                JSBAIMigrationMonetizationSettings.JSBAIMigrationMonetizationModel model =
                        JSBAIMigrationMonetizationSettings.getModel();
                // Second marker: a fixed prefix followed by describeModel's text for the
                // monetization model, so the reported name reflects the model's switches.
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("|Monetization");
                sb.append(JSBAIMigrationMonetizationSettings.describeModel(model));
                info.onNameChanged(StringBuilderUtils.build(sb));
                // IDL bridges are registered only when switched on by the settings
                if (model.enable) {
                    // Each switch re-reads getHostDefault and skips registration when it is null,
                    // so a container without a default registry gets none of these handlers even
                    // with every switch on. Example: with enable true and only downloadAppClick
                    // true, DownloadAppClickHandler alone is registered.
                    if (model.openAdLandPageLinks) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, OpenAdLandPageLinksHandler.class);
                        }
                    }
                    if (model.downloadAppClick) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, DownloadAppClickHandler.class);
                        }
                    }
                    if (model.closeAdLynxCard) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, CloseAdLynxCardHandler.class);
                        }
                    }
                    if (model.closePopUpWindow) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            // ClosePopUpWindowMethod is the class registered here, while
                            // ClosePopUpWindow is the object placed in the returned list.
                            BridgeRegistry.register(hostDefault, ClosePopUpWindowMethod.class);
                        }
                    }
                    if (model.collapseAdLynxCard) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, CollapseAdLynxCardHandler.class);
                        }
                    }
                    if (model.adLynxCardStatus) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, AdLynxCardStatusHandler.class);
                        }
                    }
                    if (model.adLynxSuperLikeStatus) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, AdLynxSuperLikeStatusHandler.class);
                        }
                    }
                    // downloadClick also needs a non-null preload session state. With the switch
                    // on but no session state, DownloadClickHandler is not registered.
                    if (model.downloadClick) {
                        AdSharedHelper.INSTANCE.getClass();
                        boolean hasSession = AdPreloadServiceAccessor.getSessionState() != null;
                        if (hasSession) {
                            BridgeRegistry hostDefault = info.getHostDefault();
                            if (hostDefault != null) {
                                BridgeRegistry.register(hostDefault, DownloadClickHandler.class);
                            }
                        }
                    }
                    if (model.adLynxStickerStatus) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, AdLynxStickerStatusHandler.class);
                        }
                    }
                    if (model.adMakePhoneCall) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, AdMakePhoneCallHandler.class);
                        }
                    }
                    if (model.didSelectScore) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, DidSelectScoreHandler.class);
                        }
                    }
                }
                // This model has one combined gate: enable and closeLynxFeedMask must both be
                // true. enable true with closeLynxFeedMask false registers nothing here.
                JSBAIMigrationALLJSBSSettings.JSBAIMigrationALLJSBSModel allJSBS =
                        JSBAIMigrationALLJSBSSettings.getModel();
                if (allJSBS.enable && allJSBS.closeLynxFeedMask) {
                    BridgeRegistry hostDefault = info.getHostDefault();
                    if (hostDefault != null) {
                        BridgeRegistry.register(hostDefault, CloseLynxFeedMaskHandler.class);
                    }
                }
                // Under its own enable flag, the second migration model gates followAction and
                // adInfo independently, so either handler can be registered without the other.
                JSBAIMigrationALLJSBSTWOSettings.JSBAIMigrationALLJSBSTWOModel allJSBSTwo =
                        JSBAIMigrationALLJSBSTWOSettings.getModel();
                if (allJSBSTwo.enable) {
                    if (allJSBSTwo.followAction) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, FollowActionHandler.class);
                        }
                    }
                    if (allJSBSTwo.adInfo) {
                        BridgeRegistry hostDefault = info.getHostDefault();
                        if (hostDefault != null) {
                            BridgeRegistry.register(hostDefault, AdInfoHandler.class);
                        }
                    }
                }
                // Finish marker, reported only when BridgeContextInfo was found and after every
                // registration above.
                info.onNameChanged("|adPackageBundle_finish");
            }
        }
        // Live wallet methods are collected only when the service supplies both an IESJsBridge and
        // a Context and every step of the live service chain resolves; otherwise this list stays
        // empty.
        ArrayList liveMethods = new ArrayList();
        IESJsBridge jsBridge = service.getService(IESJsBridge.class);
        Context ctx = service.getService(Context.class);
        if (jsBridge != null && ctx != null) {
            ILiveOuterService outer = ServiceManager.get().getService(ILiveOuterService.class);
            if (outer != null) {
                LiveService liveService = outer.getLiveService();
                if (liveService != null) {
                    // The Context is handed over inside a WeakReference, so this argument does not
                    // keep it reachable for the live service.
                    Map<String, JsonCallback> map = liveService.getLiveWalletJSB(new WeakReference(
                            ctx), jsBridge);
                    if (map != null) {
                        Set<Map.Entry<String, JsonCallback>> entries = map.entrySet();
                        if (entries != null) {
                            Iterator<Map.Entry<String, JsonCallback>> iter = entries.iterator();
                            if (iter != null) {
                                while (iter.hasNext()) {
                                    Map.Entry<String, JsonCallback> entry = iter.next();
                                    // Entries with a null key or null value are skipped. For
                                    // example, a map of three entries with one null callback
                                    // yields two live methods, added in the map's iteration order.
                                    if (entry.getKey() != null && entry.getValue() != null) {
                                        Object live =
                                                LiveWalletMethodFactory.create(service, entry.getKey(),
                                                        entry.getValue());
                                        liveMethods.add(live);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // These eighteen method objects, each bound to the same service, are part of the result
        // whatever the IDL switches above say.
        List defaults = MutableListUtils.arrayToList(new BaseBridgeMethod[]{
                new AdInfoMethod(service),
                new OpenAdLandPageLinksMethod(service),
                new DownloadAppClickMethod(service),
                new SwipeUpVideoMethod(service),
                new CloseLynxFeedMaskMethod(service),
                new DidGetGameCodeClickMethod(service),
                new DidSelectVoteCardOptionMethod(service),
                new OpenLightLandingPageMethod(service),
                new DidSelectScoreMethod(service),
                new DynamicAdViewSizeMethod(service),
                new DynamicAdReadyMethod(service),
                new DynamicAdStatusMethod(service),
                new AdLynxSuperLikeStatusMethod(service),
                new AdMakePhoneCallMethod(service),
                new AdFollowButtonFollowActionMethod(service),
                new ClosePopUpWindow(service),
                new RegisterProgressObserverMethod(service),
                new AdLynxStickerStatusMethod(service)
        });
        SettingsManager.LIZLLL().getClass();
        // The setting defaults to true, so GetNativeSiteCustomDataMethod joins this group only
        // when the switch reads false.
        boolean nativeSiteEnabled = SettingsManager.LIZ("get_native_site_custom_data_idl_switch", true);
        if (!nativeSiteEnabled) {
            defaults.add(new GetNativeSiteCustomDataMethod(service));
        }
        // Combines a copyList result for defaults with the live wallet methods into the base group
        // that the later groups are joined with.
        List merged = ListMergeUtils.concatLists(ListMergeUtils.copyList(defaults), liveMethods);
        List adUnionMethods = new ArrayList();
        AdSharedHelper.INSTANCE.getClass();
        // Each group below re-checks the preload session state. With no session state the
        // AdSessionReporter groups stay empty, and only the base group and the three card methods
        // remain.
        boolean hasPreload = AdPreloadServiceAccessor.getSessionState() != null;
        if (hasPreload) {
            // Primary methods from AdSessionReporter are built from the same service only when a
            // session state exists.
            adUnionMethods = AdSessionReporter.buildPrimaryMethods(service);
        }
        List withUnion = ListMergeUtils.concatLists(adUnionMethods, merged);
        List templateMethods = new ArrayList();
        boolean hasAdTemplate = AdPreloadServiceAccessor.getSessionState() != null;
        if (hasAdTemplate) {
            // Secondary methods likewise come from AdSessionReporter only when a session state
            // exists.
            templateMethods = AdSessionReporter.buildSecondaryMethods(service);
        }
        List withTemplate = ListMergeUtils.concatLists(templateMethods, withUnion);
        List cardMethods = new ArrayList();
        boolean hasCardState = AdPreloadServiceAccessor.getSessionState() != null;
        if (hasCardState) {
            cardMethods = new ArrayList();
        }
        List withCard = ListMergeUtils.concatLists(cardMethods, withTemplate);
        List tailMethods = new ArrayList();
        List withTail = ListMergeUtils.concatLists(tailMethods, withCard);
        // The three card methods are always part of the result, outside every settings and session
        // check.
        return ListMergeUtils.concatLists(MutableListUtils.arrayToList(new BaseBridgeMethod[]{
                new CloseAdLynxCardMethod(service),
                new AdLynxCardStatusMethod(service),
                new CollapseAdLynxCardMethod(service)
        }), withTail);
    }
}
