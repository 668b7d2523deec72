/*
 * Flow group that chooses between the long-video and short-video controllers based on the edited
 * video. LongVideoUtils.isLongVideo on the model selects which scene id to match. The group is
 * enabled only when a matching controller exists and reports itself enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class PublishFlowShortVideoGroup extends PublishFlowGroup {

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

    public PublishFlowShortVideoGroup(VideoPublishEditModel videoPublishEditModel, ArrayList<PublishAudioController> arrayList) {
        super(videoPublishEditModel, arrayList);
        this.publishModel = videoPublishEditModel;
        this.flows = arrayList;
    }

    @Override
    public final PublishAudioController findFlow() {
        // isLongVideo is checked again for every element, so the target scene id stays the same
        // across the scan only while the model does not change during it.
        Iterator<PublishAudioController> it = this.flows.iterator();
        while (true) {
            int i;
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            PublishAudioController publishAudioController = (PublishAudioController) next;
            // For example, a long video with only a short-video controller in the list gets null,
            // so isEnabled returns false.
            if (LongVideoUtils.isLongVideo(this.publishModel)) {
                i = SceneType.LONG_VIDEO.getScene();
            } else {
                i = SceneType.SHORT_VIDEO.getScene();
            }
            if (publishAudioController.getSceneId() == i) {
                return (PublishAudioController) next;
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        PublishAudioController findFlow = findFlow();
        if (findFlow != null) {
            return findFlow.isEnabled();
        }
        return false;
    }
}
