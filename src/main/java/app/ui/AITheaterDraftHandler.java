/*
 * Routes a saved video draft back into AI theater creation. canRoute accepts only drafts whose
 * theater generation status is still LOADING. routeDraft then rebuilds the entry parameters from
 * the draft and starts creation through the feature service's launcher. If the feature service or
 * its creation config is missing, or theater is disabled, an alert is shown instead.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;
import com.ss.android.ugc.aweme.aikit.api.common.AIAlertService;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterGenerationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterModel;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;
import com.ss.android.ugc.tiktok.lite.R;

public final class AITheaterDraftHandler implements RouteHandler2<VideoPublishEditModel> {
    @Override
    public final void routeDraft(Context context, VideoPublishEditModel draft) {
        IAITheaterFeatureService.featureProvider.getClass();
        IAITheaterFeatureService featureService = FeatureServiceHolder.getFeatureService();
        WalletRouteHelper aigcSettings = featureService != null ? featureService.getCreationConfig() : null;
        if (aigcSettings != null && aigcSettings.isTheaterEnabled()) {
            CreativeModel creativeModel = draft.creativeModel;
            // Logs the handling at debug level under the draft scope, tagged with the theater id
            // resolved from the creative model.
            AiKitLogger.debug(CreativeModelUtils2.resolveTheaterId(creativeModel), AigcSceneConfigs.DRAFT_SCOPE, "AITheaterProcessingDraftHandler", "handle route");
            AITheaterModel aITheaterModel = draft.getAIGCBusinessModel().aiTheaterModel;
            // A missing shoot way becomes an empty string, and the entrance info is built for the
            // DRAFT scene.
            AIGCEntranceInfo createEntranceInfo = AIGCEntranceInfoFactory.create(draft.mShootWay == null ? "" : draft.mShootWay, AICreationScene2.DRAFT, AIGC.RefPageName.NoNeed.INSTANCE);
            // The consumption model is passed only when the draft has a theater model. The draft's
            // enter-from value is given to the copy of the entrance info.
            IAITheaterCreationLauncher.EnterParams enterParams = new IAITheaterCreationLauncher.EnterParams(draft.getCreativeInfo(), creativeModel, aITheaterModel != null ? aITheaterModel.getConsumptionModel() : null, null, AIGCEntranceInfo.copy(createEntranceInfo, null, null, false, null, null, draft.getEnterFrom(), null, null, null, false, false, 65279));
            // The service is looked up again here. If it is gone, or it has no launcher, the
            // method returns without starting creation and without showing an alert.
            IAITheaterFeatureService featureService2 = FeatureServiceHolder.getFeatureService();
            if (featureService2 == null) {
                return;
            }
            IAITheaterCreationLauncher creationLauncher = featureService2.getCreationLauncher();
            if (creationLauncher != null) {
                creationLauncher.startCreation(enterParams, context);
                return;
            }
            return;
        }
        AIAlertService alertService = AIKitServiceLocator.getAlertService();
        // The alert is skipped entirely when no alert service is available.
        if (alertService != null) {
            alertService.showAlertWithCode(8012, context.getString(R.string.d35), false);
        }
    }

    @Override
    public final boolean canRoute(CreativeModel model) {
        AITheaterCreationModel creationModel;
        AITheaterGenerationModel generationModel;
        AITheaterModel aITheaterModel = model.aigcBusinessModel.aiTheaterModel;
        // Returns true only when the theater model, creation model and generation model are all
        // present and the generation status is LOADING. Any null link in the chain gives false.
        return (aITheaterModel == null || (creationModel = aITheaterModel.getCreationModel()) == null || (generationModel = creationModel.generationModel) == null || !AIGCGenerationStatusKt.isLoading(generationModel)) ? false : true;
    }
}
