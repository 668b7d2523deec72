/*
 * Holds one flag, read once at class load from the host app context service.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class DebugFlags20 {

    public static final boolean isLocalTest;

    static {
        isLocalTest = ServiceLocator26.get(IHostAppContext.class).isLocalTest();
    }
}
