/*
 * Resolves a POI edit state, forcing NO_SHOW when the settings disable POI editing and otherwise
 * passing the given state through.
 */
package app.ui;

public final class PoiVisibilityHandler implements VisibilityResolver {
    @Override
    public final EditPermissionState resolve(EditPermissionState editPermissionState) {
        if (!ExtraParamsProvider.getSettings().isPoiEditEnabled()) {
            return EditPermissionState.NO_SHOW;
        }
        return editPermissionState;
    }
}
