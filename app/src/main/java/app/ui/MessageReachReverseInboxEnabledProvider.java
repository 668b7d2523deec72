/*
 * Derives a Boolean from MessageReachReverseInboxGate.messageReachValue: true when that integer is
 * above zero, so 1 or 5 enable it, while 0 does not.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageReachReverseInboxEnabledProvider extends Lambda implements Function0 {

    public MessageReachReverseInboxEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Number) MessageReachReverseInboxGate.messageReachValue.getValue()).intValue() > 0);
    }
}
