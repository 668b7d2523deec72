/*
 * Kotlin Function1 whose invoke hands back the same object it receives, with no conversion or
 * checks.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityMapper2 extends Lambda implements Function1 {

    public IdentityMapper2() {
        super(1);
    }

    @Override
    public Object invoke(Object event) {
        return event;
    }
}
