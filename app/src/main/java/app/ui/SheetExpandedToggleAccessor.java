/*
 * Kotlin property reference to isSheetExpanded on QuickChatState, shared through INSTANCE; get
 * casts its argument to QuickChatState and returns the boxed boolean flag.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Accessor for 'isSheetExpanded' in QuickChatState */
public final class SheetExpandedToggleAccessor extends PropertyReference1Impl {
    public static final SheetExpandedToggleAccessor INSTANCE = new SheetExpandedToggleAccessor();

    public SheetExpandedToggleAccessor() {
        super(QuickChatState.class, "isSheetExpanded", "isSheetExpanded()Z", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((QuickChatState) state).isSheetExpanded();
    }
}
