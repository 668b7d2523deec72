/*
 * Kotlin property reference to QuickChatState.isSheetExpanded, shared as INSTANCE; get casts the
 * receiver and returns its boolean boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SheetExpandedProperty extends PropertyReference1Impl {
    public static final SheetExpandedProperty INSTANCE = new SheetExpandedProperty();

    public SheetExpandedProperty() {
        super(QuickChatState.class, "isSheetExpanded", "isSheetExpanded()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((QuickChatState) receiver).isSheetExpanded();
    }
}
