package app.ui;

import X._03HG;
import X._04u0;

public final class ApplogBatchFlags {
    /**
     * A delay provider plus bit 1 and bit 2 views of applog_batch.
     */
    public static final _04u0 logDelayTimeProvider$delegate = _03HG.LIZIZ(new ColdbootLogDelayProvider());
    public static final _04u0 bit1Flag$delegate = _03HG.LIZIZ(new ApplogBatchBit1Reader());
    public static final _04u0 bit2Flag$delegate = _03HG.LIZIZ(new ApplogBatchBit2Reader());
}
