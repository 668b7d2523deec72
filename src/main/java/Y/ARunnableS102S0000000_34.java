/*
 * Runs one of three tasks chosen by $t: tasks 0 and 1 call into PitayaBootLoader with no trace or
 * filtering, and task 2 notifies each registered orientation listener inside a trace span; any
 * other $t does nothing.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.OrientationRegistry;
import X.OrientationListener2;

import com.bytedance.pitaya.api.PitayaBootLoader;

public class ARunnableS102S0000000_34 implements Runnable {
    public final int $t;

    public static final void run$0(ARunnableS102S0000000_34 runnable) {
        PitayaBootLoader._lambda$semisugar$commitBootTaskBySettings$lambda$0$0();
    }

    public static final void run$1(ARunnableS102S0000000_34 runnable) {
        PitayaBootLoader._lambda$semisugar$commitBootTaskBySettings$lambda$3$0();
    }

    public static final void run$2(ARunnableS102S0000000_34 runnable) {
        TraceLogger.begin("OrientationManager@e54e.orientationListener$2$1$onOrientationChanged$1");
        try
        {
            // The loop holds the lock on OrientationRegistry.INSTANCE, so code that locks on it
            // cannot change the listeners mid-loop; a throw from one listener ends the loop, and
            // later listeners are not notified.
            synchronized (OrientationRegistry.INSTANCE)
            {
                for (OrientationListener2 orientationlistener2 : OrientationRegistry.listeners)
                {
                    orientationlistener2.onChanged();
                }

            }
        }
        catch (Throwable orientationThr)
        {
            if (!ExceptionFilter.isRecoverable(orientationThr))
            {
                throw orientationThr;
            }
        }
        TraceLogger.end("OrientationManager@e54e.orientationListener$2$1$onOrientationChanged$1");
    }
    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }

    public ARunnableS102S0000000_34(int i) {
        this.$t = i;
    }

    /**
     * The first int is ignored; only the second becomes $t.
     */
    public ARunnableS102S0000000_34(int i1, int i) {
        this.$t = i;
    }
}
