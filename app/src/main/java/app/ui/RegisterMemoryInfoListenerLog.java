/*
 * Produces a fixed log string about registering a memory info listener whenever this zero-argument
 * Kotlin function is invoked.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RegisterMemoryInfoListenerLog extends Lambda<String> implements Function0<String> {
    public static final int ZERO = 0;

    static {
        // Created once at class load; the instance is dropped immediately.
        new RegisterMemoryInfoListenerLog();
    }

    public RegisterMemoryInfoListenerLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public String invoke() {
        return "register memory info listener";
    }
}
