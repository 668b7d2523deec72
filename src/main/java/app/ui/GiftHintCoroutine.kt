/*
 * Collects the ids of every hint type whose shouldShow is true, queries them, and acts on each
 * returned hint by id: it schedules delayed display, posts first-gift status and records
 * preferences. Before the query, GiftHintsManager is attached as a lifecycle observer on the main
 * thread. The isFetching flag brackets the query, and each exit closes the trace section.
 */
package app.ui

import Y.AComparatorS17S0000000_1
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.livesdk.gift.model.GiftHintRequest
import com.bytedance.android.livesdk.hints.GiftHintsManager
import kotlin.jvm.internal.AwS528S0100000_1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal suspend fun tryFetchHints(owner: LifecycleOwner?) {
    TraceSection.begin("GiftHintsManager@be32.tryFetchHints\$1")

    val hintIds = GiftHintType.values()
        .filter { it.shouldShow() }
        .mapNotNull { it.getHintId() }

    // With no eligible ids no request is made, so this early return must close the trace section
    // itself.
    if (hintIds.isEmpty()) {
        TraceSection.end("GiftHintsManager@be32.tryFetchHints\$1")
        return
    }

    val manager = GiftHintsManager
    // Lifecycle observers are registered on the main thread only
    if (Looper.getMainLooper() == Looper.myLooper()) {
        owner?.lifecycle?.addObserver(manager)
    } else {
        // Blocks this background thread until the observer has been added on the main thread.
        runBlocking(Dispatchers.Main.immediate) {
            owner?.lifecycle?.addObserver(manager)
        }
    }

    val request = GiftHintRequest().apply { this.hintIds = hintIds }
    GiftHintsManager.isFetching = true
    val response = manager.queryGiftHintsFromResourceLoader(request)
    val hints = response?.let { ResultUtils.sortedWith(AComparatorS17S0000000_1(19), it) }
    GiftHintsManager.isFetching = false
    // This is true only when the query returned a non-null response that was then sorted.
    GiftHintsManager.hasFetchedHints = hints != null

    if (hints != null) {
        for (hint in hints) {
            if (hint.hintId == GiftHintType.RANDOM_FIREWORKS.getHintId() ||
                hint.hintId == GiftHintType.FANS_CLUB_JOIN_GIFT.getHintId()
            ) {
                val hintText = hint.hintText
                if (!hintText.isNullOrEmpty()) {
                    var delayMs = hint.hintShowDelayMs
                    // A negative delay is clamped, e.g. -500 becomes 0 and the hint is shown at
                    // once.
                    if (delayMs < 0L) {
                        delayMs = 0L
                    }
                    val showHint = AwS528S0100000_1(hint, 376)
                    // The owner's lifecycle scope is cancelled on destroy, which drops a pending
                    // hint, and a null owner shows nothing.
                    owner?.lifecycleScope?.launch(Dispatchers.Main) {
                        delay(delayMs)
                        showHint.invoke()
                    }
                }
            }

            if (hint.hintId == GiftHintType.FIRST_GIFT_TIPS.getHintId()) {
                GiftEventBus.firstGiftTips.post(!hint.hasGiftHistory)
                val pref = GiftHintPrefs.keva
                GiftHintPrefs.hasGiftHistory = hint.hasGiftHistory
            }

            if (hint.hintId == 3) {
                GiftHintPrefs.hintThreeReceived = true
            }
        }
    }

    TraceSection.end("GiftHintsManager@be32.tryFetchHints\$1")
}
