/*
 * Reads per-index played flags from a lazily obtained Keva; for index 3 the key is has_played3,
 * and a missing key reads as false.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class PlayedStateStore {
    public static final DeferredValue2 kevaLazy = LazyFactory2.create(SharedLambdas.get$arr$(115));

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    public static boolean hasPlayed(int index) {
        return getKeva().getBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("has_played").append(index)), false);
    }
}
