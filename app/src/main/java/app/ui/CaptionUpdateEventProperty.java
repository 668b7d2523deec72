/*
 * Kotlin property reference for captionUpdateEvent on SearchEllipsisState, built like
 * CaptionUpdateEventAltProperty and reading the same getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CaptionUpdateEventProperty extends PropertyReference1Impl {
    public static final CaptionUpdateEventProperty INSTANCE = new CaptionUpdateEventProperty();

    public CaptionUpdateEventProperty() {
        super(SearchEllipsisState.class, "captionUpdateEvent", "getCaptionUpdateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        // The cast throws ClassCastException for any state that is not a SearchEllipsisState.
        return ((SearchEllipsisState) state).getCaptionUpdateEvent();
    }
}
