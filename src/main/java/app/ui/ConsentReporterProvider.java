/*
 * Function0 that builds a ConsentEventReporter for the app id in ConsentClient.config, read each
 * time invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConsentReporterProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new ConsentEventReporter(ConsentClient.config.appId);
    }

    public ConsentReporterProvider() {
        super(0);
    }
}
