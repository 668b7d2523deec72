/*
 * Chooses which effect ids to offer for a VideoPublishEditModel. The clip's style info is
 * consulted only when a settings flag is on and an AIME services class can be loaded. Otherwise,
 * or when that info yields nothing, the choice falls back to the model's AI self data.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AISelfModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;
import com.ss.android.ugc.aweme.sticker.AiMeStyleInfo;

import java.util.ArrayList;
import java.util.List;

public final class AiSelfEffectIdsResolver {

    /**
     * 单个视频且带 AiMeStyleInfo 时优先取其 editEffectIds，模板风格返回空列表，否则取 AI self 的原始 effectIds
     *
     * @param videoPublishEditModel 短视频发布的 edit model
     * @return effectIds 列表, 支持空
     */
    public static List<String> resolveEffectIds(VideoPublishEditModel videoPublishEditModel) {
        // The settings flag is the first gate. When it is false, the class lookup is skipped
        // entirely.
        boolean improvementEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "ai_self_effects_panel_improvement_enabled", true, false);
        boolean servicesAvailable = false;
        if (improvementEnabled) {
            Object result;
            try {
                // Any Throwable from the lookup, such as a missing class, is captured as
                // ResultFailure. This disables the style-info path instead of propagating the
                // error.
                result = Class.forName("com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl");
                Result.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result.constructor_impl(result);
            }
            Object obj = Result.isFailure_impl(result) ? null : result;
            if (obj != null) {
                servicesAvailable = true;
            }
        }
        if (servicesAvailable) {
            ArrayList<TimeSpeedModelExtension> finalVideoList = videoPublishEditModel.getFinalVideoList();
            // Exactly one clip is required; zero or several clips fall through to the fallback.
            if (finalVideoList != null && finalVideoList.size() == 1) {
                TimeSpeedModelExtension timeSpeedModelExtension = ListUtils17.getFirstOrNull(finalVideoList);
                if (timeSpeedModelExtension != null) {
                    AiMeStyleInfo aiMeStyleInfo = timeSpeedModelExtension.getAiMeStyleInfo();
                    if (aiMeStyleInfo != null) {
                        List<String> editEffectIds = aiMeStyleInfo.getEditEffectIds();
                        // Null or empty editEffectIds also fall through.
                        if (editEffectIds != null && !editEffectIds.isEmpty()) {
                            return editEffectIds;
                        }
                    }
                }
            }
        }
        AISelfModel aISelfModel = videoPublishEditModel.creativeModel.aiSelfModel;
        // For template style the result is EmptyList.INSTANCE whatever originalEditEffectIds
        // holds. Otherwise it is the stored list itself.
        return aISelfModel.isTemplateStyle ? EmptyList.INSTANCE : aISelfModel.originalEditEffectIds;
    }
}
