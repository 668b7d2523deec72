package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the event service from AppServices2 whenever reporterLazy asks for it.
 */
public final class ReporterLazyInitializer extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return AppServices2.getEventReporter();
    }

    public ReporterLazyInitializer() {
        super(0);
    }
}
