package app.ui;

import X._03HG;
import X._04u0;

public final class KinShipTaskOptHolder {
    public static final KinShipTaskOptHolder INSTANCE = new KinShipTaskOptHolder();
    public static final _04u0 kinShipTaskOpt$delegate = _03HG.LIZIZ(new KinShipTaskOptReader());

    public static final int getValue() {
        // Unboxing through Number throws NullPointerException if the delegate yields null.
        return ((Number) kinShipTaskOpt$delegate.getValue()).intValue();
    }
}
