/*
 * Implements EditorProvider for ImageGlobalEditStickerNewEngineComponent, where most features are
 * stubbed. Preview show and hide act only when editorIndex is 2, and they call the component's
 * config service with animate set to true. getEditSession builds a new draft session on every call
 * with no null or DM checks, and getDuration and getCurrentPosition each build another one. The
 * component's addYoursPanel field drives both clearing the Add Yours text and reporting its state.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.sticker.newengine.ImageGlobalEditStickerNewEngineComponent;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class ImageStickerPanelState implements EditorProvider {
    /**
     * The component whose configService, addYoursPanel and user-info builder this provider reads.
     */
    public final ImageGlobalEditStickerNewEngineComponent component;

    public ImageStickerPanelState(ImageGlobalEditStickerNewEngineComponent component) {
        this.component = component;
    }

    /**
     * Only index 2 has an effect. For example, restorePreview(1) changes nothing, while
     * restorePreview(2) sets all four flags to true when a config service exists.
     */
    @Override
    public void restorePreview(int editorIndex) {
        if (editorIndex == 2) {
            EditPreviewController config = component.configService;
            if (config != null) {
                config.setShowSetting(true, true, true, true);
            }
        }
    }

    /**
     * Also acts only on index 2. It calls setShowSetting with show=false, animate=true and the
     * last two flags false.
     */
    @Override
    public void hidePreview(int editorIndex) {
        if (editorIndex == 2) {
            EditPreviewController config = component.configService;
            if (config != null) {
                config.setShowSetting(false, true, false, false);
            }
        }
    }

    /**
     * A new TextFontPanelDelegate is returned on each call.
     */
    @Override
    public TypefaceProvider2 getTypefaceProvider() {
        ActivityResolver3.getContext(component);
        return new TextFontPanelDelegate();
    }

    @Override public void onEditStart() {}
    @Override public void onEditEnd() {}
    /**
     * Delegates to the component's user-info builder.
     */
    @Override public MusicCardState getMusicCardState() { return component.buildUserInfoModel(); }
    @Override public int getStickerOffset() { return 0; }
    @Override public void onEditModeChanged(boolean v) {}

    /**
     * Returns the shared empty list, while getVideoList returns a new mutable list on each call.
     */
    @Override
    public List<MediaModel> getMediaList() { return EmptyList2.INSTANCE; }

    /**
     * Unlike DefaultStickerPanelState, there is no DM check and no factory state check, so
     * createSession is always called and the result is never null. The executor is prepared before
     * the factory is built.
     */
    @Override
    public EditSessionProvider getEditSession() {
        ContextHolder5 context = new ContextHolder5();
        ExecutorHolder.prepare();
        RotateAwareChainFactory sessionFactory = new RotateAwareChainFactory(context);
        DraftSession session = sessionFactory.createSession();
        return new TimelineSequenceAdapter(session);
    }

    @Override public List<MediaModel> getVideoList() { return new ArrayList<>(); }
    @Override public MentionInputDelegate getStickerEditor() { return null; }

    @Override
    public TextStickerView2 getTextStickerView() { return null; }

    @Override
    public ArticleStickerView3 getArticleStickerView() { return null; }

    @Override public StickerAbility getStickerAbility() { return null; }
    @Override public StoryStateSource getEditModel() { return null; }
    @Override public boolean isLocked() { return false; }
    /**
     * Always true, and onFirstTimeAnimShown is a no-op, so the answer never changes.
     */
    @Override public boolean shouldShowFirstTimeAnim() { return true; }

    @Override
    public PlayPauseAbility getPlayPauseAbility() { return null; }

    /**
     * Clears the text by setting an empty string; nothing happens when the component has no Add
     * Yours panel.
     */
    @Override public void clearAddYoursText() {
        AddYoursPanel2 addYoursPanel = component.addYoursPanel;
        if (addYoursPanel != null) {
            addYoursPanel.setInputText("");
        }
    }

    @Override public StickerStateAccess getStickerStateAccess() { return null; }

    @Override
    public MentionPanel getMusicService() { return null; }

    @Override public LinkStickerData getLinkStickerData() { return null; }

    @Override
    public InteractStickerInputConfig getHashTagService() { return null; }

    @Override public TemplateSlotAbility getTemplateSlotAbility() { return null; }
    @Override public void onFirstTimeAnimShown() {}
    @Override public EmojiStickerPanel getEmojiStickerPanel() { return null; }
    @Override public SocialEmojiPicker getMentionService() { return null; }
    @Override public StickerEditorHost getStickerEditorHost() { return null; }
    @Override public PovCallback getEffectService() { return null; }
    /**
     * Each call builds a new session and casts it to EditorPlayerBase, and getCurrentPosition
     * below does the same. The adapter must be an EditorPlayerBase or the cast throws.
     */
    @Override public float getDuration() { return ((EditorPlayerBase) getEditSession()).getDuration(); }
    @Override public float getCurrentPosition() { return ((EditorPlayerBase) getEditSession()).getCurrentPosition(); }

    /**
     * Null when the component has no Add Yours panel. Otherwise returns that panel's tracked
     * state.
     */
    @Override
    public AbilityState getAddYoursState() {
        AddYoursPanel2 addYoursPanel = component.addYoursPanel;
        if (addYoursPanel != null) {
            return addYoursPanel.getTrackPanel();
        }
        return null;
    }
}
