/*
 * A Kotlin property reference, shared through INSTANCE, that reads playProgressEvent from an
 * AnchorEventBus.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayProgressEventAccessor extends PropertyReference1Impl {
    public static final PlayProgressEventAccessor INSTANCE = new PlayProgressEventAccessor();

    public PlayProgressEventAccessor() {
        super(AnchorEventBus.class, "playProgressEvent", "getPlayProgressEvent()Lcom/ss/android/ugc/aweme/feed/ui/seekbar/PlayerControllerVideoPlayProgressEvent;", 0);
    }

    @Override
    public final Object get(Object anchorEventBus) {
        // The cast is unchecked, so any argument that is not an AnchorEventBus throws
        // ClassCastException.
        return ((AnchorEventBus) anchorEventBus).playProgressEvent;
    }
}
