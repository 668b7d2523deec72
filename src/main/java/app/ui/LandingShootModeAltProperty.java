/*
 * Singleton property reference whose get reads landingShootMode from a
 * ShootBottomTabApiSceneState. It names and reads the same field as LandingShootModeProperty.
 */
package app.ui;

public final class LandingShootModeAltProperty extends PropertyReference {
    public static final LandingShootModeAltProperty INSTANCE = new LandingShootModeAltProperty();

    public LandingShootModeAltProperty() {
        super(ShootBottomTabApiSceneState.class, "landingShootMode",
                "getLandingShootMode()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((ShootBottomTabApiSceneState) state).landingShootMode;
    }
}
