/*
 * Stores the boolean for mb_remove_surface_view_show_cover, taken once from getBooleanValue; later
 * manager changes are not seen here.
 */
package app.ui;

public final class MbRemoveSurfaceViewShowCover {
    public static final boolean mbRemoveSurfaceViewShowCover;

    static {
        mbRemoveSurfaceViewShowCover =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "mb_remove_surface_view_show_cover", true, false);
    }
}
