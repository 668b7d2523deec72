/*
 * Loads PGC subscription templates for a session, either from PgcSubscriptionCache or over the
 * network. attach launches PgcFetchProductCoroutine on an IO scope, while bind forwards each
 * product id to the base loader only once. shouldSkip replays a cached template list and price map
 * into the session callback and returns true when it did. fetch starts a PgcResubscribeFetcher
 * with the shared callback state and sink, and handleTemplateList passes a response to
 * PgcProductHelper with those same objects.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.PGCRestructurePreCheckSettings
import webcast.api.pgc_sub.PGCTemplateInfo
import webcast.api.pgc_sub.PGCTemplateListData

class PgcSubscribePresenter : TemplateLoader3() {
    private var state: PgcSession? = null
    private var pgcCallback: PgcCallback = PgcCallback()
    private val sink = PgcSink()
    /**
     * Product ids already handed to the base loader by bind; never cleared, so a repeated bind for
     * the same id only updates state.
     */
    private val attachedSet = mutableSetOf<String>()
    private val cacheSource = PgcSubscriptionCache

    override fun attach(state: SessionInfo) {
        if (state !is PgcSession) return
        this.state = state
        val dispatcher = CoroutineDispatchers.getMainDispatcher()
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(IoDispatcher.INSTANCE),
            null,
            null,
            PgcFetchProductCoroutine(state, this, state, null),
            3
        )
    }

    // Lets the fetch coroutine hand the session on to the base loader.
    internal fun attachToBase(state: SessionInfo) {
        super.attach(state)
    }

    override fun bind(state: SessionInfo3) {
        val pgcSession = state as? PgcSession ?: return
        this.state = pgcSession
        if (attachedSet.contains(pgcSession.productId)) {
            return
        }
        attachedSet.add(pgcSession.productId)
        super.attach(state)
    }

    /**
     * Returns false as soon as something is missing: no session, refresh not needed, no cached
     * product, template pair, info map, status or callback, or a status absent from typeSet.
     */
    override fun shouldSkip(): Boolean {
        val pgcSession = state
        if (pgcSession == null || !pgcSession.needsRefresh) {
            return false
        }
        val productInfo = cacheSource.getProductCache(pgcSession.productId, pgcSession.pageSize, pgcSession.status)
            ?: return false
        val templateCache = productInfo.templateCache ?: return false
        val infoMap = productInfo.infoMap ?: return false
        val status = pgcSession.status ?: return false
        if (!productInfo.typeSet.contains(status)) {
            return false
        }
        // With selected set, the cached list must also carry a pre-check result
        if (state?.selected == true && productInfo.templateCache?.second?.preCheckResult == null) {
            return false
        }
        val resultCallback = pgcSession.callback ?: return false

        // The package id prefers the template flagged as default, else the first one; with [A,
        // B(default)] it is B, and with an empty list it is an empty string.
        val defaultTemplate = templateCache.second.templateList.firstOrNull { it.isDefaultPackage }
        val productId = defaultTemplate?.packageId
            ?: templateCache.second.templateList.firstOrNull()?.packageId
            ?: ""
        resultCallback.setPackageId(productId)

        val startTime = System.currentTimeMillis()
        val timestamp = templateCache.second
        val endTime = System.currentTimeMillis()
        val elapsedMs = templateCache.first
        // Callback order is templates, then start, then the cached price map.
        resultCallback.onTemplates(startTime, timestamp)
        val postTime = System.currentTimeMillis()
        resultCallback.onStart()
        // pgcCallback is replaced with one built from the cached list, so a later fetch or
        // handleTemplateList works with this state.
        pgcCallback = PgcCallback(templateCache.second, true, templateCache.second.subScenario, templateCache.second.activeContract)
        resultCallback.onCache(infoMap, pgcCallback)

        PgcSubscriptionHelper.logPriceInfoMap(infoMap)
        // Removing NORMAL_SUBSCRIPTION means a later call whose status is that type no longer
        // matches this cached entry.
        productInfo.typeSet.remove(SubscriptionType.NORMAL_SUBSCRIPTION)
        Logger26.info("SubscribePaymentV2", "get sku cache $infoMap")
        return true
    }

    override fun fetch() {
        val pgcSession = state ?: return
        PgcResubscribeFetcher(pgcSession).fetchTemplates(callback, pgcCallback, sink)
    }

    override fun handleTemplateList(data: Any) {
        // The cast throws ClassCastException if the data is not a PGCTemplateListData.
        val templateListData = data as PGCTemplateListData
        val pgcSession = state ?: return
        // The settings flag picks pre-check or plain processing of the list; both paths share the
        // same callback state and sink.
        if (PGCRestructurePreCheckSettings.isEnabled()) {
            PgcProductHelper(pgcCallback, sink).processTemplateListPrecheck(templateListData, pgcSession)
        } else {
            PgcProductHelper(pgcCallback, sink).processTemplateList(templateListData, pgcSession)
        }
    }

    override fun onDestroy() {}
}
