/*
 * Kotlin property reference to the isSheetExpanded flag of QuickChatState, exposed through one
 * shared INSTANCE; get casts the receiver and returns the boolean boxed as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Accessor for 'isSheetExpanded' in QuickChatState */
public final class SheetExpandedFlagAccessor extends PropertyReference1Impl {
    public static final SheetExpandedFlagAccessor INSTANCE = new SheetExpandedFlagAccessor();

    public SheetExpandedFlagAccessor() {
        super(QuickChatState.class, "isSheetExpanded", "isSheetExpanded()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickChatState) obj).isSheetExpanded();
    }
}
