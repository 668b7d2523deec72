/*
 * Stateless predicate, shared through INSTANCE, that tests each cache key's string form against
 * the anim image key text.
 */
package app.ui;

import kotlin.text.a0;

public final class AnimCacheKeyFilter<T> implements PredicateFilter2 {
    public static final AnimCacheKeyFilter INSTANCE = new AnimCacheKeyFilter();

    @Override
    public final boolean apply(Object obj2) {
        return a0.LJJIIJZLJL(((CacheKey11) obj2).toString(), "imageCacheKey=anim://", false);
    }
}
