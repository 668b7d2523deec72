/*
 * No-argument function whose invoke builds a new OutreachCallbackRegistry on each call. It passes
 * 0 to LambdaBase.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RetryTaskFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new OutreachCallbackRegistry();
    }

    public RetryTaskFactory() {
        super(0);
    }
}
