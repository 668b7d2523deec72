/*
 * Stores two no-argument callbacks, f1 and f2, in final fields set once by the constructor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionPairHolder {
    public final Function0<Unit> f1;
    public final Function0<Unit> f2;

    public ActionPairHolder(Function0<Unit> f1, Function0<Unit> f2) {
        this.f1 = f1;
        this.f2 = f2;
    }
}
