/*
 * Receives flow events: a collect step attaching, dismissal and reset.
 */
package app.ui;

public interface FlowListener {
    void attach(CollectStep collectStep);

    void dismiss();

    void onReset();
}
