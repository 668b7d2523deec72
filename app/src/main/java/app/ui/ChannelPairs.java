/*
 * Maps each of two channel keys to a two-element array that starts with the key itself and then
 * holds the other key.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class ChannelPairs {
    public static final ChannelPairs INSTANCE = new ChannelPairs();
    public static final Map<String, String[]> CHANNEL_PAIRS = MapUtilsKt.mapOfPairs(
            new Pair<>("broadcast", new String[]{"broadcast", "guest_linkmic"}),
            new Pair<>("guest_linkmic", new String[]{"guest_linkmic", "broadcast"})
    );
}
