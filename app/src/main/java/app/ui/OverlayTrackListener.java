/*
 * Declares eight callbacks for popup and overlay routes being opened, opened successfully, created
 * and destroyed, each with optional string or boolean details. OverlayTrackerImpl implements them
 * by reporting each as a route event.
 */
package app.ui;

public interface OverlayTrackListener {
   void onPopupRouteOpenSuccess(final boolean flag);

   void onOpenOverlayRoute();

   void onOverlayDestroy(final String value);

   void onPopupCreate(final String value, final String extra, final boolean flag);

   void onOpenPopupRoute(final boolean flag);

   void onPopupDestroy(final String value, final String extra, final boolean flag);

   void onOverlayRouteOpenSuccess();

   void onOverlayCreate(final String value);
}
