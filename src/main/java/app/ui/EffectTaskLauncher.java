/*
 * Fills in defaults from a bit mask and then launches ResCompressTask in a new IO-dispatcher
 * scope.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EffectTaskLauncher {
    public static final int DEFAULT_FLAG = 0;

    /**
     * For example, i = 30 gives false, AUTO, 1280 and 80. i = 0 keeps the caller's flag and format
     * but passes 0 for both numbers.
     */
    public static void launchImageTask(String str, boolean z, CompressFormat compressFormat, Function1 function1, int i) {
        // Bits of i select the default for each option.
        if ((i & 2) != 0) {
            z = false;
        }
        boolean z2 = z;
        if ((i & 4) != 0) {
            compressFormat = CompressFormat.AUTO;
        }
        CompressFormat compressFormat2 = compressFormat;
        int i3 = (i & 8) != 0 ? 1280 : 0;
        int i2 = (i & 16) != 0 ? 80 : 0;
        CoroutineDispatcher coroutineDispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineLauncher.launch$default(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new ResCompressTask(str, compressFormat2, z2, i3, i2, function1, null), 3);
    }
}
