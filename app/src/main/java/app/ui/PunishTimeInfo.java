/*
 * Exposes a punishment's timing values; of these, only the elapsed time can be set.
 */
package app.ui;

public interface PunishTimeInfo {
    long getElapsedTime();
    long getStartTime();
    long getRemainingTime();
    long getPunishDuration();
    long getLocalTime();
    long getPauseTime();

    void setElapsedTime(long elapsedTime);
}
