/*
 * Supplies the captured KClass on demand; the field is final, so repeated invokes yield the
 * identical reference.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class ReturnTargetTwo extends Lambda implements Function0 {
    public final KClass target;

    public ReturnTargetTwo(KClass target) {
        super(0);
        this.target = target;
    }

    @Override
    public Object invoke() {
        return this.target;
    }
}
