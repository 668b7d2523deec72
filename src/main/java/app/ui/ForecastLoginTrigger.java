/*
 * Singleton forecast task that, on its first run, asks the proactive-triggers service whether
 * login should be triggered for the top journey activity, and logs trigger_login_by_forecast when
 * it says yes. Its only filter is forecastShowLogin.
 */
package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.proactive.IProactiveTriggersService;

import java.util.List;

public final class ForecastLoginTrigger implements ForecastTaskState {

    public static final ForecastLoginTrigger INSTANCE;
    public static final String EVENT_NAME = "trigger_login_by_forecast";
    /**
     * Static, so it is shared by the whole process.
     */
    public static boolean triggered;

    static {
        INSTANCE = new ForecastLoginTrigger();
    }

    @Override
    public final List<FilterAbilityModel> getFilters() {
        FilterAbilityModel model[] = new FilterAbilityModel[1];
        model[0] = FilterAbilityRules.forecastShowLogin;
        return ListBuilders.listFrom(model);
    }

    /** Logs the forecast login event at most once per process. */
    @Override
    public final void run() {
        if (triggered) {
            return;
        }
        if (ServiceManager.get().getService(IProactiveTriggersService.class)
                .shouldTriggerLogin(JourneyActivityManager.instance.getTopActivity())) {
            AppEventTracker.onEventV3(EVENT_NAME);
        }
        // Set whether or not the event was logged, so a negative answer is never asked again.
        triggered = true;
    }
}
