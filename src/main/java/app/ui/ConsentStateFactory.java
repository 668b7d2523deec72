/*
 * Builds the ConsentApiManager from ConsentClient's lazily created event reporter and its consent
 * flag; if ConsentClient.config is unset, invoke throws NullPointerException first.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConsentStateFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ConsentConfig consentConfig = ConsentClient.config;
        if (consentConfig == null) {
            throw new NullPointerException();
        }
        // Calling getClass serves only as a null check on the instance.
        ConsentClient.instance.getClass();
        return new ConsentApiManager((ConsentEventReporter) ConsentClient.eventReporter.getValue(), ConsentClient.getConsentFlag());
    }

    public ConsentStateFactory() {
        super(0);
    }
}
