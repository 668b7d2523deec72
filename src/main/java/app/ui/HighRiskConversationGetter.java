/*
 * Kotlin property reference to isHighRiskConversation on MessageListVmState; get casts the
 * argument to that state and returns the flag boxed, with INSTANCE built by a field initializer.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HighRiskConversationGetter extends PropertyReference1Impl {

    public static final HighRiskConversationGetter INSTANCE = new HighRiskConversationGetter();

    public HighRiskConversationGetter() {
        super(MessageListVmState.class, "isHighRiskConversation", "isHighRiskConversation()Z", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MessageListVmState) o).isHighRiskConversation;
    }

}
