/*
 * Reads the publish_analytics_refactor_creation_tracker_extension setting as a String array
 * through SettingsManager; because the default is null, callers must handle a null result.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class PublishAnalyticsCreationTrackerExtension extends LambdaBase<String[]> implements Function0<String[]> {
    public PublishAnalyticsCreationTrackerExtension() {
        super(0);
    }

    @Override
    public final String[] invoke() {
        return SettingsManager.getInstance().getValue("publish_analytics_refactor_creation_tracker_extension", String[].class, null);
    }
}
