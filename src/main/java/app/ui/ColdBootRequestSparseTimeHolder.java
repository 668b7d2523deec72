package app.ui;

import X._03HG;
import X._04u0;

public final class ColdBootRequestSparseTimeHolder {
    public static final ColdBootRequestSparseTimeHolder INSTANCE = new ColdBootRequestSparseTimeHolder();
    /**
     * ColdBootTimingFlags unboxes this delegate while its own class initializes.
     */
    public static final _04u0 requestSparseTimeLazy$delegate = _03HG.LIZIZ(new ColdBootRequestSparseTimeReader());
}
