/*
 * Offers the "tt_logger_and_tostring_opt" value two ways: a live SettingsProvider lookup and a
 * LazyValue over LoggerToStringOptProvider's cold-boot repository read.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.INewUserDefaultGroup;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class LoggerToStringOptHolder {
    public static final LoggerToStringOptHolder INSTANCE;
    public static final LazyValue loggerToStringOpt;

    /**
     * Members of the INewUserDefaultGroup default group always get 1; others get the
     * SettingsProvider value, fetched anew per call.
     */
    public static int getLoggerToStringOptValue() {
        return ServiceManager.get().getService(INewUserDefaultGroup.class).isInDefaultGroup() ? 1 : SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "tt_logger_and_tostring_opt", true);
    }

    static {
        INSTANCE = new LoggerToStringOptHolder();
        loggerToStringOpt = LazyFactory.create(new LoggerToStringOptProvider());
    }
}
