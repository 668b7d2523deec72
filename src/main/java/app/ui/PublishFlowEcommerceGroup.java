package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class PublishFlowEcommerceGroup extends PublishFlowGroup {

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

    public PublishFlowEcommerceGroup(VideoPublishEditModel videoPublishEditModel, ArrayList<PublishAudioController> arrayList) {
        super(videoPublishEditModel, arrayList);
        this.publishModel = videoPublishEditModel;
        this.flows = arrayList;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final PublishAudioController findFlow() {
        // Linear scan in list order: later duplicates are ignored, and an empty list returns null.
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
        return null;
    }

    @Override
    public final void checkAudioCopyright() {
        PublishAudioController findEcommerceFlow = findFlow();
        // With no e-commerce controller in the list the check is skipped without notice, and no
        // detect result is read or marked here.
        if (findEcommerceFlow != null) {
            findEcommerceFlow.runCopyrightCheck();
        }
    }
}
