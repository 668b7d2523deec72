/*
 * Caches the "rerank_show_post_roll_source" integer; INSTANCE is a singleton, while value itself
 * is static.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RerankShowPostRollHolder {
    public static final RerankShowPostRollHolder INSTANCE = new RerankShowPostRollHolder();

    public static final Lazy<Integer> value =
            LazyKt.lazy(new RerankShowPostRollProvider());
}
