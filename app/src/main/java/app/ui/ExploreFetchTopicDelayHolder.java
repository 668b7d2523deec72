/*
 * Shares one lazy explore topic delay, computed by ExploreFetchTopicDelayReader on first getValue
 * and then cached.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ExploreFetchTopicDelayHolder {
    public static final Lazy lazyValue$delegate = LazyKt.lazy(new ExploreFetchTopicDelayReader());
}
