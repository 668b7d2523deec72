/*
 * Zero-argument Kotlin function object that reports whether a captured list of longs has any
 * elements.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LongListNotEmptyCheck extends Lambda  implements Function0 {
    public final List<Long> list;

    public LongListNotEmptyCheck(List<Long> list) {
        // The arity 0 passed to Lambda matches the Function0 interface.
        super(0);
        this.list = list;
    }

    @Override
    public final Object invoke() {
        // The stored list reference is checked at each call, not at construction, so later changes
        // to the list change the answer.
        return Boolean.valueOf(!this.list.isEmpty());
    }
}
