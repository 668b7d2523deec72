package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;


public final class NetworkCommonParamsOptReader extends Lambda<Integer> implements Function0<Integer> {
    public NetworkCommonParamsOptReader() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // Each invoke reads network_common_params_opt anew; 0 is passed as the default.
        return Keva.getRepo("ab_repo_cold_boot").getInt("network_common_params_opt", 0);
    }
}
