/*
 * Zero-argument Kotlin function that returns a new AtomicBoolean, initially false, on every
 * invoke.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AtomicBooleanFactory extends Lambda implements Function0 {
    public AtomicBooleanFactory() { super(0); }

    @Override
    public Object invoke() { return new AtomicBoolean(false); }
}
