/*
 * Function object that ignores its argument and always throws IndexOutOfBoundsException, naming
 * the index captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IndexOutOfBoundsThrower implements Function1 {
    public final int index;

    @Override
    public final Object invoke(Object p1) {
        int i = this.index;
        // For index 5 the message reads "Collection doesn't contain element at index 5."
        throw new IndexOutOfBoundsException(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("Collection doesn't contain element at index ").append(i).append('.')));
    }

    public IndexOutOfBoundsThrower(int currIndex) {
        this.index = currIndex;
    }
}
