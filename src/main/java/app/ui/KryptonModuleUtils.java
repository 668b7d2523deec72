/*
 * Looks up the krypton service registry attached to a LynxView's context, logging and giving null
 * when a link in the chain is absent.
 */
package app.ui;

import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.behavior.ui.krypton.LynxKryptonModule;

import app.lynx.LynxContext;

public final class KryptonModuleUtils {
    /**
     * Callers must handle null, returned when the context or krypton module is missing.
     */
    public static KryptonServiceRegistry getServiceRegistry(LynxView view) {
        LynxContext lynxContext = view.getLynxContext();
        if(lynxContext == null) {
            LynxLog.e("LynxKryptonUtils", "context is null");
            return null;
        }
        LynxKryptonModule module = (LynxKryptonModule)lynxContext.getKryptonModule();
        if(module == null) {
            LynxLog.e("LynxKryptonUtils", "krypton module is null");
            return null;
        }
        return module.LIZJ;
    }
}
