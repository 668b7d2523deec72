/*
 * Analytics event named mlbb_fe_page with one fixed parameter, action_type=show, built fresh on
 * each getParams call.
 */
package app.ui;

import java.util.Map;

public final class MlbbFePageTracker extends BaseEvent3 {
    @Override
    public final String getEventName() {
        return "mlbb_fe_page";
    }

    @Override
    public final Map<String, String> getParams() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", "show");
        return paramsBuilder.params;
    }
}
