/*
 * Page source for the comment list that sends refresh and load-more requests to the view model's
 * page loader. Before a refresh it may reset the exposure ability of the search entry, and it
 * skips refresh entirely for description-only contexts.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentListAssemVM;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentExposureAbility;

import java.lang.ref.Reference;

public final class CommentPageSource extends BasePageSource {
    public final CommentListAssemVM viewModel;

    public CommentPageSource(CommentListAssemVM commentListAssemVM, ListConfig3 listConfig) {
        super(listConfig);
        this.viewModel = commentListAssemVM;
    }

    @Override
    public final void onRefresh(SuspendContinuation continuation) {
        CommentContextSource contextSource = this.viewModel.getContextSource();
        // A description-only context source gets no refresh at all; a null context source still
        // refreshes.
        if (contextSource == null || !CommentContextSourceKt.videoDescOnly(contextSource)) {
            CommentContextSource contextSource2 = this.viewModel.getContextSource();
            CommentSortType currSortType = contextSource2 != null ? contextSource2.getCurrSortType() : null;
            CommentSortType commentSortType = CommentSortType.DEFAULT_SORT;
            // The exposure reset happens only under default sort; any other sort, or a null
            // context, refreshes without resetting.
            if (currSortType == commentSortType) {
                CommentListAssemVM commentListAssemVM = this.viewModel;
                SearchTreeEntry searchEntry = commentListAssemVM.searchEntry;
                if (searchEntry != null) {
                    Reference reference = commentListAssemVM.fragmentRef;
                    // The fragment is null when the reference is missing or already cleared, and
                    // the lookup still runs with it.
                    Fragment fragment = reference != null ? (Fragment) reference.get() : null;
                    ICommentExposureAbility iCommentExposureAbility = AbilityLookup.find(fragment, searchEntry);
                    if (iCommentExposureAbility != null) {
                        iCommentExposureAbility.reset();
                    }
                }
            }
            // Refresh passes null request parameters, unlike load-more.
            this.viewModel.getPageLoader().refreshPage(continuation, null);
        }
    }

    @Override
    public final void onLoadMore(SuspendContinuation continuation, Object obj) {
        // The key object must be CommentRequestParams, or the cast fails.
        this.viewModel.getPageLoader().loadMorePage(continuation, (CommentRequestParams) obj);
    }
}
