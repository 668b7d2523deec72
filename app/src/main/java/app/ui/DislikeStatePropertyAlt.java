/*
 * Single shared Kotlin property reference naming dislikeStateEvent on AnchorEventBus, so that
 * field can be handed around as a property object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DislikeStatePropertyAlt extends PropertyReference1Impl {
    public static final DislikeStatePropertyAlt INSTANCE = new DislikeStatePropertyAlt();

    public DislikeStatePropertyAlt() {
        super(AnchorEventBus.class, "dislikeStateEvent", "getDislikeStateEvent()Lcom/ss/android/ugc/aweme/feed/assem/dislike/DislikeStateEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns whatever DislikeStateEvent object the bus holds at call time.
        return ((AnchorEventBus) obj).dislikeStateEvent;
    }
}
