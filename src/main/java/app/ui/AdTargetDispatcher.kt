/*
 * Registers ads for measurement one feed item at a time. A new draw-ad handler checks the item,
 * stamps the fetch source on its raw ad and registers it. It then resolves a key, which is
 * broadcast as a target-build event and reported to the caller's callback as a feed-flow view
 * event. The list variant repeats this for each item.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object AdTargetDispatcher {
    @JvmStatic
    fun dispatchOne(callback: MeasurementCallback, aweme: Aweme, fetchFrom: String) {
        val drawHandler = DrawAdMeasurementHandler()

        // Items the handler cannot measure are dropped before their raw ad is changed.
        if (!drawHandler.isMeasurable(aweme)) return

        val awemeRawAd = AdDataUtil.getRawAd(aweme)
        awemeRawAd?.fetchFrom = fetchFrom

        drawHandler.register(aweme)

        // Compute measurement key.
        val key = drawHandler.findMeasurementKey(aweme)
        if (key != null) {
            val notifier = MeasurementHub.getInstance().notifier
            notifier.send("m_target_build", key, { cb ->
                cb.onActionEvent(key, aweme, fetchFrom)
            })

            callback.onViewEvent(MeasurementSceneFeedFlow(fetchFrom), key)
        }
    }

    // Flow helper variant that iterates a list, defaulting fetchFrom.
    @JvmStatic
    fun dispatchAll(
        callback: MeasurementCallback,
        awemes: List<Aweme>?,
        fetchFrom: String?,
        extra: String?
    ) {
        if (awemes == null) return
        for (aweme in awemes) {
            // A null fetchFrom becomes an empty string for every item in the list.
            val resolvedFrom = fetchFrom ?: ""
            dispatchOne(callback, aweme, resolvedFrom)
        }
    }
}
