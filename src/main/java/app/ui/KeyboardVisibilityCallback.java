/*
 * Reacts to keyboard show and swipe-down on the publish scene it reaches through
 * PublishLayoutListener.scene. On both events it posts a runnable to the KeyboardStateViewModel
 * when one is present. When StudioAddPostButtonWhenEditing is on and the content is not in photo
 * creation mode, it also sets the ExpandTextViewModel expand state. On show it decides whether the
 * toolbar view appears. On swipe-down it hides the toolbar and logs a keyboard_swipe_down event.
 */
package app.ui;

import Y.ARunnableS26S0110000_12;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.image.ExpandTextViewModel;
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.aweme.video.hashtag.feedback.KeyboardStateViewModel;

import kotlin.Pair;

public final class KeyboardVisibilityCallback implements KeyboardAware {
    public final ExpandTextViewModel expandModel;
    public final PublishLayoutListener sceneHolder;
    public final View toolbarView;
    public final View tipView;

    public KeyboardVisibilityCallback(PublishLayoutListener publishLayoutListener, View view, View view2) {
        this.sceneHolder = publishLayoutListener;
        this.toolbarView = view;
        this.tipView = view2;
        // The ExpandTextViewModel is fetched once from the scene at construction, so both
        // callbacks write to the same instance.
        this.expandModel = (ExpandTextViewModel) ViewModelProvider2.of((VideoPublishContainerScene) publishLayoutListener.scene).get(ExpandTextViewModel.class);
    }

    @Override
    public final void onKeyboardShow() {
        KeyboardStateViewModel keyboardStateViewModel = ((VideoPublishContainerScene) this.sceneHolder.scene).keyboardStateViewModel;
        if (keyboardStateViewModel != null) {
            // The runnable is built with true here and with false on swipe-down, and is handed to
            // runOnUiThread.
            keyboardStateViewModel.runOnUiThread(new ARunnableS26S0110000_12(keyboardStateViewModel, true, 7));
        }
        if (StudioAddPostButtonWhenEditing.isEnabled() && !PublishEditHelper3.isPhotoCreationMode(((VideoPublishContainerScene) this.sceneHolder.scene).editModel)) {
            // Show sets the pair (true, false); swipe-down sets (false, false).
            this.expandModel.expandState.setValue(new Pair<>(true, false));
        }
        View view = ((VideoPublishContainerScene) this.sceneHolder.scene).keyboardHintView;
        // Order of checks: a visible keyboard hint hides the toolbar; failing that, a visible
        // bottom bar hides it; only when neither is visible and the title module is absent or
        // collapsed is the toolbar shown.
        if (view == null || view.getVisibility() != 0) {
            View view2 = ((VideoPublishContainerScene) this.sceneHolder.scene).postPageController.bottomBar;
            if (view2 == null || view2.getVisibility() != 0) {
                ExpandedTitleModule expandedTitleModule = ((VideoPublishContainerScene) this.sceneHolder.scene).titleHelper.titleModule;
                // If the title module is expanded, the toolbar's visibility is left unchanged.
                if (expandedTitleModule == null || !expandedTitleModule.expanded) {
                    ViewUtils5.setVisibility(0, this.toolbarView);
                }
            } else {
                ViewUtils5.setVisibility(8, this.toolbarView);
            }
        } else {
            ViewUtils5.setVisibility(8, this.toolbarView);
        }
    }

    @Override
    public final void onKeyboardSwipeDown() {
        KeyboardStateViewModel keyboardStateViewModel = ((VideoPublishContainerScene) this.sceneHolder.scene).keyboardStateViewModel;
        if (keyboardStateViewModel != null) {
            keyboardStateViewModel.runOnUiThread(new ARunnableS26S0110000_12(keyboardStateViewModel, false, 7));
        }
        if (StudioAddPostButtonWhenEditing.isEnabled() && !PublishEditHelper3.isPhotoCreationMode(((VideoPublishContainerScene) this.sceneHolder.scene).editModel)) {
            this.expandModel.expandState.setValue(new Pair<>(false, false));
        }
        // On swipe-down the toolbar is hidden in every case, unlike in onKeyboardShow.
        ViewUtils5.setVisibility(8, this.toolbarView);
        KeyboardVisibilityCallback keyboardVisibilityCallback = this;
        EventParams7 eventParams7 = new EventParams7();
        PublishEventUtils.putPostPageParams(((VideoPublishContainerScene) keyboardVisibilityCallback.sceneHolder.scene).editModel, eventParams7, "video_post_page");
        // Only emptiness of the current hashtag text matters: has_text is 1 for any text and 0 for
        // an empty string.
        String text = (String) new TagTextReader(((VideoPublishContainerScene) keyboardVisibilityCallback.sceneHolder.scene).hashTagEditText).getText(false);
        eventParams7.putInt(!text.isEmpty() ? 1 : 0, "has_text");
        EventTracker43.trackEventAll("keyboard_swipe_down", eventParams7.params);
    }
}
