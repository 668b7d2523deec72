/*
 * A binder contract with callbacks for scene in and out flows and for view events, each of which
 * receives a measurement key.
 */
package app.ui;

public interface MeasurementCallback2 extends MeasurementBinder {
   void onSceneInOut(SceneInOutFlow flow, MeasurementKey key);

   void onViewEvent(MeasurementSceneFeedFlow flow, MeasurementKey key);
}
