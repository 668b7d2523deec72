/*
 * Delivers network-switch callbacks chosen by kind. Kind 0 maps an int state code to a
 * NetworkSwitchState constant and hands it to a NetworkSwitchListener. Kind 1 passes a stored
 * previous value and a new value to a SpeedObserver. The listener slot holds whichever callback
 * target the constructor received. Each delivery drops recoverable failures so the TraceLogger end
 * call still runs.
 */
package Y;

import X.ExceptionFilter;
import X.NetworkSwitchListener;
import X.NetworkSwitchObserver;
import X.NetworkSwitchState;
import X.SpeedObserver;
import X.TraceLogger;

public class ARunnableS14S0102000_33 implements Runnable {
    public final int kind;
    public Object listener;
    public int data;
    public int speed;


    public ARunnableS14S0102000_33(NetworkSwitchObserver observer, int speed, SpeedObserver speedObserver, int kind) {
        this.kind = kind;
        this.listener = speedObserver;
        // Copies the observer's lastState at construction, so the delivered previous value is the
        // one current when the task was built, not when it runs.
        this.data = observer.lastState;
        this.speed = speed;
    }

    /**
     * Used for kind 0: the speed argument carries the state code that runHandleWiFiToCellState
     * converts, and lastSpeed is only stored.
     */
    public ARunnableS14S0102000_33(NetworkSwitchListener listener, int lastSpeed, int speed, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.data = lastSpeed;
        this.speed = speed;
    }

    public static final void runHandleWiFiToCellState(ARunnableS14S0102000_33 runnable4) {
        TraceLogger.begin("TTWiFiCellSwitcher@1c81.handleWiFiToCellState$1");
        try {
            NetworkSwitchListener listener = (NetworkSwitchListener) runnable4.listener;
            // The code is shifted by STOPPED.state to index values(). A code equal to
            // STOPPED.state picks the first constant, and each higher code picks the next
            // constant.
            NetworkSwitchState state = NetworkSwitchState.values()[runnable4.speed - NetworkSwitchState.STOPPED.state];
            listener.onStateChanged(state);
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("TTWiFiCellSwitcher@1c81.handleWiFiToCellState$1");
    }

    public static final void runOnStateChanged(ARunnableS14S0102000_33 runnable4) {
        TraceLogger.begin("TTWiFiCellSimpleSwitcher@d66c.onStateChanged$1");
        try {
            SpeedObserver observer = (SpeedObserver) runnable4.listener;
            observer.onSpeedChanged(runnable4.data, runnable4.speed);
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("TTWiFiCellSimpleSwitcher@d66c.onStateChanged$1");
    }


    @Override
    public final void run() {
        // Other kinds are ignored.
        switch (this.kind) {
            case 0:
                runHandleWiFiToCellState(this);
                break;
            case 1:
                runOnStateChanged(this);
        }

    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
