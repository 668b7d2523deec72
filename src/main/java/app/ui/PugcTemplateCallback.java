/*
 * Handles PUGC template events for the publish scene. goBack records the screen timestamp and asks
 * the view model to update state with the keep-draft setting and the draft origin. A fixed-slot
 * change marks the template as postable and stores the slot names and indices. reportReplaceChoice
 * logs a choose_replaceable_content event. Reset, update and enable events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.PUgcTemplateData;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel;

import java.util.ArrayList;

public final class PugcTemplateCallback implements ItemSwitchHandler {
    public final VideoPublishContainerScene scene;

    public PugcTemplateCallback(VideoPublishContainerScene videoPublishContainerScene) {
        this.scene = videoPublishContainerScene;
    }

    @Override
    public final void goBack() {
        this.scene.getTransientPostPageModel().screenTimestamp = System.currentTimeMillis();
        VideoPublishViewModel obtainViewModel = this.scene.obtainViewModel();
        boolean isKeepDraftEnabled = this.scene.isKeepDraftEnabled();
        BaseShortVideoContext context = this.scene.editModel;
        // A null edit model counts as not from a draft; the two trailing flags are always false.
        obtainViewModel.updateState(isKeepDraftEnabled, context != null && context.mIsFromDraft, false, false);
    }

    @Override
    public final void onFixedSlotsChanged(ArrayList<String> arrayList, ArrayList<Integer> arrayList2) {
        // Unlike goBack, this path needs editModel, its creativeModel and pugcTemplateData all to
        // be non-null.
        PUgcTemplateData pugcTemplateData = this.scene.editModel.creativeModel.pugcTemplateData;
        pugcTemplateData.canPostTemplate = true;
        // The lists are stored by reference, so later changes the caller makes to them show up in
        // the template data.
        pugcTemplateData.fixedSlots = arrayList;
        pugcTemplateData.fixedSlotIndex = arrayList2;
    }

    @Override
    public final void onSlotsReset() {
    }

    @Override
    public final void onSlotsUpdated(ArrayList<String> arrayList, ArrayList<Integer> arrayList2) {
    }

    @Override
    public final void onTemplateEnabled(boolean z) {
    }

    @Override
    public final void reportReplaceChoice(int i, String str, boolean z) {
        // Boolean flags are sent as the strings "1" and "0".
        String str2 = this.scene.editModel.creativeModel.pugcTemplateData.isFromCreateTemplate ? "1" : "0";
        EventParams7 eventParams7 = new EventParams7();
        eventParams7.putString("is_from_create_template", str2);
        eventParams7.putString("creation_id", this.scene.editModel.getCreationId());
        eventParams7.putString("enter_from", "video_post_page");
        // status is inverted: true gives "0" and false gives "1".
        eventParams7.putString("status", z ? "0" : "1");
        eventParams7.putString("shoot_way", this.scene.editModel.mShootWay);
        // rank is the int argument; duration is passed through unchanged as a string.
        eventParams7.putInt(i, "rank");
        eventParams7.putString("duration", str);
        eventParams7.putString("content_source", PublishEditHelper3.getContentSourceType(this.scene.editModel));
        EventTracker43.trackEventAll("choose_replaceable_content", eventParams7.params);
    }
}
