/*
 * Builds, when invoked, a log message describing a C++ allow-map config alongside an SDK config
 * map.
 */
package app.ui;

import com.bytedance.android.starship.strategy.CppAllowMapConfig;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AllowMapLogLambda extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        // Both values go through string conversion, so a null config or map prints as null.
        StringBuilder append = StringBuilderUtils.obtain().append("C++ allowMap: ").append(allowMapConfig).append(", sdkConfig: ").append(sdkConfig);
        return StringBuilderUtils.build(append);
    }

    @SuppressWarnings("unchecked")
    public AllowMapLogLambda(CppAllowMapConfig config, Map<String, ? extends Object> map) {
        super(0);
        this.allowMapConfig = config;
        // The map reference is kept as passed, so changes made to it before invoke appear in the
        // message.
        this.sdkConfig = (Map<String, Object>) map;
    }

    public final CppAllowMapConfig allowMapConfig;
    public final Map<String, Object> sdkConfig;
}
