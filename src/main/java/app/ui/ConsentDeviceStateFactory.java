/*
 * Builds a ConsentFlag from the consentFlag setting of ConsentClient.config; invoking before
 * config is set throws NullPointerException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConsentDeviceStateFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ConsentConfig consentConfig = ConsentClient.config;
        if (consentConfig == null) {
            throw new NullPointerException();
        }
        return new ConsentFlag(consentConfig.consentFlag);
    }

    public ConsentDeviceStateFactory() {
        super(0);
    }
}
