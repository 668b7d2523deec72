package app.ui;

import Y.AObjectS377S0100000_15;

import com.ss.android.ugc.aweme.creative.model.audio.PreCheckResultModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class PublishFlowStrategyGroup extends PublishFlowGroup {

    public final Function0<Boolean> continueSelectedProvider;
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

    public PublishFlowStrategyGroup(VideoPublishEditModel videoPublishEditModel, AObjectS377S0100000_15 aObjectS377S0100000_15, ArrayList<PublishAudioController> arrayList) {
        super(videoPublishEditModel, arrayList);
        this.publishModel = videoPublishEditModel;
        this.continueSelectedProvider = aObjectS377S0100000_15;
        this.flows = arrayList;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final PublishAudioController findFlow() {
        Object obj;
        if (AudioCopyrightHelper.isCopyrightEnabled(this.publishModel, false, false) || this.continueSelectedProvider.invoke().booleanValue()) {
            Iterator<PublishAudioController> it = this.flows.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                obj = it.next();
                if (((PublishAudioController) obj).getSceneId() == SceneType.ECOMMERCE.getScene()) {
                    return (PublishAudioController) obj;
                }
            }
        } else if (AudioCopyrightHelper.isLongVideoMode(this.publishModel)) {
            Iterator<PublishAudioController> it2 = this.flows.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                obj = it2.next();
                if (((PublishAudioController) obj).getSceneId() == SceneType.LONG_VIDEO.getScene()) {
                    return (PublishAudioController) obj;
                }
            }
        } else {
            Iterator<PublishAudioController> it3 = this.flows.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                obj = it3.next();
                if (((PublishAudioController) obj).getSceneId() == SceneType.SHORT_VIDEO.getScene()) {
                    return (PublishAudioController) obj;
                }
            }
        }
        return null;
    }

    @Override
    public final void checkAudioCopyright() {
        PreCheckResultModel preCheckResultModel;
        HashMap<Integer, PreCheckResultModel> detectResults = this.publishModel.creativeModel.audioCopyrightDetectModel.getDetectResults();
        if (detectResults != null) {
            preCheckResultModel = detectResults.get(SceneType.ECOMMERCE.getScene());
        } else {
            preCheckResultModel = null;
        }
        // A rerun needs all of these: an e-commerce result that failed, continue not selected,
        // voice volume above 0 and original audio present. For example, a failed result with
        // volume 0.0 is only marked as shown. Because the test is written as !(volume > 0.0f), a
        // NaN volume also counts as no audio.
        if (preCheckResultModel == null || preCheckResultModel.detectPass || this.publishModel.creativeModel.audioCopyrightDetectModel.getContinueSelected() || !(this.publishModel.getVoiceVolume() > 0.0f) || !EditModelUtils.hasOriginalAudio(this.publishModel)) {
            // Each non-rerun path sets hasShowResult on the e-commerce result when it exists; with
            // no map or no result, nothing changes.
            HashMap<Integer, PreCheckResultModel> detectResults2 = this.publishModel.creativeModel.audioCopyrightDetectModel.getDetectResults();
            if (detectResults2 != null) {
                PreCheckResultModel preCheckResultModel2 = detectResults2.get(SceneType.ECOMMERCE.getScene());
                if (preCheckResultModel2 != null) {
                    preCheckResultModel2.hasShowResult = true;
                    return;
                }
                return;
            }
            return;
        }
        PublishAudioController findFlow = findFlow();
        if (findFlow != null) {
            findFlow.runCopyrightCheck();
        }
    }
}
