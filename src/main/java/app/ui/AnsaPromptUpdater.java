/*
 * Callback that copies four values into the ansaPromptModel of the scene's publish edit model: a
 * prompt flag, a video title, a cover URI and a violation type. If the scene has no publish edit
 * model it does nothing. If the model had already run its should-show check, it logs a
 * display-failure event after the update.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.tns.AnsaPromptModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;

public final class AnsaPromptUpdater  implements FourArgCallback {


    public final VideoEditContainerScene editScene;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        VideoEditContainerScene videoEditContainerScene = this.editScene;
        // The arguments must be a Boolean followed by three Strings in this order, or the casts
        // throw ClassCastException.
        Boolean booleanValue = (Boolean) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        String str3 = (String) obj4;
        VideoPublishEditModel videoPublishEditModel = videoEditContainerScene.publishEditModel;
        if (videoPublishEditModel == null) {
            return Unit.INSTANCE;
        }
        AnsaPromptModel ansaPromptModel = videoPublishEditModel.creativeModel.ansaPromptModel;
        ansaPromptModel.needPrompt = booleanValue;
        ansaPromptModel.videoTitle = str;
        ansaPromptModel.videoCoverUri = str2;
        ansaPromptModel.violationType = str3;
        // The fields are written before this check, so even a late update still changes the model.
        boolean z = ansaPromptModel.hasCheckedShouldShow;
        if (z) {
            EventTracker.onEventV3("tns_video_creation_intervention_prompt_display_failure");
        }
        return Unit.INSTANCE;
    }

    public AnsaPromptUpdater(VideoEditContainerScene videoEditContainerScene) {
        this.editScene = videoEditContainerScene;
    }

}
