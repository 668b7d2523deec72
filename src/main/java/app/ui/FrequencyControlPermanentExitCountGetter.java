/*
 * Supplies the configured permanent exit count for the guide card, substituting 5 when the field
 * is null, the same figure passed third to the default model.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FrequencyControlPermanentExitCountGetter extends LambdaBase implements Function0 {

    public FrequencyControlPermanentExitCountGetter() {
        super(0);
    }
    
    @Override
    
    public final Integer invoke() {
        Integer num = FriendsTabFypGuideCardConfig.getFrequencyControlModel().frequencyControlPermanentExitCount;
        return Integer.valueOf(num != null ? num.intValue() : 5);
    }
}
