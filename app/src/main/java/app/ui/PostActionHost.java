/*
 * Contract for a component that accepts a no-argument Kotlin action for the implementation to run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PostActionHost extends ComponentMarker {
  void postAction(Function0<Unit> action);
}
