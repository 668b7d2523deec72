/*
 * Shared static AutoDFIDConfig, built once with its flag argument set to false.
 */
package app.ui;

import com.bytedance.pumbaa.utility.service.AutoDFIDConfig;

public final class AutoDFIDDefaults {
    public static final AutoDFIDConfig autoDfidConfig = new AutoDFIDConfig(false);
}
