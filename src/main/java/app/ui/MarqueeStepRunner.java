/*
 * Wraps MarqueeScroller's step task as a Kotlin Function0 whose invoke runs it and returns Unit;
 * used to schedule the next one-pixel step.
 */
package app.ui;

import Y.ARunnableS115S0100000_30;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarqueeStepRunner extends FunctionReferenceBase implements Function0 {
    public MarqueeStepRunner(ARunnableS115S0100000_30 task) {
        super(0, task, Runnable.class, "run", "run()V", 0);
    }

    @Override
    public final Object invoke() {
        ((Runnable) this.receiver).run();
        return Unit.INSTANCE;
    }
}
