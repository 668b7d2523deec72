package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for canSubmit.
 */
public final class EmoteCanSubmitProperty extends PropertyReference1Impl {
    public static final EmoteCanSubmitProperty INSTANCE = new EmoteCanSubmitProperty();

    public EmoteCanSubmitProperty() {
        // The name and JVM getter signature must match SuggestEmotePageState.canSubmit. get reads
        // it through the getter.
        super(SuggestEmotePageState.class, "canSubmit", "getCanSubmit()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object suggestEmotePageState) {
        return ((SuggestEmotePageState) suggestEmotePageState).getCanSubmit();
    }
}
