/*
 * Copies properties of an Aweme into the feature record of a FeatureEventPair, but only when the
 * event is an AwemeEvent8 or a PlayStartEvent. Several fields are written only behind feature
 * gates or settings. When a gate is off, the record keeps whatever value it already held. The
 * e-commerce flag and logId are each written in more than one step, and later steps overwrite
 * earlier ones, so the order of the blocks decides the final values.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object AwemeFeatureFiller : EventHandler3<FeatureEventPair> {
    override fun onEvent(pair: FeatureEventPair) {
        val item = pair.feature
        val q = pair.event
        val aweme: Aweme

        // Both event types carry an aweme; any other event returns before anything is written.
        when (q) {
            is AwemeEvent8 -> aweme = q.aweme
            is PlayStartEvent -> aweme = q.aweme
            else -> return
        }

        item.isAd = aweme.isAd
        item.awemeType = aweme.awemeType
        if (FeedConsumeConfig.enableAuthorId) {
            item.authorUid = getAuthorUid(aweme)
        } else {
            item.authorUid = null
        }
        // With the gate off, isLive and liveHotRefreshInfo are not cleared, so they keep any
        // earlier value.
        if (LiveFeatureGate.isEnabled()) {
            val liveRoom = getLiveStruct(aweme)
            item.isLive = isLive(aweme)
            item.liveHotRefreshInfo = liveRoom?.hotReloadFeedParams
        }
        item.timestamp = System.currentTimeMillis()
        // A hidden anchor marks the item as e-commerce outright; otherwise it counts only when the
        // raw ad's ecommerceInfo has isEcom true, and a missing raw ad or info gives false.
        val isAnchorHidden = ServiceManager.get().getService(IECommerceAnchorService::class.java).isAnchorHidden(aweme)
        var hasCommerceInfo = false
        if (!isAnchorHidden) {
            val rawAd = aweme.awemeRawAd
            if (rawAd != null) {
                val ecommerceInfo = rawAd.ecommerceInfo
                if (ecommerceInfo != null && ecommerceInfo.isEcom == true) {
                    hasCommerceInfo = true
                }
            }
        } else {
            hasCommerceInfo = true
        }
        item.isEcom = hasCommerceInfo
        if (FeedConsumeConfig.enableVideoDuration) {
            val photoMode = isPhotoMode(aweme)
            if (photoMode) {
                item.videoDuration = AdFilter.filter.getFirstTagType(aweme)
            } else {
                val video = aweme.video
                // -1 marks a non-photo item that has no video object.
                item.videoDuration = if (video != null) video.duration else -1
            }
        }
        // logId can be assigned up to three times below: first the request id for e-commerce
        // items, then the ad's reqId for ads, then the request id again under FeatureFlag17. The
        // last enabled step wins, so an e-commerce ad with all three on ends with requestId.
        val ecomFeatureConfig = SettingsManager.getBoolean("ec_feature_gating_add_ecom_item_logid", true)
        if (ecomFeatureConfig && item.isEcom == true) {
            item.logId = aweme.requestId
        }
        val realtimeInfoNewFieldEnabled = RealtimeInfoNewFieldHolder.enabledLazy.value as Boolean
        if (realtimeInfoNewFieldEnabled && aweme.isAd) {
            // getAdInfo is called once per field, and a null result sets logId, adId and
            // creativeId to null.
            item.logId = AdUtils.getAdInfo(aweme)?.reqId
            item.adId = AdUtils.getAdInfo(aweme)?.adId
            item.creativeId = AdUtils.getAdInfo(aweme)?.creativeId
        }
        if (PostSearchGate.isEnabled()) {
            val list: MutableList<RecalledQuery> = ArrayList()
            val infoList = aweme.postSearchInfoList
            if (infoList != null) {
                for (info in infoList) {
                    list.add(RecalledQuery(info.queryId, info.recalledQuery, info.recalledQuerySearchTS))
                }
            }
            // An empty or missing postSearchInfoList leaves recalledQueries as it was rather than
            // writing an empty list.
            if (list.isNotEmpty()) {
                item.recalledQueries = list
            }
        }
        if (FeatureFlag17.isEnabled()) {
            item.logId = aweme.requestId
        }
        val realtimeInfoNewField = LazyConstant4713.lazyValue.value as Boolean
        if (realtimeInfoNewField) {
            // Items not yet marked as e-commerce count as such when they carry an anchor of type 89
            var hasEcomAnchor = false
            if (item.isEcom != true) {
                val anchors = aweme.anchors
                if (anchors != null) {
                    for (anchor in anchors) {
                        if (anchor.type == 89) {
                            hasEcomAnchor = true
                            break
                        }
                    }
                }
            } else {
                hasEcomAnchor = true
            }
            // An item already true stays true, while false stays false or is raised to true, and
            // null becomes true or false.
            item.isEcom = hasEcomAnchor
        }
    }
}
