/*
 * Kotlin property reference to the updateItem event of SuggestEmotePageState, kept in INSTANCE.
 * get casts its argument to that state, so passing another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SuggestStateUpdateItemRef extends PropertyReference1Impl {
    public static final SuggestStateUpdateItemRef INSTANCE = new SuggestStateUpdateItemRef();

    public SuggestStateUpdateItemRef() {
        super(SuggestEmotePageState.class, "updateItem", "getUpdateItem()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((SuggestEmotePageState) state).getUpdateItem();
    }
}
