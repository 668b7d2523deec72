/*
 * Replays a saved time range on an effect helper after a delay, reading l0 as the owner and i1 and
 * i2 as the two range values. For type 0 or 1 it calls restoreTimeRange(i1, i2, false) on the
 * owner's effectHelper between TraceLogger marks. Nothing is caught, so a throwing restore skips
 * the end mark.
 */
package Y;

import X.ConstantsHolder23;
import X.EditBarPresenter;
import X.TraceLogger;

public class ARunnableS13S0102000_32 implements Runnable {

    public final int $t;
    public Object l0;
    public int i1;
    public int i2;

    /**
     * The object comes first and the type last; i is stored in i1 and i2 in i2, in that order as
     * passed to restoreTimeRange.
     */
    public ARunnableS13S0102000_32(Object obj, int i, int i2, int i3) {
        this.$t = i3;
        this.l0 = obj;
        this.i1 = i;
        this.i2 = i2;
    }

    @Override
    public final void run() {
        int i = this.$t;
        Object obj = this.l0;
        int i2 = this.i1;
        int i3 = this.i2;
        // Types 0 and 1 run the same call and differ only in the owner class cast and the trace
        // label.
        switch (i) {
            case 0:
                ConstantsHolder23 constantsHolder23 = (ConstantsHolder23) obj;
                TraceLogger.begin("VEEffectHelper@574b.restoreLastEditTimeState$1L");
                constantsHolder23.effectHelper.restoreTimeRange(i2, i3, false);
                TraceLogger.end("VEEffectHelper@574b.restoreLastEditTimeState$1L");
                return;
            case 1:
                EditBarPresenter editBarPresenter = (EditBarPresenter) obj;
                TraceLogger.begin("FTCVEEffectHelper@5fc7.restoreLastEditTimeState$1L");
                editBarPresenter.effectHelper.restoreTimeRange(i2, i3, false);
                TraceLogger.end("FTCVEEffectHelper@5fc7.restoreLastEditTimeState$1L");
                return;
            // Other type values do nothing and write no trace marks.
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
