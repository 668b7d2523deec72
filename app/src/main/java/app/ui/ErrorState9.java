/*
 * A section state whose callback field is always null; the constructor ignores flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorState9 extends MixSection {
   public final Function0<Unit> callback = null;

   public ErrorState9(int flags) {
   }
}
