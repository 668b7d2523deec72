/*
 * Scales the configured expiry time by 1000 into milliseconds, yielding 0 for any non-positive
 * setting; for example, 30 becomes 30000. The cast to long happens before the multiply.
 */
package app.ui;

import com.ss.android.ugc.aweme.preload.experiment.PhotoSpeedConfig;

import kotlin.jvm.functions.Function0;

public final class ExpiredTimeProvider extends LambdaBase implements Function0 {
    public ExpiredTimeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        long seconds = ((PhotoSpeedConfig) PhotoSpeedConfigHolder.getConfig()).getExpiredTime();
        if (seconds <= 0)
            return 0L;
        else {
            PhotoSpeedConfig config = (PhotoSpeedConfig) PhotoSpeedConfigHolder.getConfig();
            return (long) config.getExpiredTime() * 1000L;
        }
    }
}
