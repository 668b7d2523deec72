/*
 * Holds two no-argument callbacks as an immutable pair read through the public final fields first
 * and second.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionPair3 {
    public final Function0<Unit> first;
    public final Function0<Unit> second;

    public ActionPair3(Function0<Unit> first, Function0<Unit> second) {
        this.first = first;
        this.second = second;
    }
}
