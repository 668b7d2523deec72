/*
 * Predicate over two EnterRoomConfig values that returns whether the filter matches.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public interface EnterRoomFilter {
    /**
     * Implementations may read either argument or both, and only JumpSourceAllFilter handles a
     * wildcard.
     */
    boolean test(EnterRoomConfig enterRoomConfig, EnterRoomConfig enterRoomConfig2);
}
