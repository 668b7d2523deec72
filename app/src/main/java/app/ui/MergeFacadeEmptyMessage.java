/*
 * Kotlin Function0 returning a constant string that reports mergeFacade failing because the old or
 * new facade is empty.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MergeFacadeEmptyMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new MergeFacadeEmptyMessage();
    }

    public MergeFacadeEmptyMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "mergeFacade failed: oldFacade or newFacade is empty";
    }
}
