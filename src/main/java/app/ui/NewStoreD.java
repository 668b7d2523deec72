/*
 * Returns a new StateViewModel on every invoke; it caches nothing and shares no instance between
 * calls.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class NewStoreD extends _0mlQ implements Function0 {
    public NewStoreD() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new StateViewModel<>();
    }
}
