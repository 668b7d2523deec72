/*
 * Turns page-loading callbacks into updates on a comment power list assem. Every callback clears
 * isAlreadyPreLoading. The view model's loaded flag is set true after a refresh and false after a
 * next page. Errors go to showError, flagged true for a refresh and false for a next page. A
 * successful refresh also posts list work, clears the graphic-detail state, adds a layout listener
 * and opens the compliance detail.
 */
package app.ui;

import Y.RefreshPostRunnable;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.lemon.comment.ui.CommentPowerListAssem;

public final class CommonPowerPageListener extends PageStateDispatcher {
    public final CommentPowerListAssem assem;
    public final CommentRecyclerView recyclerView;

    @Override
    public final void onNextLoaded(boolean z) {
        this.assem.isAlreadyPreLoading = false;
        this.assem.getCommentListVM().setLoaded(false);
    }

    @Override
    public final void onRefreshError(Exception e) {
        this.assem.isAlreadyPreLoading = false;
        // Graphic-detail state is cleared before the error is shown, as on a successful refresh.
        this.assem.clearForGraphicDetail();
        this.assem.getCommentListVM().showError(e, true, this.assem.getListView());
    }

    @Override
    public final void onNextError(Exception exc) {
        this.assem.isAlreadyPreLoading = false;
        this.assem.getCommentListVM().showError(exc, false, this.assem.getListView());
    }

    @Override
    public final void onRefreshLoaded(boolean z) {
        this.assem.isAlreadyPreLoading = false;
        // The runnable is posted to the list view, so it runs after the current layout pass, not
        // inline.
        HandlerHook.viewPost(this.assem.getListView(), new RefreshPostRunnable(this.assem, recyclerView, 9));
        this.assem.clearForGraphicDetail();
        this.assem.getCommentListVM().setLoaded(true);
        // The text is built but its result is discarded.
        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("CommonOnPowerPageListener onRefreshSuccess  ")
                .append(this.assem.getContentModel().dataSource.describe()));
        CommentPowerListAssem assemVar = this.assem;
        // Each successful refresh adds another layout change listener to the list view.
        assemVar.getListView().addOnLayoutChangeListener(new MultiLayoutChangeListener2(assemVar, 0));
        IComplianceBusinessService commentComplianceService = ComplianceServiceProvider.getComplianceBusinessService();
        Fragment fragmentHost = FragmentUtils2.getFragment(this.assem);
        CommentTopSource topSource = this.assem.getSourceData();
        // The aweme stays null when the source data or its common model is missing, and
        // openComplianceDetail still receives it.
        Aweme aweme = null;
        if (topSource != null) {
            CommentTopCommonModel commonModel = topSource.getCommonModel();
            if (commonModel != null) {
                aweme = commonModel.getAweme();
            }
        }
        commentComplianceService.openComplianceDetail(fragmentHost, aweme);
    }

    public CommonPowerPageListener(CommentPowerListAssem aVar, CommentRecyclerView dVar) {
        this.assem = aVar;
        this.recyclerView = dVar;
    }
}
