/*
 * Holds the CPU statistics switches as one shared mutable instance and renders them as text. The
 * text also includes the nested abnormal-CPU config and a set of settings that are printed as
 * fixed values.
 */
package app.ui;

public final class AssistConfig {
    /**
     * Single shared instance. The three boolean switches start false and are public fields, so
     * callers set them directly and no setter is involved.
     */
    public static final AssistConfig INSTANCE = new AssistConfig();
    public boolean enableProcessCpuUsageStat;
    public boolean enableThreadCpuUsageStat;
    public boolean enableSystemCpuUsageStat;
    /**
     * Appended through its own toString, so that fixed text is embedded inside this object's
     * output.
     */
    public final CpuAbnormalConfig cpuAbnormalConfig = new CpuAbnormalConfig();

    @Override
    public final String toString() {
        // The builder comes from StringBuilderPool and is passed to release at the end, and
        // release supplies the returned string.
        StringBuilder builder = StringBuilderPool.acquire();
        // Only the three switch fields and the nested config are live values. Every other entry is
        // a literal, such as false, 0.0, 37 and 30, so it never reflects any setting.
        builder.append("AssistConfig{")
                .append("enableProcessCpuSpeedStat=")
                .append(false)
                .append(", enableProcessCpuUsageStat=")
                .append(enableProcessCpuUsageStat)
                .append(", threadCpuUsageStatProcessThreshold=")
                .append(0.0)
                .append(", threadCpuSpeedStatProcessThreshold=")
                .append(0.0)
                .append(", enableThreadCpuSpeedStat=")
                .append(false)
                .append(", enableThreadCpuUsageStat=")
                .append(enableThreadCpuUsageStat)
                .append(", enableCareThreadStat=")
                .append(false)
                .append(", enableSystemCpuUsageStat=")
                .append(enableSystemCpuUsageStat)
                .append(", enableProcessTimeFreqPercent=")
                .append(false)
                .append(", enableSystemCpuTimeFreqPercent=")
                .append(false)
                .append(", cpuSampleBatteryTemp=")
                .append(37)
                .append(", cpuSampleBatteryLevel=")
                .append(30)
                .append(", cpuAbnormalConfig=")
                .append(cpuAbnormalConfig)
                .append(", enableProcExtraInfo=")
                .append(false)
                .append('}');
        return StringBuilderPool.release(builder);
    }
}
