/*
 * Immutable CPU reading, a MonitorSample subclass holding usage and speed as doubles, which it
 * renders as one labelled text line.
 */
package app.ui;

import java.util.Arrays;

public final class CpuSnapshot2 extends MonitorSample {

    public final double cpuUsage;
    public final double cpuSpeed;

    public CpuSnapshot2(double cpuUsage, double cpuSpeed) {
        this.cpuUsage = cpuUsage;
        this.cpuSpeed = cpuSpeed;
    }

    @Override
    public final String describe() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each value is passed to ViewUtils5.format with the pattern %.2f, and the two labelled
        // parts are appended with no separator between them.
        stringBuilder.append(new StringBuilder("cpu-usage-percent:").append(ViewUtils5.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.cpuUsage)}, 1))).toString());
        stringBuilder.append(new StringBuilder("cpu-speed-percent:").append(ViewUtils5.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.cpuSpeed)}, 1))).toString());
        return stringBuilder.toString();
    }
}
