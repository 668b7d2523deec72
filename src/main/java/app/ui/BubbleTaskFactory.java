/*
 * Zero-arity Kotlin lambda that builds a new WatchVideoTaskController each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BubbleTaskFactory extends Lambda implements Function0 {
    public BubbleTaskFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new WatchVideoTaskController();
    }
}
