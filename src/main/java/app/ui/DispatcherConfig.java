/*
 * Computes a core count from the processor count at class load and builds a DecisionCenter with
 * it.
 */
package app.ui;

public final class DispatcherConfig {
    public static final int BASE_INDEX;

    static {
        BASE_INDEX = 0;
        // core count: available processors minus one, kept between 2 and 4
        int availableProcessors = Runtime.getRuntime().availableProcessors() - 1;
        int coreCount = availableProcessors;
        // 8 processors give 7, capped to 4; 4 processors keep 3.
        if (availableProcessors > 4) {
            coreCount = 4;
        } else if (2 >= coreCount) {
            coreCount = 2;
        }
        new DecisionCenter(coreCount);
    }
}
