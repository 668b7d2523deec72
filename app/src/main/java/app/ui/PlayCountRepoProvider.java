/*
 * Returns the key-value store repository named play_count each time this no-argument function is
 * invoked.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class PlayCountRepoProvider extends Lambda implements Function0 {
    public PlayCountRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("play_count");
    }
}
