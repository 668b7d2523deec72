/*
 * Gives access to the bubble Keva store, created through a lazy value that wraps KevaRepoFactory3.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class BubbleKevaRepo {
    public static final LazyValue kevaLazy = LazyFactory2.lazy(new KevaRepoFactory3());

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }
}
