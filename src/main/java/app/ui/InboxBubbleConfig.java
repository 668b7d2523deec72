/*
 * Holds the default bubble type order and two lazy values. The priority list is computed by
 * BubbleTypesInitializer only on first access.
 */
package app.ui;

import java.util.List;

public final class InboxBubbleConfig {

    public static final List<Integer> defaultBubbleTypes = ListFactory.listOf(new Integer[]{
            EntranceKeys.KEY_3, EntranceKeys.KEY_44, EntranceKeys.KEY_26, 84, 7, 99, 228, 260});

    /**
     * The lazy wrapper runs the initializer at most once, so the settings read happens on first
     * use rather than at class load.
     */
    public static final LazyValue bubbleTypesLazy = LazyFactory.createLazy(new BubbleTypesInitializer());

    public static final LazyValue expectedIdsCheckLazy = LazyFactory.createLazy(new ExpectedIdsEqualityCheck());
}
