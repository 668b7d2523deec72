/*
 * Steps an index by one but never past ResAltasCore.limit; with a limit of 5, both 4 and 5 give 5.
 */
package app.ui;

import java.util.function.IntUnaryOperator;

public final class NextIndexCapped implements IntUnaryOperator {
    public static final NextIndexCapped INSTANCE = new NextIndexCapped();

    @Override
    public final int applyAsInt(int i) {
        return Math.min(i + 1, ResAltasCore.limit);
    }
}
