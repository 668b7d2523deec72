/*
 * Implements EditorProvider for an ImageStickerPanel, mostly by reaching into the panel's optional
 * sub-APIs (sticker editor state, layout state, Add Yours API, view and overlay state) and
 * returning null when a sub-API is absent. Preview show and hide first read the controller's
 * current ShowSettingEvent and skip the update when it already matches the target. The
 * first-time-animation flag lives in the panel's publish edit model, so shouldShowFirstTimeAnim
 * and onFirstTimeAnimShown share that state. Timeline values are fixed at zero, and the edit
 * session wraps the panel's current sticker data.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class ImageStickerPanelDelegate implements EditorProvider {
    /**
     * Source of every non-stub value; the delegate holds no state of its own.
     */
    public final ImageStickerPanel panel;

    public ImageStickerPanelDelegate(ImageStickerPanel panel) {
        this.panel = panel;
    }

    /**
     * Null when the panel has no sticker editor state.
     */
    @Override
    public MentionInputDelegate getStickerEditor() {
        StickerLambdaCallback state = this.panel.getStickerEditorState();
        if (state != null) {
            return state.getStickerEditor();
        }
        return null;
    }

    /**
     * A new adapter around the panel's current sticker data on each call; the data is passed on
     * without a null check.
     */
    @Override
    public EditSessionProvider getEditSession() {
        return new TimelineSequenceAdapter(this.panel.getCurrentStickerData());
    }

    /**
     * The index is ignored. The target is show=true, animate=false, hideOthers=true. If the
     * LiveData already holds exactly that, the call returns without touching the controller; a
     * missing controller, LiveData or value falls through to the set.
     */
    @Override
    public void restorePreview(int panelIndex) {
        EditPreviewController controller = this.panel.previewController;
        if (controller != null) {
            LiveData<ShowSettingEvent> zg = controller.getShowSetting();
            if (zg != null) {
                ShowSettingEvent value = zg.getValue();
                // Already in the requested state
                if (value != null && value.show && !value.animate && value.hideOthers) {
                    return;
                }
            }
        }

        EditPreviewController controller1 = this.panel.previewController;
        if (controller1 != null) {
            // The fourth argument is not part of the match above, so it alone never triggers or
            // prevents an update.
            controller1.setShowSetting(true, false, true, true);
        }
    }

    /**
     * Mirror of restorePreview with target show=false, animate=false, hideOthers=false. It skips
     * the update only when all three already match, and otherwise passes false for all four
     * arguments.
     */
    @Override
    public void hidePreview(int panelIndex) {
        EditPreviewController controller = this.panel.previewController;
        if (controller != null) {
            LiveData<ShowSettingEvent> zg = controller.getShowSetting();
            if (zg != null) {
                ShowSettingEvent value = zg.getValue();
                // Already in the requested state
                if (value != null && !value.show && !value.animate && !value.hideOthers) {
                    return;
                }
            }
        }

        EditPreviewController controller1 = this.panel.previewController;
        if (controller1 != null) {
            controller1.setShowSetting(false, false, false, false);
        }
    }

    /**
     * A new TextFontPanelDelegate is returned on each call.
     */
    @Override
    public TypefaceProvider2 getTypefaceProvider() {
        ActivityResolver3.getContext(this.panel);
        return new TextFontPanelDelegate();
    }

    /**
     * Null when the panel has no sticker layout state.
     */
    @Override
    public MentionPanel getMusicService() {
        MusicPanel2 layoutState = this.panel.getStickerLayoutState();
        if (layoutState != null) {
            return layoutState.getMusicService();
        }
        return null;
    }

    /**
     * Null when the panel has no Add Yours API. Otherwise returns that API's tracked panel state.
     */
    @Override
    public AbilityState getAddYoursState() {
        AddYoursPanel2 addYoursApiState = this.panel.getAddYoursApi2();
        if (addYoursApiState != null) {
            return addYoursApiState.getTrackPanel();
        }
        return null;
    }

    /**
     * Fixed at zero, as is getDuration; neither reads the edit session.
     */
    @Override
    public float getCurrentPosition() {
        return 0.0f;
    }

    /**
     * A new DefaultStickerEditorHost is returned on each call.
     */
    @Override
    public StickerEditorHost getStickerEditorHost() {
        return new DefaultStickerEditorHost();
    }

    @Override
    public float getDuration() {
        return 0.0f;
    }

    @Override
    public PovCallback getEffectService() {
        return null;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public EmojiStickerPanel getEmojiStickerPanel() {
        return null;
    }

    @Override
    public SocialEmojiPicker getMentionService() {
        return null;
    }

    @Override
    public StickerAbility getStickerAbility() {
        return null;
    }

    /**
     * A new mutable list on each call, unlike the shared empty list from getMediaList.
     */
    @Override
    public List<MediaModel> getVideoList() {
        return new ArrayList();
    }

    @Override
    public void onEditModeChanged(boolean z) {
    }

    @Override
    public PlayPauseAbility getPlayPauseAbility() {
        return null;
    }

    @Override
    public void onEditStart() {
    }

    @Override
    public void onEditEnd() {
    }

    /**
     * Null when the panel has no sticker view state.
     */
    @Override
    public TemplateSlotAbility getTemplateSlotAbility() {
        VolumeTask viewState = this.panel.getStickerViewState();
        if (viewState != null) {
            return viewState.getTemplateSlotAbility();
        }
        return null;
    }

    @Override
    public int getStickerOffset() {
        return 0;
    }

    @Override
    public List<MediaModel> getMediaList() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public StoryStateSource getEditModel() {
        return null;
    }

    /**
     * Clears the text by setting an empty string on the Add Yours API; nothing happens when that
     * API is absent.
     */
    @Override
    public void clearAddYoursText() {
        AddYoursPanel2 addYoursApiState = this.panel.getAddYoursApi2();
        if (addYoursApiState != null) {
            addYoursApiState.setInputText("");
        }
    }

    /**
     * Reads the flag through a chain with no null checks, so the publish edit model, its
     * creativeModel and editModel must all be non-null.
     */
    @Override
    public boolean shouldShowFirstTimeAnim() {
        return this.panel.getPublishEditModel9().creativeModel.editModel.showFirstTimeAnim;
    }

    /**
     * Clears the flag that shouldShowFirstTimeAnim reads, so later calls on the same edit model
     * return false.
     */
    @Override
    public void onFirstTimeAnimShown() {
        this.panel.getPublishEditModel9().creativeModel.editModel.showFirstTimeAnim = false;
    }

    @Override
    public StickerStateAccess getStickerStateAccess() {
        return null;
    }

    @Override
    public MusicCardState getMusicCardState() {
        return this.panel.buildUserHeaderModel();
    }

    @Override
    public InteractStickerInputConfig getHashTagService() {
        return null;
    }

    @Override
    public LinkStickerData getLinkStickerData() {
        return null;
    }

    /**
     * Returns the panel's article sticker API directly, with no null handling here.
     */
    @Override
    public ArticleStickerView3 getArticleStickerView() {
        return this.panel.getArticleStickerApi3();
    }

    /**
     * Null when the panel has no sticker overlay state. Otherwise returns the overlay's text
     * state.
     */
    @Override
    public TextStickerView2 getTextStickerView() {
        StickerModule stickerOverlayState = this.panel.getStickerOverlayState();
        if (stickerOverlayState != null) {
            return stickerOverlayState.getTextState();
        }
        return null;
    }
}
