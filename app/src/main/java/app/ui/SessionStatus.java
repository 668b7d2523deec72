/*
 * Phases of an adaptive session; each carries the string that strategy reports use for session
 * status, and isAdaptiveMode is true only for UP and DOWN.
 */
package app.ui;

public enum SessionStatus {
    START("start"),
    STOP("end"),
    UP("up"),
    DOWN("down");

    public final String name;

    public String getName() {
        return this.name;
    }

    public boolean isAdaptiveMode() {
        return UP == this || DOWN == this;
    }

    SessionStatus(String name) {
        this.name = name;
    }
}
