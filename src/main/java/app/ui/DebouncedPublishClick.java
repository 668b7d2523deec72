/*
 * Publish-page click handler built on BaseClickListener. When the PUGC preview is showing, it only
 * re-shows that preview scene. Otherwise it timestamps the post page model and asks the view model
 * to update state with the keep-draft flag and whether the edit model came from a draft.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel;

public final class DebouncedPublishClick extends BaseClickListener {
    public final VideoPublishContainerScene scene;
    public final boolean keepDraft;

    public DebouncedPublishClick(VideoPublishContainerScene videoPublishContainerScene, boolean z) {
        // 1000L is passed to BaseClickListener, which calls onDebouncedClick.
        super(1000L);
        this.scene = videoPublishContainerScene;
        this.keepDraft = z;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (this.scene.isPugcPreviewShowing()) {
            // If no scene carries the tag, nothing is shown, but the click still ends here without
            // updating state.
            if (this.scene.findSceneByTag("PUgcTemplateEditPreviewScene") != null) {
                SceneHost5 host = this.scene;
                host.show(host.findSceneByTag("PUgcTemplateEditPreviewScene"));
            }
            return;
        }
        // The timestamp is written before updateState so it records this click.
        this.scene.getTransientPostPageModel().screenTimestamp = System.currentTimeMillis();
        VideoPublishViewModel obtainViewModel = this.scene.obtainViewModel();
        boolean z = this.keepDraft;
        BaseShortVideoContext context = this.scene.editModel;
        // A null edit model counts as not from a draft; the last two flags are always false here.
        obtainViewModel.updateState(z, context != null && context.mIsFromDraft, false, false);
    }
}
