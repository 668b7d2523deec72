/*
 * Edit callback for an emote that was edited before. On finish it merges the result into the
 * dialog's currently selected model and stores the finish params on it. It then refreshes the list
 * row and the pager for the model it was created with.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.preview.PreviewImageDialogFragment;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;

public final class EmoteEditCallback extends EditCallback3 {
    public final PreviewImageDialogFragment fragment;
    public final LiveSubMediaModel model;

    public EmoteEditCallback(PreviewImageDialogFragment previewImageDialogFragment, LiveSubMediaModel liveSubMediaModel) {
        this.fragment = previewImageDialogFragment;
        this.model = liveSubMediaModel;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish(LastFinishParams lastFinishParams) {
        PreviewImageDialogFragment previewImageDialogFragment = this.fragment;
        LiveSubMediaModel liveSubMediaModel = previewImageDialogFragment.selectedModel;
        // Updates go to whatever model is selected when the edit finishes, while the refresh below
        // uses the model captured at creation.
        if (liveSubMediaModel != null) {
            LiveSubMediaModelUtils.applyEditResult(liveSubMediaModel, lastFinishParams.model);
        }
        LiveSubMediaModel liveSubMediaModel2 = this.fragment.selectedModel;
        if (liveSubMediaModel2 != null) {
            liveSubMediaModel2.setEmoteEditFinishParams(lastFinishParams);
        }
        int indexOf = this.fragment.mediaList.indexOf(this.model);
        // A model no longer in mediaList gets no refresh, since the -1 from indexOf skips both
        // notifications.
        if (indexOf >= 0) {
            this.fragment.previewAdapter.notifyItemChanged(indexOf);
            this.fragment.pagerAdapter.notifyDataSetChanged();
        }
    }
}
