/*
 * Zero-argument function that builds a new SubSpaceApiImpl on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateServiceAction extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new SubSpaceApiImpl();
    }

    public CreateServiceAction() {
        super(0);
    }
}
