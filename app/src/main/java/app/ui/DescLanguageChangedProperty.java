/*
 * Kotlin property reference for the descLanguageChangedEvent property of SearchEllipsisState. Its
 * get casts the argument to that state and returns the event, so any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DescLanguageChangedProperty extends PropertyReference1Impl {
    public static final DescLanguageChangedProperty INSTANCE = new DescLanguageChangedProperty();

    @Override
    public final Object get(Object o) {
        return ((SearchEllipsisState) o).getDescLanguageChangedEvent();
    }

    public DescLanguageChangedProperty() {
        super(SearchEllipsisState.class, "descLanguageChangedEvent", "getDescLanguageChangedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
