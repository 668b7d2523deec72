/*
 * Builds the extra fields for a publish edit model. When AI live is enabled and the live-photo
 * model has a prompt, it puts the prompt details into an AIAliveInfo and returns them as JSON
 * under "ai_alive_info". Otherwise it returns an empty map.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.feed.model.AIAliveInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.Pair;

public final class AILivePhotoFieldsBuilder implements FieldsBuilder {
    @Override
    public Map<String, String> build(BuildContext buildContext) {
        AIAliveInfo aIAliveInfo;
        VideoPublishEditModel videoPublishEditModel = buildContext.editModel;
        if (!AiLiveEntryChecks.isAiLiveEnabled(videoPublishEditModel) || !videoPublishEditModel.getAILivePhotoModel().hasPrompt()) {
            return MapUtilsKt.emptyMap();
        }
        PromptModel promptModel = videoPublishEditModel.getAILivePhotoModel().getPromptModel();
        aIAliveInfo = new AIAliveInfo(promptModel.prompt, promptModel.getPromptText(), promptModel.promptForAlgorithm, promptModel.modelReqKey, "");
        // The JSON is written by GsonProtectorUtils using the shared Gson instance from
        // ServiceLocator3.
        return ResultTypeKt.mapOf(new Pair<>(
            "ai_alive_info", 
            GsonProtectorUtils.toJson(ServiceLocator3.getInstance().getGson(), aIAliveInfo)
        ));
    }

    @Override 
    public String getTag() {
        return "AILivePhotoFieldsBuilder";
    }
}
