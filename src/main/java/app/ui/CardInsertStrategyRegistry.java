/*
 * Maps feed tab names to their card type providers and resolves unknown tabs to the FYP inserter.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CardInsertStrategyRegistry {

    public static final CardInsertStrategyRegistry INSTANCE = new CardInsertStrategyRegistry();

    /**
     * Declared before the static block, so it is already set when the block puts it under FYP.
     */
    public static final FypCardInserter fypInserter = new FypCardInserter();

    public static final Map<String, CardTypeProvider> strategies;

    static {
        // The LinkedHashMap keeps the insertion order FYP, Nearby, Follow, Friends.
        HashMap<String, CardTypeProvider> map = new LinkedHashMap<>();
        map.put("FYP", fypInserter);
        map.put("Nearby", new NearbyCardInserter());
        map.put("Follow", new FollowCardInserter());
        map.put("Friends", new FriendsCardInserter());

        strategies = map;
    }

    public static CardTypeProvider getStrategy(String tabType) {
        CardTypeProvider strategy = strategies.get(tabType);
        // A name not in the map, such as Live, or a null name falls back to the FYP inserter.
        if (strategy == null) {
            strategy = fypInserter;
        }
        return strategy;
    }
}
