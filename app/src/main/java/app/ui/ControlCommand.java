/*
 * Start, stop and force-stop commands, each carrying a public integer code from 100 to 102.
 */
package app.ui;

public enum ControlCommand {
    START(100),
    STOP(101),
    FORCE_STOP(102);

    public final int code;

    private ControlCommand(int code) {
        this.code = code;
    }
}
