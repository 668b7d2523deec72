/*
 * Function2 that puts a preload_status code into a map, derived from a SparseArray of PerfLog
 * entries.
 */
package app.ui;

import android.util.SparseArray;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreloadStatusReporter2 extends LambdaBase implements Function2 {
    public PreloadStatusReporter2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SparseArray<PerfLog> sparseArray = (SparseArray)obj;
        // Gives 0 when key 8 is absent, 1 when key 8's timestamp is later than key 5's, and 2
        // otherwise; for example, 200 against 150 gives 1, and equal timestamps give 2.
        Integer valueOf = (sparseArray.contains(8)) ? ((sparseArray.get(8).timestamp > sparseArray.get(5).timestamp)) ? 1 : 2 : 0;
        ((Map)obj2).put("preload_status", valueOf);
        return Unit.INSTANCE;
    }
}
