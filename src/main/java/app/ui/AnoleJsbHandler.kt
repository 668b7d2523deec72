/*
 * Routes bridge events from a hybrid search ad card to the card holder passed in. Show, hide and
 * show-failure events update the holder's visibility, bound flag, show status, track-status cache
 * entry and stay tracker. For the search easter egg type, show and hide only toggle the easter egg
 * state, and a show failure does nothing. Common events either store a render status as the
 * holder's cached height or dispatch on a method name. That method can open a landing page,
 * register follow-status tracking for a user id, or send an ad log built from JSON parameters.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.data.utils.AdSessionPositionHelper
import com.ss.android.ugc.aweme.commercialize.service.ICommerceAdProfileContainerService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

internal class AnoleJsbHandler(private val holder: SearchAdCardHolder2) : JsbHandler {

    override fun handle(event: JsbEvent, payload: AdPayload2?) {
        val type = payload?.type
        when (event) {
            is AdShowEvent -> {
                // The easter egg component only flips its shared visibility flag, and none of the
                // card's show bookkeeping or logging runs for it.
                if (type == ComponentType7.SEARCH_EASTER_EGG.type) {
                    GlobalSearchAdModuleProxy.getCacheStore()?.getEasterEggStateManager()?.setEasterEggVisible(true)
                } else {
                    holder.setVisibility(false)
                    // WRAP_CONTENT lets the container take the height of its rendered content.
                    holder.container?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.shown = true
                    holder.isBound = true
                    holder.showStatus = AdShowStatus.SHOW_SUCCEEDED
                    // Looks up the tracking entry by aweme id with a null first argument, marks it
                    // shown and then releases it; a missing cache or entry skips this step.
                    GlobalSearchAdModuleProxy.getCacheStore()?.getTrackStatusCache()
                        ?.getCard(null, holder.aweme?.aid)?.also {
                            it.setShown(true)
                            it.onRelease()
                        }
                    holder.getStayTracker()?.present(holder.aweme)
                    // The field named stayDuration stores the show start time in milliseconds.
                    holder.stayDuration = System.currentTimeMillis()
                    // Logs the show with an empty reason and success true; the raw ad is null when
                    // no aweme is attached.
                    if (holder.isBound) {
                        val aweme = holder.aweme
                        holder.logAdEventFromParams(if (aweme != null) AdUtils2.getRawAd(aweme) else null, "", true)
                    }
                }
            }

            is JsbHideEvent -> {
                // The above-layer components are read before the hide handling so that the overlay
                // check below can use them.
                val topCards = holder.anoleContainer?.getAnoleManager()?.getLayerComponents(AdLayerType.SEARCH_AD_HYBRID_ABOVE_LAYER.value)
                if (type == ComponentType7.SEARCH_EASTER_EGG.type) {
                    GlobalSearchAdModuleProxy.getCacheStore()?.getEasterEggStateManager()?.setEasterEggVisible(false)
                } else {
                    holder.isBound = false
                    holder.getStayTracker()?.hide()
                }
                // With no above-layer component there is no overlay to hide.
                if (topCards.isNullOrEmpty()) return
                // Hides the overlay only when the sole above-layer component is the one being
                // hidden; with two components, the overlay stays visible.
                if (topCards.size == 1 && ListProtector.get(topCards, 0).type == type) {
                    // Searches by tag from the container's root view, so the overlay can sit
                    // anywhere in that hierarchy rather than inside the card.
                    val overlay = holder.container?.rootView?.findViewWithTag<View>(CONTAINER_TAG_OVERLAY)
                    if (overlay != null) {
                        ViewUtils5.setVisibility(View.GONE, overlay)
                    }
                }
            }

            is ShowFailed -> {
                if (type != ComponentType7.SEARCH_EASTER_EGG.type) {
                    // A null fail reason is logged as an empty string.
                    val reason = event.failReason ?: ""
                    holder.isBound = false
                    holder.showStatus = AdShowStatus.SHOW_FAILED
                    // Follows the show path in reverse: the cache entry is marked not shown and
                    // released, the stay tracker is cleared rather than hidden, and the failure is
                    // logged with success false.
                    holder.fadeOutAndDismiss()
                    GlobalSearchAdModuleProxy.getCacheStore()?.getTrackStatusCache()
                        ?.getCard(null, holder.aweme?.aid)?.also {
                            it.setShown(false)
                            it.onRelease()
                        }
                    holder.getStayTracker()?.clear()
                    val aweme = holder.aweme
                    holder.logAdEventFromParams(if (aweme != null) AdUtils2.getRawAd(aweme) else null, reason, false)
                }
            }

            is CommonJsbEvent -> {
                // Common events carry either a named bridge method call or a render status change,
                // and other data types are ignored.
                val eventData = event.data
                when {
                    eventData is AnoleJsbEvent -> handleCommonAnoleJsbEvent(eventData)
                    eventData is AnoleLynxSsrStatusChange -> {
                        holder.cachedHeight = eventData.status
                    }
                }
            }
        }
    }

    /**
     * Dispatches a named bridge call on its method; each branch parses jsonParams itself and
     * returns without error on missing or malformed input.
     */
    private fun handleCommonAnoleJsbEvent(event: AnoleJsbEvent) {
        val method = event.method
        val jsonParams = event.jsonParams
        when (method) {
            METHOD_OPEN_LAND_PAGE_WITH_JUMP_MODEL -> {
                val currentAweme = holder.aweme
                // The call needs both a current aweme and non-empty parameters, and is dropped
                // without either.
                if (currentAweme == null || jsonParams.isNullOrEmpty()) return
                try {
                    val json = JSONObject(jsonParams)
                    // optString returns an empty string for a missing key, so a missing jump_model
                    // ends here; clickFrom defaults to 0.
                    val jumpUrl = json.optString("jump_model")
                    if (jumpUrl.isNullOrEmpty()) {
                        return
                    }
                    val eventType = json.optString("refer")
                    val tagName = json.optString("tag")
                    val enterType = json.optInt("clickFrom", 0)
                    val routerScene = json.optString("routerScene") ?: ""

                    LiveManager.openLandPageWithJumpModel(holder.context, currentAweme, eventType, tagName, enterType, routerScene, jumpUrl)
                } catch (e: Throwable) {
                    ErrorReporter22.reportError(METHOD_OPEN_LAND_PAGE_WITH_JUMP_MODEL)
                }
            }

            METHOD_REGISTER_USER_FOLLOW_STATUS_CHANGE -> {
                // The tracker is created on the first registration and kept on the holder, so
                // later registrations add to the same followStates map.
                if (holder.binder == null) {
                    holder.binder = FollowStatusTracker(holder.container, holder.anoleContainer)
                }
                holder.binder?.let { tracker: FollowStatusTracker ->
                    if (!jsonParams.isNullOrEmpty()) {
                        try {
                            val json = JSONObject(jsonParams)
                            val uid = json.optString("uid")
                            if (uid.isNotEmpty()) {
                                // Each uid is added once, with a null state, and a repeated uid
                                // changes nothing.
                                if (!tracker.followStates.containsKey(uid)) {
                                    tracker.followStates[uid] = null
                                    // The observer is attached at most once per tracker; observing
                                    // is set before the owner lookup, so if relationLazy yields no
                                    // LifecycleOwner, later registrations do not try again.
                                    if (!tracker.observing) {
                                        tracker.observing = true
                                        (tracker.relationLazy.value as LifecycleOwner?)?.let { owner ->
                                            RelationManager.getInstance().getRelationObservable()
                                                .observe(owner, tracker.relationObserver)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            ViewUtils5.logException(e)
                        }
                    }
                }
            }

            METHOD_SEND_AD_LOG_WRAPPER -> {
                // Empty or unparsable parameters drop the log without any report.
                if (jsonParams.isNullOrEmpty()) return
                val json = try { JSONObject(jsonParams) } catch (e: Exception) { return }
                val type = json.optString("tag")
                val label = json.optString("label")
                val cacheKey = json.optString("searchAdCacheKey")
                // refer and ad_extra_data are read only from the nested extParam object; when it
                // is absent, neither is added.
                val extParam = json.optJSONObject("extParam")
                var refInfo: String? = null
                var extraData: JSONObject? = null
                if (extParam != null) {
                    refInfo = extParam.optString("refer")
                    extraData = extParam.optJSONObject("ad_extra_data")
                }

                // tag, label and searchAdCacheKey are all required; optString gives empty strings
                // for missing keys, so any absent one drops the log.
                if (type.isNullOrEmpty() || label.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
                    return
                }

                // Any failure while building or sending the log just skips it
                try {
                    // The cache key selects a provider whose dependency is cast to AwemeContext to
                    // reach the ad's aweme; a dependency of another type throws, and the catch
                    // below swallows it.
                    val provider = GlobalSearchAdModuleProxy.getCacheStore()?.getDependencyProvider(cacheKey)
                    val awemeContext = provider?.getDependency() as AwemeContext?
                    val targetAweme: Aweme? = awemeContext?.getAweme()

                    // Nothing is sent without a raw ad for that aweme.
                    val rawAd = AdUtils2.getRawAd(targetAweme) ?: return
                    val eventBuilder = AdEventFactory2.create(type, label, rawAd)
                    if (refInfo != null && refInfo.isNotEmpty()) {
                        // putString and putParam take the value first and the key second.
                        eventBuilder.putString(refInfo, RAW_AD_KEY_REFER)
                    }
                    if (extraData != null && extraData.length() > 0) {
                        // Copies every entry of ad_extra_data into the event under its own key.
                        val keys = extraData.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            eventBuilder.putParam(extraData.get(key), key)
                        }
                    }

                    val isValid = AdUtils2.isAdValid(targetAweme)
                    val isSearchCard = AdUtils.isSearchCard(targetAweme)
                    // Session position is added only for allow-listed labels on a valid search
                    // card whose rollType is not 1.
                    val isNotRollDown = rawAd.rollType != 1
                    if (AdLogAllowList.labels.contains(label) && isValid && isSearchCard && isNotRollDown) {
                        AdSessionPositionHelper.appendSessionPosition(eventBuilder, rawAd)
                    }
                    if ("realtime_click" == label) {
                        eventBuilder.putParam(rawAd.incentiveInfo, "coupon_info")
                    }
                    // A profile service, when present, fills this insertion-ordered map from the
                    // aweme, refer and tag, and its entries are then merged into the event.
                    val extraParams: MutableMap<String, Any> = LinkedHashMap()
                    val service = pluggableSpi(ICommerceAdProfileContainerService::class.java)
                    service?.fillProfileLogParams(targetAweme, extraParams, refInfo, type)
                    eventBuilder.putAll(extraParams)
                    // Marks bridge clicks: label "click" or "realtime_click" gets is_from_jsb set
                    // to "1", while a label such as "show" gets nothing.
                    if (ArrayUtils.indexOf(label, arrayOf("click", "realtime_click")) >= 0) {
                        eventBuilder.putParam("1", KEY_IS_FROM_JSB)
                    }
                    // Sends only after all parameters are attached.
                    eventBuilder.send()
                } catch (e: Throwable) {
                }
            }

            else -> StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("unHandle Anole common JSB payload=").append(event))
        }
    }

    /**
     * Holds the bridge method names matched in handleCommonAnoleJsbEvent, the event keys, and the
     * view tag of the full-screen overlay container.
     */
    companion object {
        private const val METHOD_SEND_AD_LOG_WRAPPER = "sendAdLogWrapper"
        private const val METHOD_OPEN_LAND_PAGE_WITH_JUMP_MODEL = "openLandPageWithJumpModel"
        private const val METHOD_REGISTER_USER_FOLLOW_STATUS_CHANGE = "registerUserFollowStatusChange"
        private const val RAW_AD_KEY_REFER = "refer"
        private const val KEY_IS_FROM_JSB = "is_from_jsb"
        private const val CONTAINER_TAG_OVERLAY = "search_ad_above_anole_full_screen_view_container"
    }
}
