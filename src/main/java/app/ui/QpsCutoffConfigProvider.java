/*
 * Zero-argument function that, on each invoke, fetches the upvote_batch_qps_cutoff config object
 * from the primary settings provider and returns what the provider yields.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.experiment.UpvoteBatchQpsCutoffExp;

import kotlin.jvm.functions.Function0;

public final class QpsCutoffConfigProvider extends LambdaBase implements Function0 {
    public QpsCutoffConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getConfig(UpvoteBatchQpsCutoffExp.UpvoteBatchQpsCutoffConfig.class, null, "upvote_batch_qps_cutoff", true);
    }
}
