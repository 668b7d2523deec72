/*
 * Reads the publish_analytics_refactor_consumption_scene setting as a String array through
 * SettingsManager; because the default is null, callers must handle a null result.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class PublishAnalyticsConsumptionScene extends LambdaBase<String[]> implements Function0<String[]> {
    public PublishAnalyticsConsumptionScene() {
        super(0);
    }

    @Override
    public final String[] invoke() {
        return SettingsManager.getInstance().getValue("publish_analytics_refactor_consumption_scene", String[].class, null);
    }
}
