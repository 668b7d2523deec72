/*
 * Creates a new StateViewModel on each invoke; no instance is cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewHolderA extends Lambda implements Function0 {
    public NewHolderA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StateViewModel<>();
    }
}
