/*
 * Zero-argument function that opens the "player_setting" Keva repository through
 * KevaImpl.getRepoSync, with 0 as second argument, and returns it.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerKevaProvider extends Lambda implements Function0 {
    public PlayerKevaProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return KevaImpl.getRepoSync("player_setting", 0);
    }
}
