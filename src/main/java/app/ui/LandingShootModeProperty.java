/*
 * Singleton property reference for the landingShootMode field of ShootBottomTabApiSceneState. Its
 * get casts the state argument and returns that field directly.
 */
package app.ui;

public final class LandingShootModeProperty extends PropertyReference {
    public static final LandingShootModeProperty INSTANCE = new LandingShootModeProperty();

    public LandingShootModeProperty() {
        super(ShootBottomTabApiSceneState.class, "landingShootMode",
                "getLandingShootMode()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((ShootBottomTabApiSceneState) state).landingShootMode;
    }
}
