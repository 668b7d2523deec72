/*
 * Matches incoming signal values against rule lists from the cached intention strategy and records
 * each hit in IntentionManager. getModel parses the strategy JSON and caches it. Each match method
 * scans every intention key for the first source of its own type that fits the value. When no
 * model is available, the method queues a replay of itself in pendingTasks.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.intention.IntentionSource
import com.ss.android.ugc.aweme.journey.intention.NUIntentionModel
import unnamed.StrategyCache
import unnamed.StrategyKeys

/**
 * intention 规则匹配器 — 从缓存策略中获取 NUIntentionModel，
 * 遍历匹配后写入 IntentionManager。
 */
object IntentionMatcher {

    /**
     * Stays null until a parse yields a model; failures are not cached, so the next call tries
     * again.
     */
    @JvmField
    var cachedModel: NUIntentionModel? = null

    /**
     * Each entry replays one match call with the same value it was first given.
     */
    @JvmField
    val pendingTasks = mutableListOf<Runnable>()

    @JvmStatic
    fun getModel(): NUIntentionModel? {
        if (cachedModel != null) return cachedModel!!
        // A thrown parse error returns an empty model that is not cached, so matches find nothing
        // and nothing is queued; a null parse result instead returns null and leads to queueing.
        try {
            val str = StrategyCache.findStrategy(
                StrategyKeys.STRATEGY_SCENE_INTENTION_MARK.id
            )
            cachedModel = GsonHelper2.fromJsonString(str, NUIntentionModel::class.java)
            return cachedModel
        } catch (t: Throwable) {
            return NUIntentionModel(emptyMap())
        }
    }

    // ─── af_media_source ──────────────────────────────────────────────

    @JvmStatic
    fun matchAfMediaSource(v: String) {
        val model = getModel()
        if (model == null) {
            pendingTasks.add(Runnable { matchAfMediaSource(v) })
            return
        }
        // Each intention key is checked on its own, so one value can add several intentions;
        // within a key, only the first matching source's subIntention is used.
        for ((key, sources) in model.intentions) {
            val match = sources?.firstOrNull {
                // Exact element match: v must equal one listed entry.
                it.type == "af_media_source" && it.value.contains(v)
            }
            if (match != null) {
                IntentionManager.addIntention(key, pendingSubIntention = match.subIntention)
            }
        }
    }

    // ─── link_contains ────────────────────────────────────────────────

    @JvmStatic
    fun matchLinkContains(v: String) {
        val model = getModel()
        if (model == null) {
            pendingTasks.add(Runnable { matchLinkContains(v) })
            return
        }
        for ((key, sources) in model.intentions) {
            // Case-sensitive substring test: a link "a/promo/x" matches a listed entry "promo".
            val match = sources?.firstOrNull { source ->
                source.type == "link_contains" && source.value.any { v.contains(it, false) }
            }
            if (match != null) {
                IntentionManager.addIntention(key, pendingSubIntention = match.subIntention)
            }
        }
    }

    // ─── paid_ads_api ─────────────────────────────────────────────────

    @JvmStatic
    fun matchPaidAds(v: String) {
        val model = getModel()
        if (model == null) {
            pendingTasks.add(Runnable { matchPaidAds(v) })
            return
        }
        for ((key, sources) in model.intentions) {
            val match = sources?.firstOrNull {
                it.type == "paid_ads_api" && it.value.contains(v)
            }
            if (match != null) {
                IntentionManager.addIntention(key, pendingSubIntention = match.subIntention)
            }
        }
        // Added after the loop whether or not any rule matched, with the raw scenario as its
        // sub-intention.
        IntentionManager.addIntention("paid_ads", pendingSubIntention = v)
    }

    // ─── push_click_label ─────────────────────────────────────────────

    @JvmStatic
    fun matchPushClickLabel(v: String) {
        val model = getModel()
        if (model == null) {
            pendingTasks.add(Runnable { matchPushClickLabel(v) })
            return
        }
        for ((key, sources) in model.intentions) {
            val match = sources?.firstOrNull { source ->
                source.type == "push_click_label" && source.value.any { v.contains(it, false) }
            }
            if (match != null) {
                IntentionManager.addIntention(key, pendingSubIntention = match.subIntention)
            }
        }
    }
}
