/*
 * Supplies the notInterestedInterval field of the big-card frequency config read from the holder's
 * config lazy value; it backs the holder's interval lazy value.
 */
package app.ui;

import com.ss.android.ugc.aweme.lemon.experiment.FypLemon8BigCardFrequencyConfig;

import kotlin.jvm.functions.Function0;

public final class NotInterestedIntervalProvider extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        Object value = FypLemon8BigCardFrequencyHolder.frequencyConfigLazy.getValue();
        return ((FypLemon8BigCardFrequencyConfig) value).notInterestedInterval;
    }

    public NotInterestedIntervalProvider() {
        super(0);
    }
}
