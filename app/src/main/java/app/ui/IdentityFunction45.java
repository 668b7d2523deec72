/*
 * One-argument Kotlin function that returns whatever it receives, null included, without touching
 * it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Identity function: returns its input.
 */
public final class IdentityFunction45 extends Lambda implements Function1 {

    public IdentityFunction45() {
        super(1);
    }

    @Override
    public Object invoke(Object input) {
        return input;
    }
}
