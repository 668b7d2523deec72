/*
 * Exposes one static ProbeLog, created when this class initializes.
 */
package app.ui;

public final class BwProbeLoggerHolder {

    public static final ProbeLog logger = new ProbeLog();
}
