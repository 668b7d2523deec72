/*
 * Shared log tag instance whose parent tag is EditLogTag.
 */
package app.ui;

public final class AigcAlogLogger extends LogTag {
    public static final AigcAlogLogger INSTANCE = new AigcAlogLogger();

    public AigcAlogLogger() {
        super("EPAIGC_ALOG_DATA", EditLogTag.INSTANCE);
    }
}
