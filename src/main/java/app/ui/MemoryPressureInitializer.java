/*
 * Reads two feature switches and their configs and sets up the Java and native sides of the
 * MemoryPressureWatcher singleton. It then starts the watcher once and may schedule a periodic
 * report. Each enabled side receives its freeze size, debug flag and MemoryEwmaParams before start
 * is called. When both switches are off, nothing is set up.
 */
package app.ui;

import com.bytedance.memrelief.pressure.MemoryPressureWatcher;
import com.ss.android.ugc.aweme.memory.ab.MemoryEwmaConfigParameters;

import java.util.concurrent.TimeUnit;

public final class MemoryPressureInitializer {
    public static void initMemoryPressure() {
        boolean enableMemEwmaMonitor = ((Boolean) MemoryEwmaConfigHolder.enabled.getValue()).booleanValue();
        boolean enableNativeMemEwmaMonitor = ((Boolean) MemoryEwmaPressureConfigHolder.enabled.getValue()).booleanValue();
        if (enableMemEwmaMonitor) {
            MemoryEwmaConfigParameters config = (MemoryEwmaConfigParameters) MemoryEwmaConfigHolder.config.getValue();
            MemoryPressureWatcher.getInstance().getJavaImpl().
            setFreezeSize(config.getWindowSize() * config.getFreezeFactor());
            MemoryPressureWatcher.getInstance().getJavaImpl().setDebug(ConfigGuard.isDebug());
            // The constructor arguments follow MemoryEwmaParams' declared order, one getter per
            // field.
            MemoryPressureWatcher.getInstance().getJavaImpl().
            init(new MemoryEwmaParams(config.getPeriod(), config.getWindowSize(), config.getAlpha(), config.getEwmaRate(), config.getLowValue(), config.getExtremeValue()));
        }
        if (enableNativeMemEwmaMonitor) {
            MemoryEwmaConfigParameters config = (MemoryEwmaConfigParameters) MemoryEwmaPressureConfigHolder.config.getValue();
            MemoryPressureWatcher.getInstance().getNativeImpl().
            setFreezeSize(config.getWindowSize() * config.getFreezeFactor());
            // The native side uses the second holder's config but the same debug source as the
            // Java side.
            MemoryPressureWatcher.getInstance().getNativeImpl().setDebug(ConfigGuard.isDebug());
            MemoryPressureWatcher.getInstance().getNativeImpl().
            init(new MemoryEwmaParams(config.getPeriod(), config.getWindowSize(), config.getAlpha(), config.getEwmaRate(), config.getLowValue(), config.getExtremeValue()));
        }
        // Listener registration and start happen once, even when both sides are enabled.
        if (enableMemEwmaMonitor || enableNativeMemEwmaMonitor) {
            MemoryPressureWatcher.getInstance().registerMemoryLevelChangeListener(new NoopMemoryLevelListener());
            MemoryPressureWatcher.getInstance().start();
            // Both monitor flags are read from their configs whichever switch is on, so a disabled
            // side's config can still turn on reporting for it.
            boolean startMemEwmaDumpThread = ((MemoryEwmaConfigParameters) MemoryEwmaConfigHolder.config.getValue()).getMonitor();
            boolean startNativeMemEwmaDumpThread = ((MemoryEwmaConfigParameters) MemoryEwmaPressureConfigHolder.config.getValue()).getMonitor();
            if (startMemEwmaDumpThread || startNativeMemEwmaDumpThread) {
                // Runs first with no delay, then 300000 ms (five minutes) after each run ends, on
                // the shared scheduled executor, with the two flags telling the task which sides
                // to report.
                ExecutorHolder.getScheduled().scheduleWithFixedDelay(new MemoryPressureReportTask(startMemEwmaDumpThread, startNativeMemEwmaDumpThread), 0, 5 * 60 * 1000, TimeUnit.MILLISECONDS);
            }
        }
    }
}
