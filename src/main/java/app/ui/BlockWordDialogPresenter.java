/*
 * Connects the block-word input callbacks to LiveCommentAddBlockKeywordsOptFragment. An added word
 * is inserted into the word list held in the fragment's DataChannel, and the keyword options page
 * is then published on the page channel. A change of the similar-versions state enables or
 * disables the fragment's confirm button and refreshes its label. The help action opens a
 * configured URL through the action handler service. Each step that needs the channel or the
 * context is skipped when the fragment lacks it.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord;
import com.bytedance.android.livesdk.adminsetting.LiveCommentAddBlockKeywordsOptFragment;
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentBlockUrlSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import app.ui.click2.FragmentActionRunnable;

import java.util.List;

import kotlin.Pair;

public final class BlockWordDialogPresenter implements BlockWordCallback2 {
    public final LiveCommentAddBlockKeywordsOptFragment fragment;

    public BlockWordDialogPresenter(LiveCommentAddBlockKeywordsOptFragment liveCommentAddBlockKeywordsOptFragment) {
        fragment = liveCommentAddBlockKeywordsOptFragment;
    }

    @Override
    public final void onWordAdded(BlockWord word) {
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(fragment);
        if (dataChannel != null) {
            // The list state is a Pair whose first element is the word list; if no state is
            // stored, the word is not inserted, but the page update below still runs.
            Pair pair = (Pair) dataChannel.get(BlockWordListState.class);
            if (pair != null) {
                // New words go to the top of the list
                ListProtector.add((List) pair.getFirst(), 0, word);
            }
        }
        // A second lookup publishes BLOCK_KEYWORDS_OPT on BroadcastDialogPageChannel after calling
        // pre() on it, whether or not the list insert happened.
        DataChannel pageChannel = DataChannelFragmentFinder.getDataChannel(fragment);
        if (pageChannel != null) {
            BroadcastDialogPage page = BroadcastDialogPage.BLOCK_KEYWORDS_OPT;
            page.pre();
            pageChannel.put(BroadcastDialogPageChannel.class, page);
        }
    }

    @Override
    public final void onSimilarChanged(boolean enabled) {
        // Acts only on a real change: a call with the button's current enabled state returns at
        // once, so repeated identical calls neither rewrite the label nor post the runnable.
        if (fragment.getConfirmButton().isEnabled() != enabled) {
            fragment.getConfirmButton().setEnabled(enabled);
            // Without a context only the enabled flag changes; with one, the label is refreshed
            // from getConfirmButtonText() and a FragmentActionRunnable carrying the new state is
            // posted on the button.
            if (fragment.getContext() != null) {
                LiveCommentAddBlockKeywordsOptFragment liveCommentAddBlockKeywordsOptFragment = fragment;
                liveCommentAddBlockKeywordsOptFragment.getConfirmButton().setText(liveCommentAddBlockKeywordsOptFragment.getConfirmButtonText());
                ViewUtils5.postAction(new FragmentActionRunnable(fragment, enabled, 3), fragment.getConfirmButton());
            }
        }
    }

    @Override
    public final void onHelpClick() {
        // The service is resolved before the context check, but with no context the URL from
        // LiveCommentBlockUrlSetting is not opened.
        IActionHandlerService service = ServiceLocator26.getService(IActionHandlerService.class);
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        service.handle(context, LiveCommentBlockUrlSetting.INSTANCE.getValue());
    }
}
