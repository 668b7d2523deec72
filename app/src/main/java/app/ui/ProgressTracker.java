/*
 * Per-song progress record. It holds the music id, a running progress count, a total scaled by 100
 * and a callback, which ProgressSuccessHandler calls with a percentage capped at 100.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressTracker {
    public final Function2<Long, Integer, Unit> callback;

    public final long musicId;
    public int progress;

    public final int total;

    public ProgressTracker(int totalRes, long id, Function2<? super Long, ? super Integer, Unit> function2) {
        this.musicId = id;
        this.callback = (Function2<Long, Integer, Unit>) function2;
        // Scaled so that each unit of totalRes is worth 100 progress points; for example, 3 gives
        // 300.
        this.total = totalRes * 100;
    }
}
