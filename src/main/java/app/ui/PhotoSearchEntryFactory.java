/*
 * Builds a wrapper around the similar-photo search view, or returns null. It first gets the search
 * dependency service, either from the plugin loader with a load report or from the registry,
 * depending on EcomSaasSwitchGate, and asks that service for the view. The PollIntervalConfig
 * setting and the PdpVariantConfig variant decide whether an entry is made and which helper wraps
 * the view. Track parameters from the enter param go into PhotoSearchPdpEnterParams, which is
 * bundled with the view and the service into PhotoSearchDependencies.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecsearch.IEcomSearchDependencyService;
import com.ss.android.ugc.aweme.ecommerce.search.saas.EcomSearchDependencyService;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * 相似商品搜索入口工厂
 */
public final class PhotoSearchEntryFactory {

    public static final PhotoSearchEntryFactory INSTANCE = new PhotoSearchEntryFactory();

    /**
     * 创建相似商品搜索入口视图
     *
     * @return 创建的入口视图，不满足条件时返回 null
     */
    public static GalleryScrollHelper createPhotoSearchEntry(
            Context context,
            List photoUrls,
            IPdpStarter.PdpEnterParam pdpEnterParam,
            String productId,
            boolean lacy,
            Function1 onVisibleChange
    ) {
        IECommerceHostService service;
        // Both branches init ServiceLocator9 first. The gated path times the plugin load from
        // elapsedRealtime and reports a fixed 1, the interface name, the implementation class name
        // (or null), and whether a service came back.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.init();
            long currentTimeMillis = SystemClock.elapsedRealtime();
            service = EcomSearchDependencyService.createIEcomSearchDependencyServicebyMonsterPlugin(false);
            boolean z = service != null;
            int i = 1;
            EcomSaasReporter.reportServiceLoad(
                    currentTimeMillis,
                    i,
                    IEcomSearchDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null,
                    z
            );
        } else {
            ServiceLocator9.INSTANCE.init();
            service = ServiceLocator9.registry.getService(IEcomSearchDependencyService.class);
        }
        // A non-null service that does not implement this interface throws ClassCastException
        // here.
        IEcomSearchDependencyService dependencyService = (IEcomSearchDependencyService) service;
        if (dependencyService == null) {
            return null;
        }

        View searchEntryView = dependencyService.getSimilarPhotoSearchView(context);
        if (searchEntryView == null) {
            return null;
        }

        // Unboxing throws NullPointerException if the setting returns null.
        boolean showProgressBar = (Boolean) PollIntervalConfig.setting.getValue();
        int experimentVariant = PdpVariantConfig.getVariant();

        // With the setting off, variant 0 stops here, variants 1 and 2 get entries below, and any
        // other variant reaches the final null.
        if (!showProgressBar && experimentVariant == 0) {
            return null;
        }

        // Uses search_entrance when its string is non-empty; otherwise uses enter_from_info
        // through String.valueOf, which yields the text "null" if that key is absent. Example:
        // search_entrance "" with enter_from_info "feed" gives "feed". With no enter param or no
        // track map, it stays empty.
        String entrance = "";
        if (pdpEnterParam != null) {
            Map<String, Object> params = pdpEnterParam.getTrackParams();
            if (params != null) {
                Object entranceInfo = params.get("search_entrance");
                if (entranceInfo == null || (entrance = entranceInfo.toString()) == null || entrance.length() <= 0) {
                    entrance = String.valueOf(params.get("enter_from_info"));
                }
            }
        }

        String businessInfo = "product_detail";
        String docId = "pdp_main_pic";
        String productIdToUse = "";
        if (pdpEnterParam != null) {
            String pdpProductId = pdpEnterParam.getProductId();
            if (pdpProductId != null) {
                productIdToUse = pdpProductId;
            }
        }
        // A missing map or key gives the string "null" rather than a null reference.
        Map<String, Object> trackParams = pdpEnterParam != null ? pdpEnterParam.getTrackParams() : null;
        String trackId = String.valueOf(trackParams != null ? trackParams.get("track_id") : null);
        PhotoSearchPdpEnterParams enterParams = new PhotoSearchPdpEnterParams(
                entrance,
                businessInfo,
                docId,
                productIdToUse,
                trackId,
                null,
                null
        );

        // The productId argument goes only into these dependencies; the enter params carry the
        // enter param's own product id, or an empty string.
        PhotoSearchDependencies dependencies = new PhotoSearchDependencies(
                context,
                searchEntryView,
                pdpEnterParam,
                dependencyService,
                enterParams,
                productId,
                onVisibleChange
        );

        // The setting takes precedence over the variant: with the setting on, variant 2 still gets
        // the plain helper, with true passed for the setting.
        if (showProgressBar || experimentVariant == 1) {
            GalleryScrollHelper entry = new GalleryScrollHelper(searchEntryView, photoUrls, dependencies, showProgressBar, experimentVariant);
            entry.scrollEnabled = lacy;
            return entry;
        }

        if (experimentVariant == 2) {
            // This branch is reached only with the setting off, so false is passed for it.
            GalleryScrollHelper entry = new PhotoSearchIndicator(
                    searchEntryView,
                    photoUrls,
                    dependencies,
                    false,
                    experimentVariant,
                    null,
                    96
            );
            entry.scrollEnabled = lacy;
            return entry;
        }

        return null;
    }
}
