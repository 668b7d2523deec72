/*
 * Contract for IM configuration: test ids, five boolean switches, a Keva store and a settings
 * host.
 */
package app.ui;

import com.bytedance.keva.Keva;

public interface ImConfigProvider2 {
    int[] getTestIds();

    boolean isDebugEnabled();

    boolean isFeatureEnabled();

    boolean isPerfTrackingEnabled();

    boolean isRetryEnabled();

    boolean isTracingEnabled();

    Keva getKeva();

    JsonEventSenderHost getSettings();
}
