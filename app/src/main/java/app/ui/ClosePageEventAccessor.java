/*
 * Kotlin property reference singleton that reads closePageEvent from a FollowPromptPageState, so
 * code expecting a one-receiver property can select that field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClosePageEventAccessor extends PropertyReference1Impl {
    public static final ClosePageEventAccessor INSTANCE = new ClosePageEventAccessor();

    public ClosePageEventAccessor() {
        super(FollowPromptPageState.class, "closePageEvent", "getClosePageEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver is cast, so passing any other type throws ClassCastException.
        return ((FollowPromptPageState) receiver).getClosePageEvent();
    }
}
