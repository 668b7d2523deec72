/*
 * Singleton property reference to LandscapeCellSeekBarState.playerSpeed, a float per its getter
 * signature; get returns the field value boxed as Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayerSpeedProperty2 extends PropertyReference1Impl {
    public static final PlayerSpeedProperty2 instance = new PlayerSpeedProperty2();

    @Override
    public final Object get(Object target) {
        return ((LandscapeCellSeekBarState) target).playerSpeed;
    }

    public PlayerSpeedProperty2() {
        super(LandscapeCellSeekBarState.class, "playerSpeed", "getPlayerSpeed()F", 0);
    }
}
