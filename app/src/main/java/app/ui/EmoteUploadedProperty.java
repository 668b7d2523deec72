package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for uploaded.
 */
public final class EmoteUploadedProperty extends PropertyReference1Impl {
    public static final EmoteUploadedProperty INSTANCE = new EmoteUploadedProperty();

    public EmoteUploadedProperty() {
        // The name and JVM getter signature must match SuggestEmotePageState.uploaded. get reads
        // it through the getter.
        super(SuggestEmotePageState.class, "uploaded", "getUploaded()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object suggestEmotePageState) {
        return ((SuggestEmotePageState) suggestEmotePageState).getUploaded();
    }
}
