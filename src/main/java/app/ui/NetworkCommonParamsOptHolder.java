package app.ui;

import X._03HG;
import X._04u0;

public final class NetworkCommonParamsOptHolder {
    public static final NetworkCommonParamsOptHolder INSTANCE = new NetworkCommonParamsOptHolder();
    /**
     * NetworkCommonParamsBit1Reader tests bit 1 of this delegate's integer value.
     */
    public static final _04u0 networkCommonParamsOpt$delegate = _03HG.LIZIZ(new NetworkCommonParamsOptReader());
}
