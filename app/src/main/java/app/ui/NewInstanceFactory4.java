/*
 * A no-argument Kotlin lambda that builds a new ConcurrentHashSet2 on every invoke, so each caller
 * gets its own set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewInstanceFactory4 extends Lambda implements Function0 {
    public NewInstanceFactory4() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ConcurrentHashSet2<>();
    }
}
