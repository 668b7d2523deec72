/*
 * Two-argument function object that returns its second argument unchanged and never reads the
 * first.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReturnSecondArgument extends Lambda implements Function2 {
    public ReturnSecondArgument() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return obj2;
    }
}
