/*
 * Contract for receiving seat index changes and commands that carry an end reason.
 */
package app.ui;

public interface MatchCommandListener {

    void onSeatChanged(int index);

    void onCommand(CoHostEndReason2 reason);
}
