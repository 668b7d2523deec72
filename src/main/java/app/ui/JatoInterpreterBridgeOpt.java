/*
 * Computes one flag at class initialization: true only in a 64-bit process whose Keva store
 * returns true for jato_interpreter_bridge_opt.
 */
package app.ui;

import android.os.Process;

import com.bytedance.keva.Keva;

public final class JatoInterpreterBridgeOpt {

    public static final boolean enabled;

    static {
        boolean z;
        if (Process.is64Bit()) {
            z = true;
        } else {
            z = false;
        }
        // The && short-circuits on z, so a 32-bit process never reads Keva.
        if (z && ((Keva) KevaRepoHolder.keva.getValue()).getBoolean("jato_interpreter_bridge_opt", true)) {
            z = true;
        } else {
            z = false;
        }
        enabled = z;
    }
}
