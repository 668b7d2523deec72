/*
 * Steps an index by one and wraps to 0 at ResAltasCore.limit; with a limit of 5, 4 gives 0 and 2
 * gives 3.
 */
package app.ui;

import java.util.function.IntUnaryOperator;

public final class NextIndexWrap implements IntUnaryOperator {
    public static final NextIndexWrap INSTANCE = new NextIndexWrap();

    @Override
    public final int applyAsInt(int i) {
        return (i + 1) % ResAltasCore.limit;
    }
}
