/*
 * Handles long-press panel actions for one QuickEmojiPanelAssem. Choosing a sticker forwards it to
 * the emoji panel listener, launches the edit flow from the quick chat state, and asks the host
 * fragment to send a quick emoji. Dismissing hides the sticker view. Refreshing rebinds the panel
 * state view model and asks the host fragment to refresh its emoji panel. All three actions read
 * their views, view models and state from the assem passed to the constructor.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickEmojiPanelAssem;
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;

public final class QuickEmojiPanelActions implements LongPressListener2 {
    public final QuickEmojiPanelAssem assem;

    public QuickEmojiPanelActions(QuickEmojiPanelAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onStickerSelected(SetSticker sticker, int position) {
        // The lazy panel value may be null; the sticker is then not forwarded, but the edit flow
        // and the host dispatch still run.
        StickerPanelListener3 listener = (StickerPanelListener3) this.assem.emojiPanelLazy.getValue();
        if (listener != null) {
            listener.onSetStickerSelected(sticker, true);
        }

        ConversationHolder holder = this.assem.getQuickChatState();
        // The edit flow is launched only when both the holder and its state are present. The
        // position argument is passed through unchanged.
        if (holder != null) {
            AiMojiState state = holder.state;
            if (state != null) {
                ChatEventType2 eventType = state.eventType;
                ClickSource7 source = state.clickSource;
                ChatScene scene = state.scene;
                EntranceType7 entrance = state.entranceType;
                TriggerType5 trigger = state.triggerType;
                PrivacyLevel privacyLevel = state.privacyLevel;
                String content = state.extra;

                // Both tab arguments are fixed to AVATAR on this path.
                TabSource referredTab = TabSource.AVATAR;
                TabSource currentTab = TabSource.AVATAR;

                EditFlowLauncher.launchEditFlowWithSource(eventType, source, scene, entrance, trigger, privacyLevel, position, referredTab, currentTab, content);
            }
        }

        Fragment host = FragmentUtils2.getHostFragment(this.assem);
        // The host is checked by type, so a fragment that does not implement QuickEmojiPanelHost
        // gets no send action.
        if (host instanceof QuickEmojiPanelHost) {
            QuickEmojiPanelHost panel = (QuickEmojiPanelHost) host;
            if (panel != null) {
                FeedItemData action = FeedItemData.ACTION_SEND_QUICK_EMOJI;
                panel.dispatchAction(action);
            }
        }
    }

    @Override
    public void onDismiss() {
        SlideToggleView view = this.assem.emojiStickerView;
        if (view != null) {
            ViewVisibilityUtils.hideQuietly(view);
        }
    }

    @Override
    public void refresh() {
        AssemVMLazy vmLazy = this.assem.panelStateVMLazy;
        DelegatedProperty<Object>[] delegates = QuickEmojiPanelAssem.delegatedProperties;
        PanelStateViewModel vm = (PanelStateViewModel) vmLazy.getValue();
        // Reads the count the view model currently reports and binds it back with the no-op policy
        // source.
        int count = ((Number) vm.observeCount().getValue()).intValue();
        vm.bindItem(NoOpPolicySource.INSTANCE, count);

        Fragment host = FragmentUtils2.getHostFragment(this.assem);
        // As with the send action, a host that does not implement EmojiPanelRefreshable is skipped
        // without error.
        if (host instanceof EmojiPanelRefreshable) {
            EmojiPanelRefreshable refreshable = (EmojiPanelRefreshable) host;
            if (refreshable != null) {
                refreshable.refreshEmojiPanel();
            }
        }
    }
}
