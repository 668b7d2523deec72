/*
 * Works like NewContainerFactory: every invocation builds a separate SchemaInputParamExtra, never
 * a shared one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewContainerFactoryOther extends BaseLambda implements Function0 {
    public NewContainerFactoryOther() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SchemaInputParamExtra<>();
    }
}
