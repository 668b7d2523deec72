/*
 * Ad logger that resolves ad data from a lookup, supplies a fixed set of per-key ad logics, and
 * sends events through one of two event factories chosen by a setting. getCommonAdData prefers
 * CommonAdData, then AwemeRawAd, then an Aweme converted by AdUtils2. The three sendAdInternal
 * overloads attach the flattened params to the chosen event. logAdEvent prepares a builder through
 * logEventInner with the caller's setup plus either ad context or ids.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.ss.android.tracker.event.AdBaseEvent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

abstract class RichAdLogger(vararg scene: Any) :
    BaseAdLogger(*scene),
    SplashAdCallback {

    /**
     * Lookup order is: an explicit CommonAdData wins; otherwise an AwemeRawAd is returned as it
     * is; otherwise an Aweme is converted. When none of them is found, the result is null.
     */
    final override fun getCommonAdData(ra: ServiceLocator4): CommonAdData? {
        val commonAdData = ra.find(CommonAdData::class.java)
        if (commonAdData != null) {
            return commonAdData
        }
        val awemeRawAd = ra.find(AwemeRawAd::class.java)
        if (awemeRawAd != null) {
            return awemeRawAd
        }
        val aweme = ra.find(Aweme::class.java) ?: return null
        return AdUtils2.toCommonAdData(aweme)
    }

    private fun <T : AdBaseEvent> logEventInner(
        event: T,
        s: ((T, EventBuilder12) -> Unit)?
    ): Map<String, Any?> {
        // Builds a fresh builder carrying the ad logics for an empty event definition, then lets
        // the caller configure it before params are requested for the event's fetchParams keys.
        val yomCopy = EventBuilder12()
        yomCopy.withLogicProvider(
            getAdLogics(EventDefinition2(null, null, null, arrayOf(), arrayOf()), yomCopy)
        )
        s?.invoke(event, yomCopy)
        val entries = event.fetchParams.map { ParamEntry(it) }
        getParams(entries.toTypedArray(), yomCopy)
        event.buildParams()
        // Always ends with a NullPointerException.
        throw NullPointerException()
    }

    final override fun getAdLogics(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        yom: EventBuilder12
    ): AdLogics {
        // ExtraLogic receives both the event and the builder, PageLogic and UserLogic receive the
        // event, and DeviceLogic, VideoLogic and NetLogic receive nothing.
        return AdLogicsImpl(
            Logic(AdLogParams.KEY_PAGE, PageLogic(n)),
            Logic(AdLogParams.KEY_USER, UserLogic(n)),
            Logic(AdLogParams.KEY_DEVICE, DeviceLogic()),
            Logic(AdLogParams.KEY_AD_ID, ClickLogic(this)),
            Logic(AdLogParams.KEY_AWEME_TYPE, ShowLogic(this)),
            Logic(AdLogParams.KEY_LOG_EXTRA, StatusLogic(this)),
            Logic(AdLogParams.KEY_COUNT, CountLogic(this)),
            Logic(AdLogParams.KEY_TAG, TagLogic(this)),
            Logic(AdLogParams.KEY_VIDEO, VideoLogic()),
            Logic(AdLogParams.KEY_NET, NetLogic()),
            Logic(AdLogParams.KEY_EXTRA, ExtraLogic(this, n, yom)),
        )
    }

    open fun <T : AdBaseEvent> logAdEvent(
        event: T,
        ad: AwemeRawAd,
        s: ((T, EventBuilder12) -> Unit)?
    ) {
        // The caller's setup runs first, then the raw ad is added as context on the same builder.
        val flatParams = logEventInner(event) { yEvent, eventBuilder ->
            if (s != null) {
                s(yEvent, eventBuilder)
            }
            eventBuilder.withContext(ad)
        }
        if (flatParams != null) {
            sendAdInternal(null, null, ad, flatParams)
        }
    }

    final override fun sendAdInternal(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        data: CommonAdData?,
        flatParams: Map<String, Any?>?
    ) {
        // The setting is read on every call and defaults to false. With it unset, events go
        // through AdEventFactory2 and commit; when it is true, they go through AdEventFactory and
        // send.
        if (SettingsManager.getInstance().getBooleanValue("enable_rich_log_helper", false)) {
            AdEventFactory.fromAd(n.eventId.first, n.eventId.second, data).also {
                it.addParams(flatParams)
                it.send()
            }
        } else {
            AdEventFactory2.create(n.eventId.first, n.eventId.second, data).also {
                it.addParams(flatParams)
                it.commit()
            }
        }
    }

    final override fun sendAdInternal(
        label: String?,
        tag: String?,
        data: CommonAdData?,
        flatParams: Map<String, Any?>?
    ) {
        // Same switch as above, here with label and tag given directly instead of taken from the
        // event id.
        if (SettingsManager.getInstance().getBooleanValue("enable_rich_log_helper", false)) {
            AdEventFactory.fromAd(label, tag, data).also {
                it.addParams(flatParams)
                it.send()
            }
        } else {
            AdEventFactory2.create(label, tag, data).also {
                it.addParams(flatParams)
                it.commit()
            }
        }
    }

    open fun <T : AdBaseEvent> logAdEvent(
        event: T,
        label: String?,
        tag: String?,
        value: String?,
        s: ((T, EventBuilder12) -> Unit)?
    ) {
        val flatParams = logEventInner(event) { yEvent, eventBuilder ->
            if (s != null) {
                s(yEvent, eventBuilder)
            }
            // label goes under KEY_AD_ID and tag under KEY_LOG_EXTRA; a null value is set as "0"
            // for KEY_AWEME_TYPE.
            eventBuilder.withParam(AdLogParams.KEY_AD_ID, label)
            eventBuilder.withParam(AdLogParams.KEY_LOG_EXTRA, tag)
            eventBuilder.withParam(AdLogParams.KEY_AWEME_TYPE, value ?: "0")
        }
        sendAdInternal(null, null, label, tag, value, flatParams)
    }

    final override fun sendAdInternal(
        label: String?,
        tag: String?,
        groupId: String?,
        adId: String?,
        rawAdArg: String?,
        flatParams: Map<String, Any?>?
    ) {
        // Same switch, here building the event from raw ids instead of from ad data.
        if (SettingsManager.getInstance().getBooleanValue("enable_rich_log_helper", false)) {
            AdEventFactory.fromRaw(label, tag, groupId, adId, rawAdArg).also {
                it.addParams(flatParams)
                it.send()
            }
        } else {
            AdEventFactory2.createBuilder(label, tag, groupId, adId, rawAdArg).also {
                it.addParams(flatParams)
                it.commit()
            }
        }
    }

}
