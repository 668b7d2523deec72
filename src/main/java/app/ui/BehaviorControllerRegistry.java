/*
 * Maps behavior names to LynxElementBase controllers in two layers: an optional overrides map,
 * consulted first, and then defaults. register adds to defaults under the controller's className
 * and replaces any earlier entry with that name. resolve throws when neither layer has the name.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class BehaviorControllerRegistry {
  public final Map<String, LynxElementBase> defaults;
  /**
   * No constructor here sets this, so while it is null resolve goes straight to defaults.
   */
  public Map<String, LynxElementBase> overrides;

  public BehaviorControllerRegistry() {
    this.defaults = new HashMap<>();
  }

  public BehaviorControllerRegistry(Map<String, LynxElementBase> behaviorControllers) {
    if (behaviorControllers == null) {
      this.defaults = new HashMap<>();
    } else {
      // Copies the given map, so later changes to the caller's map do not reach the registry.
      this.defaults = new HashMap<>(behaviorControllers);
    }
  }

  public final void register(LynxElementBase controller) {
    // A null controller is ignored rather than stored.
    if (controller == null) {
      return;
    }
    String className = controller.className;

    defaults.get(className);
    defaults.put(className, controller);
  }

  public final LynxElementBase resolve(String behavior) {
    LynxElementBase element = overrides != null ? overrides.get(behavior) : null;

    if (element != null) return element;
    element = defaults.get(behavior);
    if (element != null) return element;
    // Example: resolve("x") with no entry in either map throws "No BehaviorController defined for
    // class x".
    throw new RuntimeException(
        StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder()
                .append("No BehaviorController defined for class ")
                .append(behavior)
        )
    );
  }
}
