/*
 * Zero-argument lambda that returns a new OutreachFrequencyManager each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OutreachRecorderFactory extends LambdaBase implements Function0 {

    public OutreachRecorderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new OutreachFrequencyManager();
    }
}
