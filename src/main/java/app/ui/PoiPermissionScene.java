/*
 * Event logger singleton whose event name is the fixed string poi_permission.
 */
package app.ui;

public final class PoiPermissionScene extends EventLogger29 {
    public static final PoiPermissionScene INSTANCE = new PoiPermissionScene();
    public static final String SCENE_NAME = "poi_permission";

    @Override
    public final String getEventName() {
        return SCENE_NAME;
    }
}
