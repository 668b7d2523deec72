/*
 * Returns the Boolean read for key enable_recommend_big_card_fcp from the primary settings
 * provider, boxed so RecommendBigCardFcpGate can hold it in its Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecommendBigCardFcpProvider extends Lambda implements Function0 {

    public RecommendBigCardFcpProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_recommend_big_card_fcp", true, false));
    }
}
