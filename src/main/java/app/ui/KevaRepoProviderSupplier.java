/*
 * Lazy supplier that always returns the shared KevaRepoProvider2 instance rather than creating a
 * new one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class KevaRepoProviderSupplier extends LambdaBase implements Function0<KevaRepoProvider2> {
    public KevaRepoProviderSupplier() {
        super(0);
    }

    @Override
    public KevaRepoProvider2 invoke() {
        return KevaRepoProvider2.INSTANCE;
    }
}
