/*
 * Kotlin property reference singleton for isPanelShowing of EmojiPanelShowingState, whose get
 * reads the field directly after casting the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PanelShowingPropertyC extends PropertyReference1Impl {
    public static final PanelShowingPropertyC INSTANCE = new PanelShowingPropertyC();
    public PanelShowingPropertyC() {
        super(EmojiPanelShowingState.class, "isPanelShowing", "isPanelShowing()Z", 0);
    }
    @Override public final Object get(Object obj) { return ((EmojiPanelShowingState) obj).isPanelShowing; }
}
