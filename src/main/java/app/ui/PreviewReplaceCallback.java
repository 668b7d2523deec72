/*
 * Edit callback used when an unedited item is opened from its URI. Its finish handling matches
 * EmoteEditCallback step for step: merge into the selected model, store the finish params, then
 * refresh the captured model's row and the pager.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.preview.PreviewImageDialogFragment;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;

public final class PreviewReplaceCallback extends EditCallback3 {
    public final PreviewImageDialogFragment fragment;
    public final LiveSubMediaModel model;

    public PreviewReplaceCallback(PreviewImageDialogFragment previewImageDialogFragment, LiveSubMediaModel liveSubMediaModel) {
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
        if (liveSubMediaModel != null) {
            LiveSubMediaModelUtils.applyEditResult(liveSubMediaModel, lastFinishParams.model);
        }
        LiveSubMediaModel liveSubMediaModel2 = this.fragment.selectedModel;
        // Storing the params here makes the next edit click on this model take the PRE_EDIT branch
        // in EditImageClickListener.
        if (liveSubMediaModel2 != null) {
            liveSubMediaModel2.setEmoteEditFinishParams(lastFinishParams);
        }
        int indexOf = this.fragment.mediaList.indexOf(this.model);
        // The row and the whole pager are refreshed only while the captured model is still in
        // mediaList.
        if (indexOf >= 0) {
            this.fragment.previewAdapter.notifyItemChanged(indexOf);
            this.fragment.pagerAdapter.notifyDataSetChanged();
        }
    }
}
