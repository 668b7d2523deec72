/*
 * Kotlin property reference to EditEffectSearchHistoryStates.historyItems, shared through
 * INSTANCE; get reads the list through its getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HistoryItemsAccessor extends PropertyReference1Impl {
    public static final HistoryItemsAccessor INSTANCE = new HistoryItemsAccessor();

    public HistoryItemsAccessor() {
        // Passes the owner class, the property name and the JVM getter signature, which declares a
        // java.util.List return.
        super(EditEffectSearchHistoryStates.class, "historyItems", "getHistoryItems()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver is cast, so an argument of any other type throws ClassCastException.
        return ((EditEffectSearchHistoryStates) obj).getHistoryItems();
    }
}
