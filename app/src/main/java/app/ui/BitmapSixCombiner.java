/*
 * Combines six arguments by casting each to Bitmap and returning them as a list in argument order.
 */
package app.ui;

import android.graphics.Bitmap;
import kotlin.collections.CollectionsKt;

public final class BitmapSixCombiner<T1, T2, T3, T4, T5, T6, R> implements CombineSix<T1, T2, T3, T4, T5, T6, R> {

    /**
     * Shared instance, since the combiner keeps no state.
     */
    public static final BitmapSixCombiner INSTANCE = new BitmapSixCombiner();

    @Override
    public final R combine(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) {
        return (R) CollectionsKt.listOf(new Bitmap[]{(Bitmap) t1, (Bitmap) t2, (Bitmap) t3, (Bitmap) t4, (Bitmap) t5, (Bitmap) t6});
    }
}
