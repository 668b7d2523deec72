/*
 * Wraps the pre-render flag in a Kotlin lazy, so the setting is read on the first getValue() and
 * the result is cached after that.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

    public final class CommercePerfFeedPreRenderStrategyHolder {
        public static final Lazy commercePerfFeedPreRenderStrategy;

        static {
            commercePerfFeedPreRenderStrategy = LazyKt.lazy(new CommercePerfFeedPreRenderStrategyFlag());
        }

    }
