/*
 * Defines one method taking an activity, a two-argument callback and a no-argument callback.
 */
package X;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface ActivityLauncher {
   void launch(Activity activity, Function2 resultCallback, Function0 finishCallback);
}
