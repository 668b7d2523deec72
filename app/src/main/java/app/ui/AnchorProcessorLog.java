/*
 * Holds one shared AnchorLogger2 created with "processor". AnchorAppLogProcessor writes its
 * monitor-data log line through it.
 */
package app.ui;

public final class AnchorProcessorLog {

    public static final AnchorLogger2 logger = new AnchorLogger2("processor");
}
