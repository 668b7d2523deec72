/*
 * Tab event with the fixed name req_success and no state of its own.
 */
package app.ui;

public final class ReqSuccessState extends TabEvent {

    public ReqSuccessState() {
        super("req_success");
    }
}
