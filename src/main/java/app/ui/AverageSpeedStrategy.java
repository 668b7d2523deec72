/*
 * Averages the speeds returned by store.getSamples, optionally counting only samples inside the
 * expiry window, and reports through factory how many samples were used.
 */
package app.ui;

public final class AverageSpeedStrategy extends SpeedStrategy {
    public static final long calculateAverage(SpeedSampleStore<ImageDownloadResult, Long> store,
                                              int sampleSize,
                                              RequestFactory9 factory,
                                              Long fileSize) {
        int filterCount = 0;
        boolean needFilter = ((Number) PhotoSpeedConfigHolder.lazyExpiredTime
                .getValue()).longValue() > 0L;
        long nowTime = System.currentTimeMillis();

        long sum = 0;
        for (SpeedSampleStore<ImageDownloadResult, Long>.Sample sample : store.getSamples(sampleSize)) {
            Long speed = sample.value;
            if (speed == null) {
                continue;
            }
            speed.longValue();

            ImageDownloadResult result = sample.key;
            if (result == null) {
                continue;
            }

            // Filtering is on only when the expiry window is positive; the loop ends at the first
            // sample older than the window, so no later sample is counted.
            if (needFilter) {
                long expire = ((Number) PhotoSpeedConfigHolder.lazyExpiredTime
                        .getValue()).longValue();
                long now = nowTime - result.getTimeStamp();
                if (now > expire) {
                    break;
                }
            }
            filterCount++;
            sum += ((Number) sample.value).longValue();
        }

        // Returns 0 when no sample qualifies, which also skips the reports and the division by
        // zero.
        if (filterCount == 0) {
            return 0L;
        }
        if (factory != null) {
            float ratio = (float) filterCount / (float) sampleSize;
            factory.create(ratio, "available_sample_ratio");
            factory.create(filterCount, "sample_count");
        }
        // Integer mean: speeds 100, 200 and 301 give 601 / 3 = 200, and with sampleSize 5 the
        // reported ratio was 0.6.
        long result = sum / (long) filterCount;
        return result;
    }
}
