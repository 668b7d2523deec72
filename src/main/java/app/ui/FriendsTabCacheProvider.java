/*
 * Builds a new map of three LRU caches, one per feed tab key, each with a capacity read from a
 * lazily computed flag value.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabTopExperiment;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class FriendsTabCacheProvider extends LambdaBase implements Function0<Object> {
    public FriendsTabCacheProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int i;
        int intValue = ((Number) FlagHolderCedar.lazyValue.getValue()).intValue();
        // A flag value of zero or less falls back to 5, so 0 gives 5 and 12 gives 12. This also
        // keeps LruCache, which rejects sizes of zero or less, from throwing.
        if (intValue > 0) {
            i = intValue;
        } else {
            i = 5;
        }
        // The third key depends on the experiment, so each map holds only one of the two friends
        // keys.
        String str = FriendsTabTopExperiment.isEnabled() ? "FRIENDS_FEED" : "FRIENDS_TAB";
        return MapUtilsKt.mapOfPairs(new Pair("Following", new LruCache(i)), new Pair("For You", new LruCache(i)), new Pair(str, new LruCache(i)));
    }
}
