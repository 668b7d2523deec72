/*
 * Starts a PovInfoFetchCoroutine on a scope built for the background dispatcher, passing the two
 * ints, the three strings and the result callback through unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CoroutineLauncher3 {
    public static void launchTask(int i, int i2, String str, String str2, String str3, Function1 function1) {
        CoroutineLaunchers.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.BACKGROUND), null, null, new PovInfoFetchCoroutine(str, i, i2, str2, str3, function1, null), 3);
    }
}
