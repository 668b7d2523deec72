/*
 * Constructing an instance checks the fixed method ID with MethodIDManager and flushes when
 * recording is on, doing this check-and-flush twice.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class MethodIdGuard {
    private static final int METHOD_ID = 196611;

    public MethodIdGuard() {
        if (MethodIDManager.shouldRecord(METHOD_ID)) {
            MethodIDManager.flush();
        }
        if (MethodIDManager.shouldRecord(METHOD_ID)) {
            MethodIDManager.flush();
        }
    }
}
