/*
 * Kotlin property reference for AnchorEventBus.playProgressEvent: get casts its argument to
 * AnchorEventBus and returns that field directly, so any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayProgressEventAltProperty extends PropertyReference1Impl {
    public static final PlayProgressEventAltProperty INSTANCE = new PlayProgressEventAltProperty();

    @Override
    public final Object get(Object anchorEventBus) {
        return ((AnchorEventBus) anchorEventBus).playProgressEvent;
    }

    public PlayProgressEventAltProperty() {
        // Owner class, property name and getter signature are passed to the base reference; flag 0
        // is handed on unchanged.
        super(AnchorEventBus.class, "playProgressEvent", "getPlayProgressEvent()Lcom/ss/android/ugc/aweme/feed/ui/seekbar/PlayerControllerVideoPlayProgressEvent;", 0);
    }
}
