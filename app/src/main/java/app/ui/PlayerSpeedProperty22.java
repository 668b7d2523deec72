/*
 * Shared property reference whose get casts its target to LandscapeCellSeekBarState and returns
 * playerSpeed, declared to Kotlin reflection as a float getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayerSpeedProperty22 extends PropertyReference1Impl {
    public static final PlayerSpeedProperty22 instance = new PlayerSpeedProperty22();

    @Override
    public final Object get(Object target) {
        return ((LandscapeCellSeekBarState) target).playerSpeed;
    }

    public PlayerSpeedProperty22() {
        super(LandscapeCellSeekBarState.class, "playerSpeed", "getPlayerSpeed()F", 0);
    }
}
