package app.ui;

import com.ss.android.ugc.aweme.creative.model.audio.PreCheckResultModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PublishFlowAudioCopyrightGroup extends PublishFlowGroup {

    /**
     * Controllers are matched by getSceneId against SceneType values; the first match in list
     * order wins, and no match gives null.
     */
    public final ArrayList<PublishAudioController> flows;
    public final VideoPublishEditModel publishModel;

    @Override
    public final ArrayList<PublishAudioController> getFlows() {
        return this.flows;
    }

    @Override
    public final VideoPublishEditModel getPublishModel() {
        return this.publishModel;
    }

    public PublishFlowAudioCopyrightGroup(VideoPublishEditModel videoPublishEditModel, ArrayList<PublishAudioController> arrayList) {
        super(videoPublishEditModel, arrayList);
        this.publishModel = videoPublishEditModel;
        this.flows = arrayList;
    }

    @Override
    public final boolean isEnabled() {
        // Always enabled, unlike the long-video and short-video groups, which take their state
        // from the controller they choose.
        return true;
    }

    @Override
    public final PublishAudioController findFlow() {
        // For example, a subscribe-only model with controllers for long video and e-commerce
        // returns the e-commerce one, even if long video comes first in the list.
        if (this.publishModel.creativeModel.privacySettingModel.isSubscribeOnly) {
            Iterator<PublishAudioController> it = this.flows.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((PublishAudioController) next).getSceneId() == SceneType.ECOMMERCE.getScene()) {
                    return (PublishAudioController) next;
                }
            }
        } else {
            Iterator<PublishAudioController> it2 = this.flows.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next2 = it2.next();
                if (((PublishAudioController) next2).getSceneId() == SceneType.LONG_VIDEO.getScene()) {
                    return (PublishAudioController) next2;
                }
            }
        }
        return null;
    }

    @Override
    public final void checkAudioCopyright() {
        PreCheckResultModel preCheckResultModel;
        PreCheckResultModel preCheckResultModel2;
        // The map is read up to three times; a null map means neither result exists, and the
        // method returns early.
        HashMap<Integer, PreCheckResultModel> detectResults = this.publishModel.creativeModel.audioCopyrightDetectModel.getDetectResults();
        if (detectResults != null) {
            preCheckResultModel = detectResults.get(SceneType.LONG_VIDEO.getScene());
        } else {
            preCheckResultModel = null;
        }
        HashMap<Integer, PreCheckResultModel> detectResults2 = this.publishModel.creativeModel.audioCopyrightDetectModel.getDetectResults();
        if (detectResults2 != null) {
            preCheckResultModel2 = detectResults2.get(SceneType.ECOMMERCE.getScene());
        } else {
            preCheckResultModel2 = null;
        }
        // Without a long-video result nothing happens, and the e-commerce result is not marked as
        // shown either.
        if (preCheckResultModel == null) {
            return;
        }
        if (preCheckResultModel.detectPass) {
            // Long video passed but e-commerce failed: run the check again
            if (preCheckResultModel2 != null && !preCheckResultModel2.detectPass) {
                // The controller that runs depends on findFlow, so for a model that is not
                // subscribe-only this reruns the long-video controller; hasShowResult is not set
                // on this path.
                PublishAudioController findFlow = findFlow();
                if (findFlow != null) {
                    findFlow.runCopyrightCheck();
                }
                return;
            }
            // Long video passed and there is no e-commerce result, so there is nothing to mark.
            if (preCheckResultModel2 == null) {
                return;
            }
        }
        // Reached when long video failed, or when both results passed; the e-commerce result, if
        // present, gets hasShowResult set.
        HashMap<Integer, PreCheckResultModel> detectResults3 = this.publishModel.creativeModel.audioCopyrightDetectModel.getDetectResults();
        if (detectResults3 != null) {
            PreCheckResultModel preCheckResultModel3 = detectResults3.get(SceneType.ECOMMERCE.getScene());
            if (preCheckResultModel3 != null) {
                preCheckResultModel3.hasShowResult = true;
            }
        }
    }
}
