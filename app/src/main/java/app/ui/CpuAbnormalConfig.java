/*
 * Carries no state and prints a fixed description of abnormal-CPU settings. AssistConfig appends
 * this text as its nested config.
 */
package app.ui;

public final class CpuAbnormalConfig {
    @Override
    public final String toString() {
        // Every value printed here is a literal, so the output is always the same. This method
        // gets its builder from obtain, while the other pooled callers use acquire.
        return StringBuilderPool.release(StringBuilderPool.obtain()
                .append("CpuAbnormalConfig{")
                .append("cpuHardWare='").append("unknown").append('\'')
                .append(", scene='").append("default").append('\'')
                .append(", cpuSpeed=").append(0.0F)
                .append(", smallCpuCoreTimePercent=").append(0.0F)
                .append(", middleCpuCoreTimePercent=").append(0.0F)
                .append(", BigCpuCoreTimePercent=").append(0.0F)
                .append('}'));
    }
}
