/*
 * Map listener that completes the owning stage's shared viewEmitter with each map passed to
 * onUpdate.
 */
package app.ui;

import java.util.Map;

public final class EventBridgeCallback extends MapListener {
   public final EventBridgeStage stage;

   public EventBridgeCallback(EventBridgeStage stage) {
      super();
      this.stage = stage;
   }

   @Override
   public final void onUpdate(Map<String, ? extends Object> map) {
      this.stage.viewEmitter.complete(map);
   }
}
