package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class NetworkCommonParamsOptReader extends _0mlQ implements Function0<Integer> {
    public NetworkCommonParamsOptReader() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // Each invoke reads network_common_params_opt anew; 0 is passed as the default.
        return Keva.getRepo("ab_repo_cold_boot").getInt("network_common_params_opt", 0);
    }
}
