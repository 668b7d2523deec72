/*
 * Tab event with the fixed name req_fail and no state of its own.
 */
package app.ui;

public final class ReqFailState extends TabEvent {
    public ReqFailState() {
        super("req_fail");
    }
}
