package app.ui;

import X._03HG;
import X._04u0;

public final class BgTaskSparseTimeHolder {
    public static final BgTaskSparseTimeHolder INSTANCE = new BgTaskSparseTimeHolder();
    /**
     * BgTaskTimingHolder reads this delegate while its own class initializes.
     */
    public static final _04u0 sparseTimeLazy$delegate = _03HG.LIZIZ(new BgTaskSparseTimeReader());
}
