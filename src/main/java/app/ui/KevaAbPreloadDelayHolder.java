package app.ui;

import X._03HG;
import X._04u0;

public final class KevaAbPreloadDelayHolder {
    public static final KevaAbPreloadDelayHolder INSTANCE = new KevaAbPreloadDelayHolder();
    /**
     * The bit readers for masks 1, 2 and 4 all share this one delegate.
     */
    public static final _04u0 kevaAbPreloadDelay$delegate = _03HG.LIZIZ(new KevaAbPreloadDelayReader());
}
