package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Writes the save result (1 or 0) and the cost time into the given event params. */
public final class SaveResultParamsAction extends Lambda<Unit> implements Function1<EventParams7, Unit> {
    public final boolean saveResult;
    public final long costTime;

    public SaveResultParamsAction(boolean saveResult, long costTime) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument of Function1.
        super(1);
        this.saveResult = saveResult;
        this.costTime = costTime;
    }

    @Override
    public final Unit invoke(EventParams7 params) {
        // Written as int 1 or 0 rather than boolean. The value comes before the key in these
        // calls.
        params.putInt(this.saveResult ? 1 : 0, "save_result");
        // Same cost_time key as CostTimeParam, written without going through it.
        params.putLong(this.costTime, "cost_time");
        return Unit.INSTANCE;
    }
}
