/*
 * Constructor-only class that calls MethodIDManager twice with one method id and keeps no state.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class MethodIdCheck {
    public MethodIdCheck() {
        // endMethod is called only when the matching beginMethod returned true.
        boolean tracing = MethodIDManager.beginMethod(202358);
        if (tracing) {
            MethodIDManager.endMethod();
        }
        boolean tracing2 = MethodIDManager.beginMethod(202358);
        if (tracing2) {
            MethodIDManager.endMethod();
        }
    }
}
