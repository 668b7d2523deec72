/*
 * Builds CPU thresholds from the customCpuState section of the dispatch config held by the given
 * context, and returns null when that section is absent. Each of the three values that is set is
 * narrowed from double to float and copied into a builder. Values that are not set keep the
 * builder's own defaults.
 */
package app.ui;

import com.ss.android.ugc.tiktok.commercialize.dispatcher.impl.settings.CommonDispatchConfigModel;
import com.ss.android.ugc.tiktok.commercialize.dispatcher.impl.settings.CustomCpuConfig;

import kotlin.jvm.functions.Function0;

public final class CustomCpuConfigProvider extends LambdaBase implements Function0 {
    public final ResourceContext context;

    public CustomCpuConfigProvider(ResourceContext context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        CustomCpuConfig cpuConfig = ((CommonDispatchConfigModel)this.context.dispatchConfig.getValue()).customCpuState;
        if (cpuConfig == null) {
            return null;
        } else {
            CpuThresholdsBuilder builder = new CpuThresholdsBuilder();
            Double minimumCpu = cpuConfig.minimumCpu;
            if (minimumCpu != null) {
                // Example: a configured 0.85 becomes 0.85f, and any precision beyond float is
                // lost.
                builder.minimumCpu = (float) minimumCpu.doubleValue();
            }

            Double midCpu = cpuConfig.midCpu;
            if (midCpu != null) {
                builder.midCpu = (float) midCpu.doubleValue();
            }

            Double criticalCpu = cpuConfig.criticalCpu;
            if (criticalCpu != null) {
                builder.criticalCpu = (float) criticalCpu.doubleValue();
            }

            return builder.build();
        }
    }
}
