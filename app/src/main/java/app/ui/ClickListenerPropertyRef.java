/*
 * Kotlin property reference singleton for the clickListener property of MatchCountDownUIState,
 * reached through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClickListenerPropertyRef extends PropertyReference1Impl {
    public static final ClickListenerPropertyRef INSTANCE = new ClickListenerPropertyRef();

    public ClickListenerPropertyRef() {
        super(MatchCountDownUIState.class, "clickListener", "getClickListener()Lkotlin/jvm/functions/Function0;", 0);
    }

    @Override
    public final Object get(Object $this) {
        // Casts the receiver, so any object other than a MatchCountDownUIState throws
        // ClassCastException.
        return ((MatchCountDownUIState) $this).getClickListener();
    }
}
