package app.ui;

import X._03HG;
import X._04u0;

public final class ApplogBatchHolder {
    public static final ApplogBatchHolder INSTANCE = new ApplogBatchHolder();
    /**
     * ApplogBatchBit1Reader and ApplogBatchBit2Reader both read this one delegate.
     */
    public static final _04u0 applogBatch$delegate = _03HG.LIZIZ(new ApplogBatchReader());
}
