/*
 * No-argument Kotlin lambda that returns a fresh FrameDriver on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProcessorFactory extends LambdaBase implements Function0 {

    public ProcessorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FrameDriver();
    }

}
