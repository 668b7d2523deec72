/*
 * Zero-argument Kotlin function returning true only when the captured list of longs has elements;
 * a null list would throw on invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NonEmptyLongListCheckC extends Lambda<Boolean> implements Function0<Boolean> {

    public final List<Long> values;

    public NonEmptyLongListCheckC(List<Long> values) {
        super(0);
        this.values = values;
    }

    @Override
    public Boolean invoke() {
        return !this.values.isEmpty();
    }
}
