/*
 * Mutable settings holder whose four integer fields all start at -1. toString prints them in the
 * order enable, minFPS, dropRate, enableDumpData.
 */
package app.ui;

public final class DropBFrameConfig {

    public int minFPS = -1;

    public int dropRate = -1;

    public int enableDumpData = -1;

    public int enable = -1;

    public String toString() {
       StringBuilder sb = StringBuilderUtils.newBuilder();
       sb.append("DropBFrameConfig{enable=");
       sb.append(this.enable);
       sb.append(", minFPS=");
       sb.append(this.minFPS);
       sb.append(", dropRate=");
       sb.append(this.dropRate);
       sb.append(", enableDumpData=");
       sb.append(this.enableDumpData);
       sb.append('}');
       return StringBuilderUtils.buildString(sb);
    }
}
