/*
 * Keeps the POI markers on a map in step with a list of cards, reusing marker views from the
 * previous pass where possible and loading bitmaps for the rest in background coroutines.
 * updateMarkers starts each pass: it cancels pending jobs, drops markers whose poiId is gone,
 * moves survivors into lastMarkers and reusableMarkers, reorders the cards and launches a
 * coroutine over them. resolveMarker registers a callback in markers and chooses between reuse and
 * a fresh load. createMarkerAsync launches the load, and loadMarkerIcon fetches bitmaps in two
 * passes, removing markers above the per-entry-type limits. Every launched job goes into
 * pendingJobs so the next update or reset can cancel it.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.AwS164S1100000_22
import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS584S0100000_22

class PoiMarkerManager(
    val context: Context,
    val mapController: MapController,
    val scope: LaunchScope,
    val entryType: AccEntryType,
    val onCardSelected: (PoiGeneralCard) -> Unit,
) {
    companion object {
        /**
         * Returns at once on a null bitmap; otherwise runs MarkerIconCoroutine on the IO
         * dispatcher, and if that throws, drops the marker's callback from markers so it no longer
         * counts toward the limits.
         */
        suspend fun cacheMarkerIcon(
            scale: Float,
            bitmapData: Bitmap?,
            markerManager: PoiMarkerManager,
            marker: PoiMapDetailMarker,
            markerCallback: MarkerCallback,
            normal: Boolean
        ) {
            bitmapData ?: return
            try {
                CoroutineLauncher6.withContext(
                    IoDispatcher.dispatcher,
                    MarkerIconCoroutine(scale, bitmapData, markerManager, marker, markerCallback, normal)
                )
            } catch (e: Exception) {
                markerManager.markers.remove(marker.card!!.poiId.orEmpty())
            }
        }

        /**
         * The checked callback is already in markers, so the count includes it: with a highlight
         * limit of 10, a count of 11 removes it and a count of 10 keeps it. Whichever marker is
         * being checked at that moment is the one removed, and a missing bitmap removes it
         * regardless of counts.
         */
        fun removeIfOverLimit(
            markerManager: PoiMarkerManager,
            markerCallback: MarkerCallback,
            bitmapData: Bitmap?
        ) {
            if (bitmapData == null) {
                markerManager.markers.remove(markerCallback.poiId)
                return
            }
            if (markerCallback.highlighted && markerManager.countHighlighted() > markerManager.maxHighlightCount) {
                markerManager.markers.remove(markerCallback.poiId)
                return
            }
            if (!markerCallback.highlighted && markerManager.countNormal() > markerManager.maxNormalCount) {
                markerManager.markers.remove(markerCallback.poiId)
            }
        }
    }
    /**
     * Nearby entries use the nearby limits and every other entry type uses the default ones; the
     * value is read on each access, not cached.
     */
    val maxHighlightCount: Int
        get() = if (entryType == AccEntryType.ACC_NEARBY) {
            NearbyHighlightMarkerLimit.count.value
        } else {
            DefaultHighlightMarkerLimit.count.value
        }
    val maxNormalCount: Int
        get() = if (entryType == AccEntryType.ACC_NEARBY) {
            NearbyNormalMarkerLimit.count.value
        } else {
            DefaultNormalMarkerLimit.count.value
        }

    /**
     * Drawn marker views by poiId; the holder's reused flag decides in updateMarkers whether a
     * view is kept for reuse or released.
     */
    val highlightMarkers =
        ConcurrentHashMap<String, MarkerHolder>()
    /**
     * Callbacks of the current pass; both limit counts are computed from this map.
     */
    val markers =
        ConcurrentHashMap<String, MarkerCallback>()
    /**
     * Views left from the previous pass that resolveMarker may attach again when the new callback
     * matches the old one.
     */
    val reusableMarkers =
        ConcurrentHashMap<String, CellItem2>()
    /**
     * Callbacks of the previous pass, compared field by field with new callbacks in resolveMarker.
     */
    val lastMarkers =
        ConcurrentHashMap<String, MarkerCallback>()
    val iconCache = MarkerIconCache()
    val pendingJobs = mutableListOf<Job2>()
    val jobContext = MutexFactory.create()
    val dataProvider = AwS584S0100000_22(this, 814)
    /**
     * Running total that grows by each update's card count and is zeroed only by reset: updates of
     * 5 and then 3 cards give 5 and then 8.
     */
    var markerTotal = 0F

    /**
     * Both counts scan the whole map on every call.
     */
    fun countHighlighted(): Int {
        return markers.asSequence().count { it.value.highlighted }
    }

    fun countNormal(): Int {
        return markers.asSequence().count { !it.value.highlighted }
    }

    fun cancelPendingJobs() {
        pendingJobs.forEach { it.cancel(null) }
        pendingJobs.clear()
    }

    /**
     * Jobs are cancelled first so no background work keeps adding to the maps that are cleared
     * below; retainMarkers(null) releases every reusable view and empties lastMarkers.
     */
    fun reset() {
        cancelPendingJobs()
        iconCache.clear()
        retainMarkers(null)
        markerTotal = 0F
        highlightMarkers.values.forEach { holder ->
            ThreadDispatchHelper.postDelayed(0L, AwS549S0100000_22(holder, 2858))
        }
        highlightMarkers.clear()
        markers.clear()
    }

    /**
     * A null or empty list releases every reusable view and forgets all previous callbacks.
     * Otherwise only entries whose poiId appears in showMarkers survive: reusable {a, b} with
     * shown [b, c] releases a and keeps b.
     */
    fun retainMarkers(showMarkers: List<PoiMapDetailMarker>?) {
        if (showMarkers.isNullOrEmpty()) {
            reusableMarkers.forEach { value ->
                ThreadDispatchHelper.postDelayed(0L, AwS549S0100000_22(value, 2859))
            }
            reusableMarkers.clear()
            lastMarkers.clear()
            return
        }
        val iterator = reusableMarkers.iterator()
        // ConcurrentHashMap iterators allow removing the current entry while iterating.
        for ((poiId, poi) in iterator) {
            if (showMarkers.none { it.card?.poiId == poiId }) {
                ThreadDispatchHelper.postDelayed(0L, AwS549S0100000_22(poi, 2860))
                iterator.remove()
            }
        }
        lastMarkers.keys.iterator().let { keys ->
            for (poiId in keys) {
                if (showMarkers.none { it.card?.poiId == poiId }) {
                    keys.remove()
                }
            }
        }
    }

    fun updateMarkers(highlightPoi: String?, cards: List<PoiMapDetailMarker>) {
        StringBuilderCache.release(
            StringBuilderCache.obtain().append("updateMarker highlightPoi:").append(highlightPoi)
                .append("，cards size:").append(LogValueFormatter.format(cards.size))
        )
        cancelPendingJobs()

        // Cards without a card or poiId add nothing to this set, so their old markers count as
        // gone.
        val newMarkerIds = ListUtils17.toSet(cards.mapNotNull { it.card?.poiId })
        val iterator = highlightMarkers.entries.iterator()
        // Views whose POI left the list are taken off the map right away rather than kept for
        // reuse.
        for ((poiId, markerHolder) in iterator) {
            if (poiId in newMarkerIds) continue
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("remove marker poiId:").append(markerHolder.zygote.tag)
                    .append(", because resetState")
            )
            markerHolder.zygote.remove()
            iterator.remove()
        }
        val markerIterator = markers.iterator()
        for ((poiId, _) in markerIterator) {
            if (poiId !in newMarkerIds) {
                markerIterator.remove()
            }
        }

        // Reusable views and previous callbacks are pruned to the new list before the surviving
        // views are handed over below.
        retainMarkers(cards)
        // Survivors not flagged as reused become reusable; flagged ones are released and their
        // callback dropped, so they never reach lastMarkers.
        highlightMarkers.forEach { (poiId, marker) ->
            if (!marker.reused) {
                reusableMarkers[poiId] = marker.zygote
            } else {
                ThreadDispatchHelper.postDelayed(0L, AwS549S0100000_22(marker, 2862))
                markers.remove(poiId)
            }
        }
        // Remaining callbacks become the previous pass for resolveMarker, and the current maps
        // start the new pass empty.
        lastMarkers.putAll(markers)
        highlightMarkers.clear()
        markers.clear()
        iconCache.clear()

        // With a highlight, the order is highlight card first, center pin second, previously
        // selected card next. Cards [A, C(center), H, P], highlight H, previous selection P:
        // [A,C,H,P] becomes [H,A,C,P], then [H,C,A,P], then [H,C,P,A].
        val sortedCards = if (StringParser.isNotEmpty(highlightPoi)) {
            val markerList = ArrayList(cards)
            var hasCenterMarker = false

            val highlightCard = markerList.firstOrNull { it.card!!.poiId == highlightPoi }
            if (highlightCard != null) {
                markerList.remove(highlightCard)
                ListProtector.add(markerList, 0, highlightCard)
                val centerMarker = cards.find { it.uiStyle == UiStyle.CENTER_PIN_STYLE }
                if (centerMarker != null) {
                    markerList.remove(centerMarker)
                    ListProtector.add(markerList, 1, centerMarker)
                    hasCenterMarker = true
                }
            }

            // The previously selected card is moved even when no highlight card was found; it then
            // goes to index 1, since the center pin was not moved.
            val previousMarker = lastMarkers.values.find { it.selected }
            if (previousMarker != null && previousMarker.poiId != highlightPoi) {
                val previousCard = cards.firstOrNull { it.card!!.poiId == previousMarker.poiId }
                if (previousCard != null) {
                    markerList.remove(previousCard)
                    ListProtector.add(
                        markerList,
                        if (hasCenterMarker) 2 else 1,
                        previousCard
                    )
                }
            }

            markerList
        } else {
            // Without a highlight, only the center pin is moved, to the front; with no center pin
            // the given list is used as is.
            val centerMarker = cards.find { it.uiStyle == UiStyle.CENTER_PIN_STYLE }
            if (centerMarker != null) {
                val reorderedCards = ArrayList(cards)
                reorderedCards.remove(centerMarker)
                ListProtector.add(reorderedCards, 0, centerMarker)
                reorderedCards
            } else {
                cards
            }
        }

        // The new running total is stored in the MovementScore passed to the update coroutine.
        val traceId = MovementScore().apply {
            element = markerTotal + sortedCards.size
            markerTotal = element
        }

        // async处理marker加载
        CoroutineLauncher6.launch(
            scope,
            CoroutineDispatchers.background,
            null,
            UpdateMarkerCoroutine(sortedCards, this, highlightPoi, traceId),
            2
        ).also {
            pendingJobs.add(it)
        }
    }

    /**
     * Any exception from resolveMarker ends the call without loading. A load is launched only when
     * a callback exists and resolveMarker asked for one. It is launched in scope, not as a child
     * of the caller, so cancelling the caller does not stop it; cancelPendingJobs does.
     */
    suspend fun createMarkerAsync(marker: PoiMapDetailMarker, reactOnPin: Boolean, scale: Float) {
        StringBuilderCache.release(
            StringBuilderCache.obtain().append("asyncCreateMarker poiId:").append(marker.card!!.poiId)
                .append(",isHighlight:").append(reactOnPin)
        )
        val zygoteProducer = PoiMarkerRenderer(context, iconCache, jobContext, dataProvider)
        var shouldLoadIcon = false
        val safeMarkerCallback: MarkerCallback?
        try {
            val (callback, markerResult) = resolveMarker(zygoteProducer, marker, reactOnPin, scale)
            safeMarkerCallback = callback
            shouldLoadIcon = markerResult
        } catch (e: Exception) {
            return
        }
        if (safeMarkerCallback != null && shouldLoadIcon) {
            val context = coroutineContext
            CoroutineContextHolder.ensureActive(context)
            // async加载marker.bitmap，然后加载icon
            CoroutineLauncher6.launch(
                scope,
                CoroutineDispatchers.background,
                null,
                AsyncCreateMarkerCoroutine(
                    this,
                    zygoteProducer,
                    marker,
                    safeMarkerCallback,
                    reactOnPin,
                    scale
                ),
                2
            ).also {
                pendingJobs.add(it)
            }
        }
    }

    /**
     * Returns the callback and whether its bitmap still has to be loaded. A null callback also
     * discards any stale reusable view and previous callback for that poiId.
     */
    suspend fun resolveMarker(
        zygoteProducer: PoiMarkerRenderer,
        marker: PoiMapDetailMarker,
        isHighlight: Boolean,
        scale: Float
    ): Pair<MarkerCallback?, Boolean> {
        val markerCallback = zygoteProducer.createMarkerCallback(marker, isHighlight)
        markerCallback
            ?: run {
                val poiId = marker.card?.poiId.orEmpty()
                reusableMarkers.remove(poiId)?.also {
                    ThreadDispatchHelper.postDelayed(0L, AwS549S0100000_22(it, 2861))
                }
                lastMarkers.remove(poiId)
                return Pair(null, false)
            }

        val traceId = marker.card?.poiId.orEmpty()
        markers[traceId] = markerCallback

        val previousMarker = lastMarkers[traceId]
        if (previousMarker != null) {
            // Reuse needs a previous callback, a card that is not the center pin, and equal
            // selected, highlighted and style. The reusable view is rescaled on the IO dispatcher
            // and stored with reused false. No load is requested, even when no reusable view was
            // left.
            if (
                marker.uiStyle != UiStyle.CENTER_PIN_STYLE &&
                previousMarker.selected == markerCallback.selected &&
                previousMarker.highlighted == markerCallback.highlighted &&
                previousMarker.style == markerCallback.style
            ) {
                reusableMarkers.remove(traceId)?.let { reusable ->
                    StringBuilderCache.release(StringBuilderCache.obtain().append("reuse marker poiId:").append(traceId))
                    CoroutineLauncher6.launch(
                        scope,
                        IoDispatcher.dispatcher,
                        null,
                        MarkerZygoteLambda(reusable, scale),
                        2
                    )
                    highlightMarkers[traceId] = MarkerHolder(reusable, false)
                }
                return Pair(markerCallback, false)
            } else {
                StringBuilderCache.release(
                    StringBuilderCache.obtain().append("asyncCreateMarker can't reuse marker poiId:").append(traceId)
                )
                reusableMarkers.remove(traceId)?.also {
                    ThreadDispatchHelper.postDelayed(0L, AwS549S0100000_22(it, 2861))
                }
                lastMarkers.remove(traceId)
            }
        }

        // Loading is skipped only when both groups exceed their limits: 12 highlighted over a
        // limit of 10 still loads if normal markers are within theirs. A skipped load also clears
        // every reusable view and previous callback.
        val shouldPreloadMarkerBitmap =
            countHighlighted() <= maxHighlightCount || countNormal() <= maxNormalCount
        if (!shouldPreloadMarkerBitmap) {
            retainMarkers(null)
            return Pair(markerCallback, false)
        }
        return Pair(markerCallback, true)
    }

    /**
     * The first pass passes true as the last argument and the second passes false. A failed load
     * becomes (null, false), and removeIfOverLimit then drops the callback. The cache call's
     * normal flag is the inverse of the pair's second value.
     */
    suspend fun loadMarkerIcon(
        zygoteProducer: PoiMarkerRenderer,
        marker: PoiMapDetailMarker,
        safeMarkerCallback: MarkerCallback,
        traceMarker: Boolean,
        scale: Float
    ) {
        var bitmapData = try {
            CoroutineContextHolder.ensureActive(coroutineContext)
            zygoteProducer.loadMarkerBitmap(marker, safeMarkerCallback, traceMarker, true)
        } catch (e: Exception) {
            Pair(null, false)
        }
        removeIfOverLimit(this, safeMarkerCallback, bitmapData?.first)
        cacheMarkerIcon(
            scale,
            bitmapData?.first,
            this,
            marker,
            safeMarkerCallback,
            !(bitmapData?.second ?: false)
        )
        // The first pass ends the work whenever its second value is true, even without a bitmap.
        if (bitmapData?.second == true) {
            return
        }

        bitmapData = try {
            CoroutineContextHolder.ensureActive(coroutineContext)
            zygoteProducer.loadMarkerBitmap(marker, safeMarkerCallback, traceMarker, false)
        } catch (e: Exception) {
            Pair(null, false)
        }
        removeIfOverLimit(this, safeMarkerCallback, bitmapData?.first)
        cacheMarkerIcon(
            scale,
            bitmapData?.first,
            this,
            marker,
            safeMarkerCallback,
            !(bitmapData?.second ?: false)
        )
        // The second pass ends the work only with both a bitmap and a true second value; any other
        // result posts a task carrying the manager and the poiId.
        if (bitmapData?.second == true && bitmapData?.first != null) {
            return
        }

        ThreadDispatchHelper.postDelayed(0L, AwS164S1100000_22(this, safeMarkerCallback.poiId, 13))
    }


}
