/*
 * Builds the similar-photo search entry like PhotoSearchEntryFactory, but style 2 can use a pinned
 * button. The service comes from the plugin loader or the registry, depending on
 * EcomSaasSwitchGate. The service's view, the PollIntervalConfig setting and the PdpVariantConfig
 * style then decide whether and how an entry is built. Track parameters supply the enter source,
 * page name, track id and previous page. When FindSimilarEnabled is on in style 2, a separately
 * inflated button with a layered background replaces the service view inside a
 * PhotoSearchIndicator.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecsearch.IEcomSearchDependencyService;
import com.ss.android.ugc.aweme.ecommerce.search.saas.EcomSearchDependencyService;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * 相似图搜索入口工厂；样式 2 下可使用带背景的固定“找相似”按钮。
 */
public final class PinnedPhotoSearchEntryFactory {

    public static final PinnedPhotoSearchEntryFactory INSTANCE = new PinnedPhotoSearchEntryFactory();

    /**
     * 创建相似图搜索入口视图
     *
     * @return 创建的 GalleryScrollHelper 实例，不满足条件时返回 null
     */
    public static GalleryScrollHelper createPinnedPhotoSearchEntry(
            Context context,
            List photoList,
            IPdpStarter.PdpEnterParam pdpEnterParams,
            String sourceId,
            boolean initMode,
            Function1 onEntryShown
    ) {
        IECommerceHostService hostService;
        // Both branches init ServiceLocator9 first. The gated path measures the plugin load from
        // elapsedRealtime and reports the start time, a fixed 1, the interface name, the
        // implementation name (or null), and whether it loaded.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.init();
            long startTime = SystemClock.elapsedRealtime();
            hostService = EcomSearchDependencyService.createIEcomSearchDependencyServicebyMonsterPlugin(false);
            boolean loaded = hostService != null;
            EcomSaasReporter.reportServiceLoad(
                    startTime,
                    1,
                    IEcomSearchDependencyService.class.getName(),
                    hostService != null ? hostService.getClass().getName() : null,
                    loaded
            );
        } else {
            ServiceLocator9.INSTANCE.init();
            hostService = ServiceLocator9.registry.getService(IEcomSearchDependencyService.class);
        }
        // A non-null service of another type throws ClassCastException here; a null service ends
        // the method with null.
        IEcomSearchDependencyService searchService = (IEcomSearchDependencyService) hostService;
        if (searchService == null) {
            return null;
        }

        View view = searchService.getSimilarPhotoSearchView(context);
        if (view == null) {
            return null;
        }

        // Unboxing throws NullPointerException on a null setting value. With the setting off,
        // style 0 ends here.
        boolean showActivityInfo = (Boolean) PollIntervalConfig.setting.getValue();
        int styleType = PdpVariantConfig.getVariant();
        if (!showActivityInfo && styleType == 0) {
            return null;
        }

        // Takes search_entrance when its string is non-empty, otherwise
        // String.valueOf(enter_from_info), which is "null" if that key is absent. Example:
        // search_entrance "" with enter_from_info "feed" gives "feed". It stays empty without an
        // enter param or a track map.
        String enterFrom = "";
        if (pdpEnterParams != null) {
            Map<String, Object> trackParams = pdpEnterParams.getTrackParams();
            if (trackParams != null) {
                Object value = trackParams.get("search_entrance");
                if (value == null || (enterFrom = value.toString()) == null || enterFrom.length() <= 0) {
                    enterFrom = String.valueOf(trackParams.get("enter_from_info"));
                }
            }
        }

        // page_name falls back to "picture_detail" only when the map or the key is missing; a
        // present value is converted with toString.
        Map<String, Object> params1 = pdpEnterParams != null ? pdpEnterParams.getTrackParams() : null;
        Object pageNameValue = params1 != null ? params1.get("page_name") : null;
        String pageName = (pageNameValue != null ? pageNameValue : "picture_detail").toString();
        String rootType = "pdp_main_pic";
        String targetId;
        {
            // Empty string when there is no enter param or no product id.
            String pdpId = pdpEnterParams != null ? pdpEnterParams.getProductId() : null;
            targetId = pdpId != null ? pdpId : "";
        }

        // track_id and previous_page become the string "null" when missing, because String.valueOf
        // receives a null Object.
        Map<String, Object> params2 = pdpEnterParams != null ? pdpEnterParams.getTrackParams() : null;
        String extra1 = String.valueOf(params2 != null ? params2.get("track_id") : null);
        Map<String, Object> params3 = pdpEnterParams != null ? pdpEnterParams.getTrackParams() : null;
        String extra2 = String.valueOf(params3 != null ? params3.get("previous_page") : null);

        PhotoSearchPdpEnterParams enterParams =
                new PhotoSearchPdpEnterParams(enterFrom, pageName, rootType, targetId, extra1, null, extra2);

        // sourceId and onEntryShown travel only in these dependencies, alongside the service view
        // and the enter params.
        PhotoSearchEntryDependencies entryDependencies =
                new PhotoSearchEntryDependencies(context, view, pdpEnterParams, searchService, enterParams, sourceId, onEntryShown);

        // With the setting on, every style gets the plain helper. Every returned entry copies
        // initMode into scrollEnabled.
        if (showActivityInfo) {
            GalleryScrollHelper entry = new GalleryScrollHelper(view, photoList, entryDependencies, showActivityInfo, styleType);
            entry.scrollEnabled = initMode;
            return entry;
        }

        // Style 1 with the setting off builds the same helper, passing false for the setting.
        if (styleType == 1) {
            GalleryScrollHelper entry = new GalleryScrollHelper(view, photoList, entryDependencies, showActivityInfo, styleType);
            entry.scrollEnabled = initMode;
            return entry;
        }

        // Style 2 with the setting off; any other style falls through to the final null.
        if (styleType == 2) {
            View buttonContainer;
            // When FindSimilarEnabled is on, the button inflated from layout ap7 is used in place
            // of the service's own view.
            if (FindSimilarEnabled.isEnabled()) {
                buttonContainer = ViewUtils5.inflateLayout(
                        R.layout.ap7,
                        ViewUtils5.getInflater(context),
                        null
                );
                // If inflation returns null, the styling is skipped and the indicator receives a
                // null view.
                if (buttonContainer != null) {
                    // First drawable: a BackgroundBuilder with radius 20 dp and color attr yv.
                    BackgroundBuilder bgBuilder = new BackgroundBuilder();
                    bgBuilder.radius = DpConverter2.dpToPx(20);
                    bgBuilder.colorAttr = R.attr.yv;
                    Drawable backgroundDrawable = bgBuilder.build(context);

                    Integer one = 1;
                    // Second drawable: a ToolbarStyleConfig with stroke width 2 dp, radius 12 dp,
                    // theme attr o_, left padding 20 dp, and bounds of one dp on each side passed
                    // through both DpConverter2 and DimensionUtils2.
                    ToolbarStyleConfig styleConfig = new ToolbarStyleConfig();
                    styleConfig.strokeWidth = DpConverter2.dpToPx(2);
                    styleConfig.radius = DpConverter2.dpToPx(12);
                    styleConfig.themeAttr = R.attr.o_;
                    styleConfig.paddingLeft = DpConverter2.dpToPx(20);
                    Rect bounds = new Rect(
                            DimensionUtils2.toPx(DpConverter2.dpToPx(one)),
                            DimensionUtils2.toPx(DpConverter2.dpToPx(one)),
                            DimensionUtils2.toPx(DpConverter2.dpToPx(one)),
                            DimensionUtils2.toPx(DpConverter2.dpToPx(one))
                    );
                    styleConfig.bounds = bounds;
                    Drawable iconDrawable = styleConfig.buildStyle(context);

                    // RtlUtils4 combines the background and style drawables into the container's
                    // single background.
                    Drawable layerDrawable = RtlUtils4.createLayeredDrawable(backgroundDrawable, iconDrawable);
                    buttonContainer.setBackground(layerDrawable);

                    // Pads the container with 8, 6, 8 and 6 dp, each converted through both
                    // helpers.
                    RtlUtils4.setPaddingDp(
                            buttonContainer,
                            DimensionUtils2.toPx(DpConverter2.dpToPx(8)),
                            DimensionUtils2.toPx(DpConverter2.dpToPx(6)),
                            DimensionUtils2.toPx(DpConverter2.dpToPx(8)),
                            DimensionUtils2.toPx(DpConverter2.dpToPx(6)),
                            16
                    );
                }

                // Wraps the pinned container. It passes false for the setting, since this branch
                // is only reached with it off, then TRUE and the AB flag
                // ec_pdp_enable_pinned_find_similar_button.
                PhotoSearchIndicator photoSearchIndicator = new PhotoSearchIndicator(
                        buttonContainer,
                        photoList,
                        entryDependencies,
                        showActivityInfo,
                        styleType,
                        Boolean.TRUE,
                        Boolean.valueOf(AbSettingsManager.getInstance()
                                .getBooleanValue(31744, "ec_pdp_enable_pinned_find_similar_button", true, false))
                );
                photoSearchIndicator.scrollEnabled = initMode;
                return photoSearchIndicator;
            } else {
                // Without FindSimilarEnabled, the indicator wraps the service view and takes the
                // same AB flag followed by 32.
                GalleryScrollHelper entry = new PhotoSearchIndicator(
                        view,
                        photoList,
                        entryDependencies,
                        false,
                        2,
                        Boolean.valueOf(AbSettingsManager.getInstance()
                                .getBooleanValue(31744, "ec_pdp_enable_pinned_find_similar_button", true, false)),
                        32
                );
                entry.scrollEnabled = initMode;
                return entry;
            }
        }
        return null;
    }
}
