/*
 * A Function1 that fills an event-parameter object with data about an AI-written prompt. It adds
 * the writing and upload durations captured at construction, and the prompt type and text from the
 * result model. When they are present, it also adds the original model prompt and the last
 * AI-writing failure reason. The caller passes the params object as the only argument, and Unit is
 * always returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptPageMobParam;
import com.ss.android.ugc.aweme.feed.model.AIAliveInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiAlivePromptReporter extends Lambda implements Function1 {
    public final VideoPublishEditModel $publishModel;
    public final PromptModel $result;
    public final long $uploadTimeCost;
    public final long $writingTimeCost;

    public AiAlivePromptReporter(VideoPublishEditModel videoPublishEditModel, long j, long j2, PromptModel promptModel) {
        super(1);
        this.$publishModel = videoPublishEditModel;
        this.$writingTimeCost = j;
        this.$uploadTimeCost = j2;
        this.$result = promptModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an EventParams7, or the cast throws ClassCastException.
        EventParams7 eventParams7 = (EventParams7) obj;
        // The AI live photo model, its mobParam and consumptionModel are dereferenced without
        // checks, so all must be set before invoke.
        AILivePhotoModel aiLivePhotoModel = this.$publishModel.getAILivePhotoModel();
        PromptPageMobParam promptPageMobParam = aiLivePhotoModel.mobParam;
        // The putLong and putInt calls here take the value first and the key second, unlike
        // putString.
        eventParams7.putLong(this.$writingTimeCost, "process_duration");
        AIAliveInfo originAIAliveInfo = aiLivePhotoModel.consumptionModel.getOriginAIAliveInfo();
        // Optional values are only added when non-null, so the event omits origin_ai_alive_prompt
        // or ai_writing_fail_reason instead of carrying a null.
        if (originAIAliveInfo != null) {
            String modelPrompt = originAIAliveInfo.getModelPrompt();
            if (modelPrompt != null) {
                eventParams7.putString("origin_ai_alive_prompt", modelPrompt);
            }
        }
        eventParams7.putLong(this.$uploadTimeCost, "upload_duration");
        eventParams7.putString("prompt_type", this.$result.promptTypeMob);
        eventParams7.putString("prompt_text", this.$result.prompt);
        Integer num = promptPageMobParam.aiWriteLastFailReason;
        if (num != null) {
            eventParams7.putInt(num, "ai_writing_fail_reason");
        }
        return Unit.INSTANCE;
    }
}
