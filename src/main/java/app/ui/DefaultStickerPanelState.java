/*
 * Implements EditorProvider for an InfiniStickerScene, where most sticker features are absent and
 * return null, zero or no-op. getEditSession builds a fresh draft session on each call and returns
 * null when the camera was entered from DM or the factory has no state. getDuration and
 * getCurrentPosition each go through getEditSession, so every read builds its own session.
 * restorePreview and hidePreview ignore the index and switch both the scene's previewHidden flag
 * and its active state.
 */
package app.ui;

import com.ss.android.ugc.aweme.infinisticker.InfiniStickerScene;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class DefaultStickerPanelState implements EditorProvider {
    /**
     * The scene that every non-stub method reads from or writes to.
     */
    public final InfiniStickerScene component;

    public DefaultStickerPanelState(InfiniStickerScene component) {
        this.component = component;
    }

    /**
     * The result is never cached, so callers that need one session across several calls should
     * keep the returned object.
     */
    @Override
    public EditSessionProvider getEditSession() {
        // No session when the camera was entered from DM
        if (component.getShortVideoContext().creativeModel.initialModel
            .dmCameraModel.enterFromDM) {
            return null;
        }
        ContextHolder5 context = new ContextHolder5();
        // The executor is prepared before the factory is built, because the factory and its
        // session come next in the same call.
        ExecutorHolder.prepare();
        SessionFactory sessionFactory = new RotateAwareChainFactory(context);
        // A null factory state means no session can be made, so createSession is reached only when
        // state is set.
        if (sessionFactory.state != null) {
            DraftSession session = sessionFactory.createSession();
            return new TimelineSequenceAdapter(session);
        }
        return null;
    }

    /**
     * Returns the shared EmptyList2 instance, while getVideoList below returns a new mutable list
     * on each call.
     */
    @Override
    public List<MediaModel> getMediaList() { return EmptyList2.INSTANCE; }

    @Override public List<MediaModel> getVideoList() { return new ArrayList<>(); }
    @Override public EmojiStickerPanel getEmojiStickerPanel() { return null; }
    @Override public LinkStickerData getLinkStickerData() { return null; }
    /**
     * Always true, and onFirstTimeAnimShown does nothing, so this answer never changes after the
     * animation shows.
     */
    @Override public boolean shouldShowFirstTimeAnim() { return true; }
    @Override public int getStickerOffset() { return 0; }
    @Override public MentionPanel getMusicService() { return null; }
    @Override public MentionInputDelegate getStickerEditor() { return null; }
    @Override public StickerStateAccess getStickerStateAccess() { return null; }
    @Override public TextStickerView2 getTextStickerView() { return null; }
    @Override public ArticleStickerView3 getArticleStickerView() { return null; }
    @Override public StickerAbility getStickerAbility() { return null; }
    @Override public InteractStickerInputConfig getHashTagService() { return null; }
    @Override public TemplateSlotAbility getTemplateSlotAbility() { return null; }

    @Override
    public void onEditModeChanged(boolean v) {}

    /**
     * Returns 0 when getEditSession yields null (DM entry or no factory state). Otherwise the
     * returned adapter is cast to EditorPlayerBase and must be one, or the cast throws.
     */
    @Override
    public float getDuration() {
        EditSessionProvider session = getEditSession();
        if (session != null) {
            return ((EditorPlayerBase) session).getDuration();
        }
        return 0.0F;
    }

    @Override
    public StickerEditorHost getStickerEditorHost() { return null; }

    @Override
    public PovCallback getEffectService() { return null; }

    @Override
    public StoryStateSource getEditModel() { return null; }

    @Override
    public boolean isLocked() { return false; }

    @Override
    public void onEditStart() {}

    @Override
    public void onEditEnd() {}

    @Override
    public SocialEmojiPicker getMentionService() { return null; }

    /**
     * The index is ignored here. previewHidden is cleared before the scene is reactivated, and
     * hidePreview does the same two steps with opposite values.
     */
    @Override
    public void restorePreview(int editorIndex) {
        component.previewHidden = false;
        component.setSceneActive(true);
    }

    @Override
    public void hidePreview(int editorIndex) {
        component.previewHidden = true;
        component.setSceneActive(false);
    }

    /**
     * A new TextFontPanelDelegate is returned on each call.
     */
    @Override
    public TypefaceProvider2 getTypefaceProvider() {
        ActivityResolver3.getActivity(component);
        return new TextFontPanelDelegate();
    }

    @Override public PlayPauseAbility getPlayPauseAbility() { return null; }
    @Override public void onFirstTimeAnimShown() {}

    /**
     * Same route as getDuration: 0 without a session, otherwise it builds a new session and casts
     * it to EditorPlayerBase.
     */
    @Override
    public float getCurrentPosition() {
        EditSessionProvider session = getEditSession();
        if (session != null) {
            return ((EditorPlayerBase) session).getCurrentPosition();
        }
        return 0.0F;
    }

    @Override
    public MusicCardState getMusicCardState() { return component.createUserHeaderModel(); }

    /**
     * Null when the scene has no bottom-tab component. Otherwise the Add Yours state is that
     * component's sticker track.
     */
    @Override
    public AbilityState getAddYoursState() {
        StickerTrackPanel panel = component.getBottomTabApiComponentAlt();
        if (panel != null) return panel.getStickerTrack();
        return null;
    }

    /**
     * No-op: this provider keeps no Add Yours text to clear.
     */
    @Override public void clearAddYoursText() {}
}
