/*
 * Runs one precache call for a fixed index after a random delay, inside a trace section.
 */
package app.ui;

public final class PrecacheRunnable implements Runnable {
    public final PreCachingAlgorithm algorithm;
    public final int index;

    public PrecacheRunnable(PreCachingAlgorithm algorithm, int index) {
        this.algorithm = algorithm;
        this.index = index;
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("PreCachingAlgorithmDecorator$PrecacheRunnable@494f.run");

        try {
            try {
                // Random delay of 500 to 1000 ms before precaching
                Thread.sleep((long) (Math.random() * 500.0 + 500.0));
            } catch (InterruptedException ignored) {
            }

            algorithm.precache(index);
        } catch (Throwable throwable) {
            // Ignorable throwables are swallowed so the trace section still ends; all others
            // propagate.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }

        TraceHelper.endSection("PreCachingAlgorithmDecorator$PrecacheRunnable@494f.run");
    }
}
