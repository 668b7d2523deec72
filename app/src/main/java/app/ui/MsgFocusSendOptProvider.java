/*
 * Zero-argument function returning the boolean "first_feed_msg_focus_send_opt" from the
 * "ab_repo_cold_boot" Keva repository, boxed; a missing key gives true.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MsgFocusSendOptProvider extends Lambda implements Function0 {
    public MsgFocusSendOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getBoolean("first_feed_msg_focus_send_opt", true);
    }
}
