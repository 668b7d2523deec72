/*
 * Gives a Kotlin property reference to AnchorEventBus.playerEvent; the constructor hands the owner
 * class, name and getter signature to PropertyReference1Impl, and get reads the field from the
 * receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to AnchorEventBus.playerEvent.
 */
public final class PlayerEventProperty3 extends PropertyReference1Impl {

    public static final PlayerEventProperty3 INSTANCE = new PlayerEventProperty3();

    public PlayerEventProperty3() {
        super(AnchorEventBus.class, "playerEvent", "getPlayerEvent()Lcom/ss/android/ugc/aweme/shortvideo/event/VideoPlayerStatus;", 0);
    }

    /**
     * Get the playerEvent property from AnchorEventBus
     */
    @Override
    public Object get(Object receiver) {
        // The receiver must be an AnchorEventBus, or the cast throws.
        return ((AnchorEventBus) receiver).playerEvent;
    }
}
