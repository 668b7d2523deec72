/*
 * Exposes the integer from LiveInboxFollowingGuideSupplier, held in a Lazy and returned unchanged
 * by getLevel.
 */
package app.ui;

import kotlin.Lazy;

public final class AbTestHelper {

    public static final Lazy valueLazy = LazyFactory.lazy(new LiveInboxFollowingGuideSupplier());

    public static int getLevel() {
        return ((Number) valueLazy.getValue()).intValue();
    }
}
