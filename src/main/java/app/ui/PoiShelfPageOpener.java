/*
 * Opens the POI shelf product page for a feed item when run as a Runnable. openPage first caches
 * the POI extra under a per-item key when the navigate target is a product shelf. Then, if the
 * item lists product ids, it computes a page height, gathers anchor and ad values for logging, and
 * fills a SparkContext with the route, the transition animation and the parameters. The resulting
 * SparkLauncher is posted to the main handler and is not used directly. run wraps openPage in a
 * trace section and swallows throwables that ExceptionFilter marks as ignorable.
 */
package app.ui;

import Y.ARunnableS107S0100000_22;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;

import java.util.LinkedHashMap;
import java.util.List;

public final class PoiShelfPageOpener implements Runnable {
   /**
    * All six values are fixed at construction and read by openPage, so a given instance always
    * opens the page with the same setup.
    */
   public final Aweme aweme;
   public final PoiShelfDisplayMode displayMode;
   public final PoiShelfVariant variant;
   public final Context context;
   public final String enterFrom;
   public final String enterMethod;

   public PoiShelfPageOpener(Context context, Aweme aweme, PoiShelfDisplayMode displayMode, PoiShelfVariant variant, String enterFrom, String enterMethod) {

      this.aweme = aweme;
      this.displayMode = displayMode;
      this.variant = variant;
      this.context = context;
      this.enterFrom = enterFrom;
      this.enterMethod = enterMethod;
   }

   /**
    * Nothing after the cache step runs when the struct or its product id list is null, so in that
    * case no launcher is created.
    */
   public final void openPage() {
      PoiAnchorLogHelper.INSTANCE.getClass();
      PoiDataStruct poiDataStruct = this.aweme.getPoiDataStruct();
      if (poiDataStruct != null) {
         AnchorTrackParams target = poiDataStruct.getAnchorNavigateTarget(false);
         if (target != null) {
            poiDataStruct = this.aweme.getPoiDataStruct();
            if (poiDataStruct != null) {
               String extra = poiDataStruct.getExtra();
               // The extra is cached only for the popup and full-screen shelf targets, under
               // anchor_shelf_ plus the item id; the same key is sent later as cache_key.
               if (extra != null && (target == AnchorTrackParams.PRODUCT_SHELVES_POPUP || target == AnchorTrackParams.PRODUCT_SHELVES_FULL_SCREEN)) {
                  AnchorShelfCache.save(extra, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("anchor_shelf_").append(this.aweme.getAid())), false);
                  StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("saveData key=anchor_shelf_").append(this.aweme.getAid()).append(",extra=").append(extra));
               }
            }
         }
      }

      PoiShelfDisplayMode displayMode = this.displayMode;
      PoiShelfVariant variant = this.variant;
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("openPoiShelfAnchorProductPage displayMode=").append(displayMode.getValue()).append(", variant=").append(variant.getValue()));
      poiDataStruct = this.aweme.getPoiDataStruct();
      if (poiDataStruct != null) {
         List<String> productIds = poiDataStruct.getProductIds();
         if (productIds != null) {
            int size = productIds.size();
            double productRatio;
            // More than two products gives the taller ratio. Example: three products and a screen
            // width of 400 give 0.73 × 400 = 292, which floatDpToPx then converts; two products
            // give 0.45 × 400 = 180.
            if (size > 2) {
               productRatio = 0.73;
            } else {
               productRatio = 0.45;
            }

            productRatio *= (double)ScreenUtils.screenWidth(this.context);
            int height = DpConverter.floatDpToPx((float)productRatio, this.context);
            String aid = this.aweme.getAid();
            String cacheKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("anchor_shelf_").append(aid));
            String collectInfo = null;
            poiDataStruct = this.aweme.getPoiDataStruct();
            if (poiDataStruct != null) {
               collectInfo = poiDataStruct.getCollectInfo();
            }

            List<AnchorCommonStruct> anchors = this.aweme.getAnchors();
            // anchorCount stays null when there are no anchors, and String.valueOf then logs
            // anchor_number as the text null.
            Integer anchorCount = anchors != null ? Integer.valueOf(anchors.size()) : null;

            List<AnchorCommonStruct> multiAnchors = this.aweme.getAnchors();
            // multiAnchor is 1 only when there is more than one anchor; a single anchor, an empty
            // list or no list gives 0.
            int multiAnchor = multiAnchors != null && multiAnchors.size() > 1 ? 1 : 0;

            List<AnchorCommonStruct> lastAnchors = this.aweme.getAnchors();
            AnchorCommonStruct last;
            String logExtra;
            // main_anchor_type comes from the log extra of the last anchor in the list.
            if (lastAnchors != null && (last = ListUtils.last(lastAnchors)) != null) {
               logExtra = last.getLogExtra();
            } else {
               logExtra = null;
            }

            String mainAnchorType = PoiAnchorLogHelper.toMainAnchorType(logExtra);
            String ttclid = null;
            AwemeRawAd rawAd = this.aweme.getAwemeRawAd();
            // ttclid is read only when the ad enables it for POI with the value 1; otherwise
            // ad_click_id gets null.
            if (rawAd != null && rawAd.getEnableTtclidForPoi() == 1) {
               rawAd = this.aweme.getAwemeRawAd();
               if (rawAd != null) {
                  ttclid = rawAd.getTtclid();
               }
            }

            SparkLauncherCompanion launcherCompanion = SparkLauncher.Companion;
            Context context = this.context;
            SparkContext sc = new SparkContext();
            PoiShelfDisplayMode displayMode_bind = this.displayMode;
            PoiShelfVariant variant_bind = this.variant;
            String enterFrom_bind = this.enterFrom;
            String enterMethod_bind = this.enterMethod;
            Aweme aweme_bind = this.aweme;
            Context context_bind = this.context;
            // The route, the transition and the string parameters are set on sc, and enter_from
            // and enter_method are also sent again as the initial_poi_ values.
            sc.LJJLIIIJL("aweme://roma_redirect/?spark_page=poi_shelf_anchor_product");
            sc.LJJJJZ(new PoiShelfTransitionAnim(context_bind));
            sc.LJJJLL("roma_enable_with_param", "1");
            sc.LJJJLL("display_mode", displayMode_bind.getValue());
            sc.LJJJLL("variant", variant_bind.getValue());
            sc.LJJJLL("enter_from", enterFrom_bind);
            sc.LJJJLL("enter_method", enterMethod_bind);
            sc.LJJJLL("initial_poi_enter_from", enterFrom_bind);
            sc.LJJJLL("initial_poi_enter_method", enterMethod_bind);
            WebKitViewFinder.putSparkParam(sc, "initial_poi_from_group_id", aweme_bind != null ? aweme_bind.getGroupId() : null);
            PoiDataStruct poiDataStruct2 = aweme_bind.getPoiDataStruct();
            WebKitViewFinder.putSparkParam(sc, "initial_poi_id", poiDataStruct2 != null ? poiDataStruct2.getPoiId() : null);
            sc.LJJJLL("cache_key", cacheKey);
            // height is the pixel value computed from the product count and the screen width
            // above.
            sc.LJJJLIIL(height, "height");
            poiDataStruct2 = aweme_bind.getPoiDataStruct();
            WebKitViewFinder.putSparkParam(sc, "poi_id", poiDataStruct2 != null ? poiDataStruct2.getPoiId() : null);
            // LinkedHashMap keeps insertion order, so the log_extra JSON lists its keys in the
            // order they are written here.
            LinkedHashMap<String, String> logExtraParams = new LinkedHashMap<>();
            poiDataStruct2 = aweme_bind.getPoiDataStruct();
            PoiParamUtils.putParam("poi_info", poiDataStruct2 != null ? poiDataStruct2.parsePoiInfo() : null, logExtraParams);
            // sub_poi_info and service_suffix_content are read out of collectInfo, which may be
            // null, and the full collectInfo is also added.
            PoiParamUtils.putParam("sub_poi_info", PoiParamUtils.getCollectInfoValue(collectInfo, "sub_poi_info"), logExtraParams);
            PoiParamUtils.putParam("service_suffix_content", PoiParamUtils.getCollectInfoValue(collectInfo, "service_suffix_content"), logExtraParams);
            PoiParamUtils.putParam("collect_info", collectInfo, logExtraParams);
            PoiParamUtils.putParam("anchor_number", String.valueOf(anchorCount), logExtraParams);
            poiDataStruct2 = aweme_bind.getPoiDataStruct();
            PoiParamUtils.putParam("ttls_anchor_type", poiDataStruct2 != null ? poiDataStruct2.parseTtlsAnchorType() : null, logExtraParams);
            PoiParamUtils.putParam("ttls_anchor_product_cnt", String.valueOf(size), logExtraParams);
            PoiParamUtils.putParam("multi_anchor", String.valueOf(multiAnchor), logExtraParams);
            PoiParamUtils.putParam("main_anchor_type", mainAnchorType, logExtraParams);
            PoiParamUtils.putParam("request_id", aweme_bind.getRequestId(), logExtraParams);
            PoiParamUtils.putParam("ad_click_id", ttclid, logExtraParams);
            WebKitViewFinder.putSparkParam(sc, "log_extra", PoiParamUtils.toJsonString(logExtraParams));

            launcherCompanion.getClass();
            final SparkLauncher launcher = new SparkLauncher(context, sc);

            // The launcher goes to the main handler inside a runnable and is not used directly
            // here.
            ViewUtils.postRunnable(PoiAnchorLogHelper.mainHandler, new ARunnableS107S0100000_22(launcher, 27));
         }
      }
   }

   @Override
   public void run() {
      TraceSection.begin("PoiAnchorPageOpenHelper@fbe6.openPoiShelfAnchorProductPage$1");

      // Throwables that ExceptionFilter marks as ignorable are dropped; any other throwable is
      // rethrown before TraceSection.end is reached.
      try {
         this.openPage();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiAnchorPageOpenHelper@fbe6.openPoiShelfAnchorProductPage$1");
   }
}
