/*
 * Supplies the configured frequency control days, substituting 14 when the model field is null,
 * the same figure passed first to the default model.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FrequencyControlDaysGetter extends LambdaBase implements Function0 {

    public FrequencyControlDaysGetter() {
        super(0);
    }
    
    @Override
    
    public final Integer invoke() {
        Integer num = FriendsTabFypGuideCardConfig.getFrequencyControlModel().frequencyControlDays;
        return Integer.valueOf(num != null ? num.intValue() : 14);
    }
}
