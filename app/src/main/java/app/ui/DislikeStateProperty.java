/*
 * Kotlin property reference to AnchorEventBus's dislikeStateEvent, which the getter signature
 * types as DislikeStateEvent, shared through one INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DislikeStateProperty extends PropertyReference1Impl {
    public static final DislikeStateProperty INSTANCE = new DislikeStateProperty();

    public DislikeStateProperty() {
        super(AnchorEventBus.class, "dislikeStateEvent", "getDislikeStateEvent()Lcom/ss/android/ugc/aweme/feed/assem/dislike/DislikeStateEvent;", 0);
    }

    @Override
    public final Object get(Object eventBus) {
        // Reads the field directly. A receiver of another type throws ClassCastException.
        return ((AnchorEventBus) eventBus).dislikeStateEvent;
    }
}
