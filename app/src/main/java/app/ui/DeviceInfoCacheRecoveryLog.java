/*
 * Kotlin zero-argument function object whose invoke returns a fixed log message about
 * DeviceInfoCache recovery starting.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DeviceInfoCacheRecoveryLog extends Lambda<String> implements Function0<String> {
    public static final int ZERO = 0;

    static {
        // Runs once at class initialization and discards the created instance.
        new DeviceInfoCacheRecoveryLog();
    }

    public DeviceInfoCacheRecoveryLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public String invoke() {
        return "DeviceInfoCache recovery begin.";
    }
}
