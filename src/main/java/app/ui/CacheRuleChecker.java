/*
 * Rule checker that looks up a stored RuleHitState under the context's cache key and returns it
 * when one exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.frequency.model.RuleHitState;

import kotlin.Pair;

// 缓存校验

public final class CacheRuleChecker implements RuleChecker2 {

    public final RuleHitStateLookup cache;

    @Override
    public final Pair<Boolean, RuleHitState> check(FrequencyContext ctx) {
        RuleHitState cacheHit = this.cache.getHitState(ctx.cacheKey.getKey());
        // A found state yields (FALSE, state) and a miss yields (TRUE, null), so the Boolean is
        // TRUE exactly when nothing was found.
        return cacheHit != null
                ? new Pair<>(Boolean.FALSE, cacheHit)
                : new Pair<>(Boolean.TRUE, null);
    }

    @Override
    public final String getName() {
        return "cacheChecker";
    }

    /**
     * The cache is kept only as a RuleHitStateLookup, so check relies on getHitState alone.
     */
    public CacheRuleChecker(RuleHitStateCache cache) {
        this.cache = cache;
    }
}
