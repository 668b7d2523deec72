package app.ui;

import kotlin.jvm.functions.Function0;

public final class MessageReachReverseInboxEnabledProvider extends LambdaBase implements Function0 {

    public MessageReachReverseInboxEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reads messageReachValue through the gate instead of querying the settings again.
        return Boolean.valueOf(((Number) MessageReachReverseInboxGate.messageReachValue.getValue()).intValue() > 0);
    }
}
