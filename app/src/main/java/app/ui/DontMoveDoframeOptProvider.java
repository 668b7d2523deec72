/*
 * Zero-argument function returning the boolean "first_feed_dont_move_doframe_opt" from the
 * "ab_repo_cold_boot" Keva repository, boxed, or false when the key is missing.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DontMoveDoframeOptProvider extends Lambda implements Function0 {
    public DontMoveDoframeOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getBoolean("first_feed_dont_move_doframe_opt", false);
    }
}
