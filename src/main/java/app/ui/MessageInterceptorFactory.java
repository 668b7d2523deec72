/*
 * No-argument Kotlin lambda that builds a new MessageInterceptor3 on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MessageInterceptorFactory extends LambdaBase implements Function0 {

    public MessageInterceptorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MessageInterceptor3();
    }

}
