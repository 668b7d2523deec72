/*
 * Common contract for the bezier, spring and pop drivers that MotionController creates, configures
 * and starts.
 */
package app.ui;

public interface MotionDriver {
    void addCallback(String str, ValueAnimatorListener valueAnimatorListener);

    void cancel();

    void end();

    MotionModel getModel();

    boolean isPaused();

    void setDelay(long j);

    void setStartDelay(long j, String str);

    void start(boolean z);
}
