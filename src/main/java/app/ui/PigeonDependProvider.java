/*
 * Reads the environment stored statically on GECPigeon on every call, returning null while none
 * has been set.
 */
package app.ui;

import com.bytedance.tts.pigeon.GECPigeon;

public final class PigeonDependProvider {

    public static PigeonEnvironment getDepend() {
        PigeonEnvironment pigeonEnvironment = GECPigeon.sharedPigeonDepend;
        boolean isDependInitialized = pigeonEnvironment != null;
        if (!isDependInitialized) {
            return null;
        }
        return pigeonEnvironment;
    }
}
