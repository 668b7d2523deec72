/*
 * Contract for supplying a session event sink and the module-level and page-level string parameter
 * maps.
 */
package app.ui;

import java.util.Map;

public interface PoiDetailParamsSource {
    SlashEventSink getSessionLogger();

    Map<String, String> getModuleParams(AbilityHost abilityHost);

    Map<String, String> getPageParams();
}
