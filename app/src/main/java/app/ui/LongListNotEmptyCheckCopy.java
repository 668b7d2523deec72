/*
 * Zero-argument Kotlin function object returning whether its captured list of longs is non-empty.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LongListNotEmptyCheckCopy extends Lambda implements Function0 {
    public final List<Long> list;

    public LongListNotEmptyCheckCopy(List<Long> list) {
        super(0);
        this.list = list;
    }

    @Override
    public final Object invoke() {
        // The list is queried at call time; the result is boxed because Function0 returns Object.
        return Boolean.valueOf(!this.list.isEmpty());
    }
}
