/*
 * Singleton log tag named "inspiration" that the fetch callbacks pass to ToolsLog.
 */
package app.ui;

public final class InspirationLog extends LogTag {
    public static final InspirationLog INSTANCE = new InspirationLog();

    public InspirationLog() {
        super("inspiration", null);
    }
}
