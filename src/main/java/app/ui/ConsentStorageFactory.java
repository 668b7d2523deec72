/*
 * Creates a ConsentStorage from the storageConfig of ConsentClient.config, and throws
 * NullPointerException if config has not been set yet.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConsentStorageFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ConsentConfig consentConfig = ConsentClient.config;
        if (consentConfig == null) {
            throw new NullPointerException();
        }
        return new ConsentStorage(consentConfig.storageConfig);
    }

    public ConsentStorageFactory() {
        super(0);
    }
}
