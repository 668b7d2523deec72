/*
 * Picks the view for a feed item's anchor. Green POI anchors, and most product anchors, get a
 * native PoiAnchorCardView. A product anchor gets a hybrid Spark view when it is one of several
 * anchors led by an anchor_poi component. That path gathers POI, anchor and ad fields into page
 * parameters and a JSON log map, binds the POI extra as context data, then sizes, pads, colours
 * and loads the view. Returns null when no item is given or, on the Spark path, when the POI has
 * no product ids.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

object PoiAnchorViewFactory {

    @JvmStatic
    fun buildAnchorView(
        context: Context,
        type: AnchorType2,
        aweme: Aweme?,
        enterFrom: String?,
        enterMethod: String?,
    ): View? {
        aweme ?: return null
        return when (type) {
            AnchorType2.GREEN_POI_ANCHOR -> {
                // Entry strings are dropped here whatever was passed in, and isProductAnchor false
                // means no product task is posted.
                PoiAnchorCardView(
                    context = context,
                    aweme = aweme,
                    enterFrom = null,
                    enterMethod = null,
                    isProductAnchor = false
                )
            }

            // The native card is used when there are fewer than two anchors or the first anchor's
            // componentKey is not anchor_poi. For example, anchors [anchor_poi, product] go to
            // Spark, while [product, anchor_poi] stay native.
            AnchorType2.PRODUCT_ANCHOR -> {
                // 商品锚点
                if (
                    aweme.anchors == null || aweme.anchors.size < 2
                    || aweme.anchors?.let { ListUtils17.firstOrNull(it) }?.componentKey != "anchor_poi"
                ) {
                    PoiAnchorCardView(
                        context = context,
                        aweme = aweme,
                        enterFrom = enterFrom,
                        enterMethod = enterMethod,
                        isProductAnchor = true
                    )
                } else {
                    val collectInfo = aweme.poiDataStruct?.collectInfo
                    val anchorNumber = aweme.anchors?.size
                    // With no product id list there is nothing to show, so the whole call returns
                    // null.
                    val productCount = aweme.poiDataStruct?.productIds?.size ?: return null
                    // This branch is reached only with two or more anchors, so the value here is
                    // always 1.
                    val isMultiAnchor = if ((aweme.anchors?.size ?: 0) > 1) 1 else 0
                    // The main anchor type is derived from the last anchor's logExtra, not the
                    // first.
                    val mainAnchorType = AnchorLogHelper2.getMainAnchorType(
                        aweme.anchors?.let { ListUtils17.lastOrNull(it) }?.logExtra
                    )
                    // The ad click id is set only when a raw ad exists and its enableTtclidForPoi
                    // equals 1; otherwise it is null.
                    val adClickId = aweme.awemeRawAd?.run {
                        if (enableTtclidForPoi == 1) ttclid else null
                    }
                    val poiDataExtra: Any? = aweme?.poiDataStruct?.extra
                    // The POI extra is wrapped under the key "data" and handed to the page through
                    // HybridContextBinder below.
                    val data = JSONObject().apply {
                        put("data", poiDataExtra)
                    }
                    // Debug message; the result is not used.
                    "buildProductAnchorItemView jsonObject.toString=$data"

                    // Entry method, entry source and POI id are each sent twice, once as current
                    // values and once under the initial_ names.
                    val sparkContext = SparkContext().apply {
                        setUrl("aweme://roma_redirect/?spark_page=poi_shelf_anchor_product")
                        setParam("roma_enable_with_param", "1")
                        setParam("display_mode", DisplayMode.LYNXVIEW.value)
                        setParam("variant", PoiVariant.CARD.value)
                        addParam("enter_from", enterFrom)
                        addParam("enter_method", enterMethod)
                        addParam("initial_poi_enter_from", enterFrom)
                        addParam("initial_poi_enter_method", enterMethod)
                        addParam("initial_poi_from_group_id", aweme.groupId)
                        addParam("initial_poi_id", aweme.poiDataStruct?.poiId)
                        addParam("poi_id", aweme.poiDataStruct?.poiId)
                        // LinkedHashMap keeps these keys in insertion order when serialized.
                        addParam("log_extra", LinkedHashMap<String, String>().apply {
                            putInfo("poi_info", aweme.poiDataStruct?.parsePoiInfo())
                            putInfo("sub_poi_info", collectInfo.getCollectInfoValue("sub_poi_info"))
                            putInfo("service_suffix_content", collectInfo.getCollectInfoValue("service_suffix_content"))
                            putInfo("collect_info", collectInfo)
                            putInfo("anchor_number", anchorNumber.toString())
                            putInfo("ttls_anchor_type", aweme.poiDataStruct?.parseTtlsAnchorType())
                            putInfo("ttls_anchor_product_cnt", productCount.toString())
                            putInfo("multi_anchor", isMultiAnchor.toString())
                            putInfo("main_anchor_type", mainAnchorType)
                            putInfo("request_id", aweme.requestId)
                            putInfo("ad_click_id", adClickId)
                        }.toJsonString())
                        contextBinder = HybridContextBinder(data)
                    }

                    val sparkView: SparkView = SparkLauncher2(context, sparkContext).create(false)
                    // Reuses existing margin params; otherwise it creates new ones with
                    // match_parent width (-1) and wrap_content height (-2).
                    val layoutParams = sparkView.layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(-1, -2)
                    // Adds 8dp of bottom padding, converted to pixels.
                    sparkView.setPadding(
                        0,
                        0,
                        0,
                        DimensionUtils2.toIntPx(8.dpToPx())
                    )
                    // The background is set only when the theme attribute resolves to a colour.
                    ThemeAttrResolver2.resolveColor(R.attr.yx, context)?.let {
                        sparkView.setBackgroundColor(it)
                    }
                    sparkView.applyLayoutParams(layoutParams)
                    // Loading starts only after the padding, background and layout params are
                    // applied.
                    sparkView.loadUrl()
                    sparkView
                }
            }
        }
    }

}
