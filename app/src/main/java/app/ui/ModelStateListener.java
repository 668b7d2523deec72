/*
 * Gives a callback for model state updates and a reset hook, both used by ModelDownloadCallback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ModelStateListener {
   Function1<ModelState, Unit> getCallback();

   void reset();
}
