/*
 * Supplies the configured exited count for the guide card, substituting 3 when the field is null,
 * the same figure passed second to the default model.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FrequencyControlExitedCountGetter extends LambdaBase implements Function0 {

    public FrequencyControlExitedCountGetter() {
        super(0);
    }
    
    @Override
    
    public final Integer invoke() {
        Integer num = FriendsTabFypGuideCardConfig.getFrequencyControlModel().frequencyControlExitedCount;
        return Integer.valueOf(num != null ? num.intValue() : 3);
    }
}
