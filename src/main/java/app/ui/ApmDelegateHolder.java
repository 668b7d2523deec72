/*
 * Holds one ApmDelegate, created at class initialization and shared through INSTANCE.
 */
package app.ui;

import com.bytedance.apm.internal.ApmDelegate;

public final class ApmDelegateHolder {
    public static final ApmDelegate INSTANCE;

    static {
        INSTANCE = new ApmDelegate();
    }
}
