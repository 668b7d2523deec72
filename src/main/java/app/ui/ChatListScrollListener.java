/*
 * Scroll listener for a chat list that, each time scrolling settles, reads the enter-from value
 * for the list and stores it on the lazily obtained LiveCardViewModel.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.messagelist.protocols.LiveCardViewModel;

public final class ChatListScrollListener extends ScrollListenerBase {

    public final PowerList recyclerHelper;

    public final AssemVMLazy<ViewState, LiveCardViewModel> viewModelLazy;

    public ChatListScrollListener(final PowerList recyclerHelper, final AssemVMLazy<ViewState, LiveCardViewModel> viewModelLazy) {
        super();
        this.recyclerHelper = recyclerHelper;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final void onScrollStateUpdated(final RecyclerView recyclerView, final int n) {
        // Any nonzero state returns early; only state 0, RecyclerView's idle value, updates the
        // view model, so dragging and settling do nothing.
        if (n != 0) {
            return;
        }
        final String enterFrom = MessageListViewModelHolder.getEnterFrom(this.recyclerHelper);
        MessageListViewModelHolder.getViewModel(this.viewModelLazy).setEnterFrom(enterFrom);
    }

}
