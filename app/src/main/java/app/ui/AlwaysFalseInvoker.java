/*
 * Kotlin three-argument lambda that ignores all its arguments and always returns Boolean.FALSE.
 */
package app.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseInvoker extends Lambda implements Function3 {

    public AlwaysFalseInvoker() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return Boolean.FALSE;
    }

}
