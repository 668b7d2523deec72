/*
 * Reads the JVM's available processor count once, when the class is first initialized, and keeps
 * it as a constant.
 */
package app.ui;

public final class CpuInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
