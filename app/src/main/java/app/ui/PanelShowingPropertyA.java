/*
 * Singleton Kotlin property reference to isPanelShowing on EmojiPanelShowingState; get casts the
 * receiver and returns the boxed field value.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PanelShowingPropertyA extends PropertyReference1Impl {
    public static final PanelShowingPropertyA INSTANCE = new PanelShowingPropertyA();
    public PanelShowingPropertyA() {
        super(EmojiPanelShowingState.class, "isPanelShowing", "isPanelShowing()Z", 0);
    }
    @Override public final Object get(Object obj) { return ((EmojiPanelShowingState) obj).isPanelShowing; }
}
