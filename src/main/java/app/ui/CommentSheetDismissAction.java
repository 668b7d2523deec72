/*
 * No-argument callback that may hide a sheet dialog and then collapses the presenter's view
 * holder, returning Unit. The dialog is hidden only when shouldDismiss was true at construction
 * and the shared BooleanHolder is still set. The holder is then always cleared, so any later
 * invocation that shares it will not hide the dialog again. Last, if the presenter's fragment
 * implements CommentViewHolderCallback, the presenter's viewHolder is marked not expanded.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentSheetDismissAction extends LambdaBase implements Function0 {
    public final CommentActionResult actionResult;
    public final BooleanHolder flag;
    public final CommentListPresenter sheetHost;
    public final boolean shouldDismiss;

    public CommentSheetDismissAction(boolean z, BooleanHolder booleanHolder, CommentActionResult commentActionResult, CommentListPresenter commentListPresenter) {
        super(0);
        this.shouldDismiss = z;
        this.flag = booleanHolder;
        this.actionResult = commentActionResult;
        this.sheetHost = commentListPresenter;
    }

    @Override
    public final Object invoke() {
        if (this.shouldDismiss && this.flag.element) {
            String str = TuxSheet._pnsPageId;
            SheetHelper.hideSheetDialog(this.actionResult.getSheetDialog());
        }
        // Cleared even when nothing was hidden, so the flag reads false after any invocation.
        this.flag.element = false;
        Fragment fragment = this.sheetHost.getFragment();
        // A fragment that does not implement the callback, or a null fragment, skips the collapse
        // step.
        if (fragment instanceof CommentViewHolderCallback) {
            CommentViewHolderCallback asCommentViewHolderCallback = (CommentViewHolderCallback) fragment;
            if (asCommentViewHolderCallback != null) {
                asCommentViewHolderCallback.setHolderExpanded(this.sheetHost.viewHolder, false);
            }
        }
        return Unit.INSTANCE;
    }
}
