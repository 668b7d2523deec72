/*
 * Returns the IM message continuity settings from ExperimentManager under
 * "imsdk_continuity_check". defaultConfig serves both as the lookup default and as the fallback
 * for a null result. Every call queries again, so nothing is cached here.
 */
package app.ui;

import com.bytedance.ies.im.core.api.experiment.IMMessageContinuityConfiguration;

public final class ImContinuityConfigHolder {
    public static final IMMessageContinuityConfiguration defaultConfig = new IMMessageContinuityConfiguration(false, 0L, 0, 0, 0);

    public static IMMessageContinuityConfiguration getConfig() {
        IMMessageContinuityConfiguration iMMessageContinuityConfiguration = defaultConfig;
        IMMessageContinuityConfiguration iMMessageContinuityConfiguration2 = (IMMessageContinuityConfiguration) ExperimentManager.getInstance().getObjectValue(IMMessageContinuityConfiguration.class, iMMessageContinuityConfiguration, "imsdk_continuity_check", true);
        // The null check means callers always get a non-null configuration.
        return iMMessageContinuityConfiguration2 == null ? iMMessageContinuityConfiguration : iMMessageContinuityConfiguration2;
    }
}
