/*
 * Kotlin property reference that reads descTranslationUpdateEvent from a SearchEllipsisState,
 * shared through the single INSTANCE field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DescTranslationProperty extends PropertyReference1Impl {
    public static final DescTranslationProperty INSTANCE = new DescTranslationProperty();

    public DescTranslationProperty() {
        super(SearchEllipsisState.class, "descTranslationUpdateEvent", "getDescTranslationUpdateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        // The argument must be a SearchEllipsisState; any other type throws ClassCastException at
        // this cast.
        return ((SearchEllipsisState) state).getDescTranslationUpdateEvent();
    }

}
