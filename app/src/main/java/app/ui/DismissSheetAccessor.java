/*
 * Kotlin property reference to the dismissSheet event of QuickChatState, shared through one
 * INSTANCE; get casts its argument and returns getDismissSheet().
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Accessor for 'dismissSheet' in QuickChatState */
public final class DismissSheetAccessor extends PropertyReference1Impl {
    public static final DismissSheetAccessor INSTANCE = new DismissSheetAccessor();

    public DismissSheetAccessor() {
        super(QuickChatState.class, "dismissSheet", "getDismissSheet()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        // A receiver of any other type fails here with ClassCastException.
        return ((QuickChatState) state).getDismissSheet();
    }
}
