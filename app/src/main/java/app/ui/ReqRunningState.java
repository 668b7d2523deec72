/*
 * Tab event with the fixed name req_running and no state of its own.
 */
package app.ui;

public final class ReqRunningState extends TabEvent {
    public ReqRunningState() {
        super("req_running");
    }
}
