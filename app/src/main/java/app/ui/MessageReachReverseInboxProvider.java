/*
 * Returns the integer read for key message_reach_reverse_inbox from the primary settings provider,
 * boxed as the raw value behind MessageReachReverseInboxGate's derived flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageReachReverseInboxProvider extends Lambda implements Function0 {

    public MessageReachReverseInboxProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "message_reach_reverse_inbox", true));
    }
}
