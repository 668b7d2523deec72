/*
 * Supplier that creates a new AwemeCollectManager on each invocation, so repeated calls never
 * share an instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceProvider extends LambdaBase implements Function0 {

    public DefaultInstanceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new AwemeCollectManager();
    }
}
