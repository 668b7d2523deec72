/*
 * One preload metric entry: a module name, an integer action type and an event page, serialized
 * under snake_case keys.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ReportPreloadMetricsItem {

    @SerializedName("module_name")
    public String moduleName = "";

    @SerializedName("action_type")
    public int actionType;

    @SerializedName("event_page")
    public String eventPage = "";
}
