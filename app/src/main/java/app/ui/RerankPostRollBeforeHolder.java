/*
 * Caches the "rerank_before_get_post_roll_source" integer; INSTANCE is a singleton, while value
 * itself is static.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RerankPostRollBeforeHolder {
    public static final RerankPostRollBeforeHolder INSTANCE = new RerankPostRollBeforeHolder();

    public static final Lazy<Integer> value =
            LazyKt.lazy(new RerankPostRollBeforeProvider());
}
