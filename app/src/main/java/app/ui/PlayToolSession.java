/*
 * Contract for a play session: its id, state lookups, activity flag, source tag and stopping.
 */
package app.ui;

public interface PlayToolSession {
    long getPlayId();

    int getState(long state);

    long getStateValue(long stateValue);

    boolean isActive();
    void setSourceTag(String sourceTag);
    void stop();
}
