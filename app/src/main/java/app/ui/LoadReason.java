/*
 * Base for load reasons, each holding one fixed reason string.
 */
package app.ui;

public abstract class LoadReason {

    public final String reason;

    public LoadReason(String reason) {
        this.reason = reason;
    }
}
