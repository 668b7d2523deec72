package app.ui;

import X._03HG;
import X._04u0;

public final class BgTaskSumTimeHolder {
    public static final BgTaskSumTimeHolder INSTANCE = new BgTaskSumTimeHolder();
    /**
     * BgTaskTimingHolder unboxes this delegate during its own class initialization.
     */
    public static final _04u0 sumTimeLazy$delegate = _03HG.LIZIZ(new BgTaskSumTimeReader());
}
