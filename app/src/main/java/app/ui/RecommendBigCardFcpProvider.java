package app.ui;

import kotlin.jvm.functions.Function0;

public final class RecommendBigCardFcpProvider extends LambdaBase implements Function0 {

    public RecommendBigCardFcpProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Boxed Boolean consumed by RecommendBigCardFcpGate.isRecommendBigCardFcpEnabled.
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_recommend_big_card_fcp", true, false));
    }
}
