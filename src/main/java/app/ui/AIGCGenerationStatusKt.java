/*
 * Static predicates that each compare a generation model's status with one UsageStatus constant.
 * AITheaterDraftHandler uses isLoading to decide whether a draft can be routed.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCGenerationModel;
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus;

public final class AIGCGenerationStatusKt {
    public static final boolean isLoading(AIGCGenerationModel aIGCGenerationModel) {
        return aIGCGenerationModel.getStatus() == UsageStatus.LOADING;
    }

    public static final boolean isSuccessApply(AIGCGenerationModel aIGCGenerationModel) {
        return aIGCGenerationModel.getStatus() == UsageStatus.SUCCESS_APPLY;
    }

    public static final boolean isFailed(AIGCGenerationModel aIGCGenerationModel) {
        return aIGCGenerationModel.getStatus() == UsageStatus.FAIL;
    }
}
