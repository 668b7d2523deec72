/*
 * Sets the level select view's visibility from the edit model, checking in a fixed order. Nothing
 * changes unless template recommendation is enabled. An enabled AI live photo hides the view. Live
 * photo editing leaves the view as it is. Auto-cut mode hides it. Otherwise the view is shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * Shows or hides the level select view depending on the current edit mode.
 */
public final class LivePhotoStateUpdater extends BaseEditTask {

    public final CanvasEditComponent presenter;

    public LivePhotoStateUpdater(CanvasEditComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void refreshState() {
        VideoPublishEditModel editModel = presenter.getEditModel();
        if (!MixEditingFeatureSwitch.isTemplateRecommendEnabled(editModel)) {
            return;
        }
        if (presenter.getEditModel().getAILivePhotoModel().isEnabled()) {
            presenter.getLevelSelectView().setVisible(false);
            return;
        }
        // This check comes before the auto-cut check, so a live photo edit in auto-cut mode keeps
        // its current visibility.
        if (presenter.getEditModel().isLivePhotoEdit()) {
            return;
        }
        if (presenter.getEditModel().isCurrentAutoCutMode()) {
            presenter.getLevelSelectView().setVisible(false);
            return;
        }
        presenter.getLevelSelectView().setVisible(true);
    }
}
