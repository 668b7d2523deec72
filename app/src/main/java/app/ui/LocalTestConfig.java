/*
 * Reads the host's local-test flag once, when this class initializes.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class LocalTestConfig {
    public static final boolean IS_LOCAL_TEST = ServiceLocator26.locate(IHostAppContext.class).isLocalTest();
}
