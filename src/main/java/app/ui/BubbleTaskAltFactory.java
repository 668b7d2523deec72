/*
 * Kotlin zero-argument function object returning a fresh ActivityTaskState on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BubbleTaskAltFactory extends Lambda implements Function0 {
    public BubbleTaskAltFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ActivityTaskState();
    }
}
