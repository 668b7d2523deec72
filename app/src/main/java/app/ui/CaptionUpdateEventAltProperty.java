/*
 * Kotlin property reference for the captionUpdateEvent property of SearchEllipsisState, so code
 * that takes a property reference can read that event from any state object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CaptionUpdateEventAltProperty extends PropertyReference1Impl {
    public static final CaptionUpdateEventAltProperty INSTANCE = new CaptionUpdateEventAltProperty();

    public CaptionUpdateEventAltProperty() {
        super(SearchEllipsisState.class, "captionUpdateEvent", "getCaptionUpdateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException if obj is not a SearchEllipsisState.
        return ((SearchEllipsisState) obj).getCaptionUpdateEvent();
    }
}
