/*
 * Single shared Kotlin property reference for EmojiPanelShowingState.isPanelShowing; get casts its
 * argument and returns the field, boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PanelShowingPropertyB extends PropertyReference1Impl {
    public static final PanelShowingPropertyB INSTANCE = new PanelShowingPropertyB();
    public PanelShowingPropertyB() {
        super(EmojiPanelShowingState.class, "isPanelShowing", "isPanelShowing()Z", 0);
    }
    @Override public final Object get(Object state) { return ((EmojiPanelShowingState) state).isPanelShowing; }
}
