/*
 * Processor count read once at class load and never refreshed.
 */
package app.ui;

public final class CpuInfo2 {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
