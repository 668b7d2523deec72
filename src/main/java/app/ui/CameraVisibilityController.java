/*
 * Contract for a component that exposes its visibility state stream and accepts visibility
 * changes.
 */
package app.ui;

public interface CameraVisibilityController extends ComponentMarker {
   FlowSource<BridgedVisibilityState> getState();

   void onVisibilityChanged(boolean visible);
}
