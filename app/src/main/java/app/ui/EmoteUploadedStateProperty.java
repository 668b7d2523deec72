/*
 * Kotlin property reference to SuggestEmotePageState.uploaded whose get casts its argument and
 * calls getUploaded, so passing any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property accessor for uploaded state.
 */
public final class EmoteUploadedStateProperty extends PropertyReference1Impl {
    public static final EmoteUploadedStateProperty INSTANCE = new EmoteUploadedStateProperty();

    public EmoteUploadedStateProperty() {
        // Name and JVM signature must match that getter.
        super(SuggestEmotePageState.class, "uploaded", "getUploaded()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SuggestEmotePageState) obj).getUploaded();
    }
}
