/*
 * Zero-argument function returning the boolean "first_feed_msg_post_animation_opt" from the
 * "ab_repo_cold_boot" Keva repository, boxed, with true when the key is missing.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MsgPostAnimationOptProvider extends Lambda implements Function0 {
    public MsgPostAnimationOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getBoolean("first_feed_msg_post_animation_opt", true);
    }
}
