/*
 * Contract for binding edge-light clip data and observing its boolean events.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

public interface EdgeLightView extends ComponentMarker {
   void bindEdgeLight(ClipInfo2 clipInfo, EdgeLightObserver observer);

   LiveEvent<Boolean> observeEdgeLight();
}
