/*
 * Kotlin zero-argument function that returns a fresh MessageHintProvider on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AdSessionFactory extends LambdaBase implements Function0 {
    public AdSessionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MessageHintProvider();
    }
}
