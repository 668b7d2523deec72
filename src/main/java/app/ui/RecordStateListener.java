/*
 * Receives four kinds of record state change: two carry RecordStateData and two carry a
 * Placeholder211 value.
 */
package app.ui;

public interface RecordStateListener {

    void onStateChangedA(RecordStateData recordState);

    void onStateChangedB(Placeholder211 statePrepare);

    void onStateChangedC(Placeholder211 stateCooldown);

    void onStateChangedD(RecordStateData recordState);

}
