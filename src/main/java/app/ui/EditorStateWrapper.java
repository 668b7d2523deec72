/*
 * Adapts an AddYoursStickerHelper to the StickerSession interface. Most abilities are absent:
 * their getters return null, the layer count is 0, the media lists are empty and lifecycle hooks
 * do nothing. Only playback position and duration, the music card state, the ability state and the
 * refresh and change hooks reach the helper, so only those members depend on its state.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class EditorStateWrapper implements StickerSession {
    /**
     * Helper that every non-default member reads from or calls into; it is set once in the
     * constructor.
     */
    public final AddYoursStickerHelper state;

    @Override
    public final MentionInputDelegate getMentionInput() {
        return null;
    }

    @Override
    public final ArticleStickerView3 getArticleSticker() {
        return null;
    }

    @Override
    public final PovCallback getPovCallback() {
        return null;
    }

    @Override
    public final TextStickerView2 getTextSticker() {
        return null;
    }

    @Override
    public final StickerEventListener getStickerEventListener() {
        return null;
    }

    @Override
    public final StickerStateAccess getStickerState() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void setEditable(boolean z) {
    }

    @Override
    public final StickerAbility getStickerAbility() {
        return null;
    }

    @Override
    public final StoryStateSource getStoryState() {
        return null;
    }

    @Override
    public final TemplateSlotAbility getTemplateSlot() {
        return null;
    }

    @Override
    public final PlayPauseAbility getPlayPause() {
        return null;
    }

    @Override
    public final EmojiStickerPanel getEmojiPanel() {
        return null;
    }

    @Override
    public final LinkStickerData getLinkStickerData() {
        return null;
    }

    @Override
    public final MentionPanel getMentionPanel() {
        return null;
    }

    @Override
    public final SocialEmojiPicker getSocialEmojiPicker() {
        return null;
    }

    @Override
    public final InteractStickerInputConfig getHashTagService() {
        return null;
    }

    @Override
    public final EditSessionProvider getEditSessionProvider() {
        return null;
    }

    @Override
    public final float getCurrentPosition() {
        // Reads the helper's timeline on each call, so the value is never cached here.
        return this.state.timeline.getCurrentPosition();
    }

    @Override
    public final int getLayerCount() {
        return 0;
    }

    @Override
    public final float getDuration() {
        return this.state.timeline.getDuration();
    }

    @Override
    public final MusicCardState getMusicCardState() {
        // Reads the helper's lazy value and casts it; the cast throws ClassCastException if that
        // value is not a MusicCardState.
        return (MusicCardState) this.state.lazyAddYoursList.getValue();
    }

    @Override
    public final List<MediaModel> getMediaList() {
        // Returns one shared EmptyList2 instance, whereas getVideoList builds a new ArrayList on
        // every call, so changes a caller makes to its video list reach no other caller.
        return EmptyList2.INSTANCE;
    }

    @Override
    public final TypefaceProvider2 getTypefaceProvider() {
        // Creates a new EmptyTypefaceProvider per call; its name and model lookups all fall back
        // to Typeface.DEFAULT.
        return new EmptyTypefaceProvider();
    }

    @Override
    public final List<MediaModel> getVideoList() {
        return new ArrayList<>();
    }

    @Override
    public final void onRefresh(int i) {
        // The refresh runs before the callback, so the listener is told FALSE only after
        // refreshAddYoursStickers has returned; the index i is ignored.
        this.state.refreshAddYoursStickers();
        this.state.onChangeCallback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onPreviewReady() {
    }

    @Override
    public final void onAddYoursChanged(int i) {
        // Unlike onRefresh, reports TRUE and does not refresh the stickers; i is again ignored.
        this.state.onChangeCallback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onDismiss() {
    }

    public EditorStateWrapper(AddYoursStickerHelper addYoursStickerHelper) {
        this.state = addYoursStickerHelper;
    }

    @Override
    public final AbilityState getAbilityState() {
        // Creates the StickerCallback2 on first use and stores it in the helper, so later calls,
        // and any other code reading the helper's stickerCallback, share the same object.
        AddYoursStickerHelper addYoursStickerHelper = this.state;
        StickerCallback2 stickerCallback2 = addYoursStickerHelper.stickerCallback;
        if (stickerCallback2 == null) {
            stickerCallback2 = new StickerCallback2(addYoursStickerHelper);
            addYoursStickerHelper.stickerCallback = stickerCallback2;
        }
        return stickerCallback2;
    }
}
