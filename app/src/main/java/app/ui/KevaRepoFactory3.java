/*
 * Kotlin function object whose invoke returns the bubble Keva repository; BubbleKevaRepo hands it
 * to LazyFactory2.lazy.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KevaRepoFactory3 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("bubble_keva_name");
    }

    public KevaRepoFactory3() {
        // The 0 passed to the Kotlin Lambda base is the arity, since invoke takes no arguments.
        super(0);
    }
}
