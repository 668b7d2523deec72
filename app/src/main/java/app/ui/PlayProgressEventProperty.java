/*
 * Property reference that reads AnchorEventBus.playProgressEvent the same way as
 * PlayProgressEventAltProperty: it casts the argument, then returns the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayProgressEventProperty extends PropertyReference1Impl {
    public static final PlayProgressEventProperty INSTANCE = new PlayProgressEventProperty();

    @Override
    public final Object get(Object eventBus) {
        return ((AnchorEventBus) eventBus).playProgressEvent;
    }

    public PlayProgressEventProperty() {
        super(AnchorEventBus.class, "playProgressEvent", "getPlayProgressEvent()Lcom/ss/android/ugc/aweme/feed/ui/seekbar/PlayerControllerVideoPlayProgressEvent;", 0);
    }
}
