/*
 * Works like NewContainerFactory: each invocation constructs and returns its own
 * SchemaInputParamExtra instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewContainerFactoryAlt extends BaseLambda implements Function0 {
    public NewContainerFactoryAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SchemaInputParamExtra<>();
    }
}
