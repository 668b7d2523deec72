/*
 * Keeps process-wide running averages in static fields for two double sample streams and one long
 * stream. The two double streams share doubleLock, and the long stream uses longLock. Each adder
 * adds the sample to a sum and bumps a count under its lock, and each getter divides sum by count.
 * Resetting clears sum and count together, either through resetLongSamples or through outside code
 * that zeroes the double fields while holding doubleLock.
 */
package app.ui;

// Statistics accumulator for stats sampling; once a sample count passes its limit,
// the sum is folded into its average and counting restarts at one
public final class StatsAccumulator {
    public static final Object doubleLock = new Object();
    public static double doubleSum = 0.0;
    public static int doubleCount = 0;
    public static double secondarySum = 0.0;
    public static int secondaryCount = 0;
    public static final Object longLock = new Object();
    public static double longSum = 0.0;
    public static int longCount = 0;

    /**
     * Returns zero before any sample; the cast truncates toward zero, e.g. sum 7.0 over 2 samples
     * returns 3.
     */
    public static long getLongAverage() {
        if (longCount <= 0) {
            return 0L;
        }
        synchronized (longLock) {
            return (long) (longSum / longCount);
        }
    }

    public static double getSecondaryAverage() {
        if (secondaryCount <= 0) {
            return 0.0;
        }
        synchronized (doubleLock) {
            return secondarySum / secondaryCount;
        }
    }

    public static void resetLongSamples() {
        synchronized (longLock) {
            longSum = 0.0;
            longCount = 0;
        }
    }

    public static void addDoubleSample(double sample) {
        synchronized (doubleLock) {
            double currentSum = doubleSum;
            doubleSum = sample + currentSum;
            doubleCount++;
            // After folding, older history weighs as one sample against new ones; e.g. a sum of
            // 505 over 101 samples becomes 5.0 with count 1.
            if (doubleCount > 100) {
                doubleSum = doubleSum / doubleCount;
                doubleCount = 1;
            }
        }
    }

    public static void addLongSample(long sample) {
        synchronized (longLock) {
            longSum = longSum + sample;
            longCount++;
            // The long stream folds earlier, on its 51st sample, so its average follows recent
            // values more closely.
            if (longCount > 50) {
                longSum = longSum / longCount;
                longCount = 1;
            }
        }
    }

    public static void addSecondarySample(double sample) {
        synchronized (doubleLock) {
            double currentSum = secondarySum;
            secondarySum = sample + currentSum;
            secondaryCount++;
            if (secondaryCount > 100) {
                secondarySum = secondarySum / secondaryCount;
                secondaryCount = 1;
            }
        }
    }
}
