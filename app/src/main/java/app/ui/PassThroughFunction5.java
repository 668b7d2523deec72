/*
 * One-argument function that hands back the very object it receives, null included.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PassThroughFunction5 extends Lambda implements Function1 {
    public PassThroughFunction5() {
        super(1);
    }
    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
