/*
 * No-argument function whose invoke builds a new FetchTask2 on each call. It passes 0 to
 * LambdaBase.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FetchTaskFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new FetchTask2();
    }

    public FetchTaskFactory() {
        super(0);
    }
}
