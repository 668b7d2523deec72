/*
 * Tab event with the fixed name req_empty and no state of its own.
 */
package app.ui;

public final class ReqEmptyState extends TabEvent {
    public ReqEmptyState() {
        super("req_empty");
    }
}
