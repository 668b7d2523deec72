/*
 * Zero-argument Kotlin function that builds a new ActivityTaskManager on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DataModelFactory extends Lambda implements Function0 {
    public DataModelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ActivityTaskManager();
    }
}
