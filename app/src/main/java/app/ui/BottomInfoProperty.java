package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for bottomInfo.
 */
public final class BottomInfoProperty extends PropertyReference1Impl {
    public static final BottomInfoProperty INSTANCE = new BottomInfoProperty();

    public BottomInfoProperty() {
        // The name and getter signature must match SuggestEmotePageState.bottomInfo. get reads it
        // through the getter.
        super(SuggestEmotePageState.class, "bottomInfo", "getBottomInfo()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object suggestEmotePageState) {
        return ((SuggestEmotePageState) suggestEmotePageState).getBottomInfo();
    }
}
