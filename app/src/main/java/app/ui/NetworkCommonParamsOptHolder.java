/*
 * Shares one lazy network_common_params_opt int, read by NetworkCommonParamsOptReader on first
 * getValue and then cached for the bit reader.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class NetworkCommonParamsOptHolder {
    public static final NetworkCommonParamsOptHolder INSTANCE = new NetworkCommonParamsOptHolder();
    public static final Lazy networkCommonParamsOpt$delegate = LazyKt.lazy(new NetworkCommonParamsOptReader());
}
