/*
 * Reacts to a dialog dismissal with one of two actions picked by the dispatch type. Type 0
 * forwards the dismissed dialog to another dismiss listener held as the target, and type 1
 * refreshes the comment list data of a bulletin cell.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell;

/**
 * Dialog dismiss listener whose behaviour is selected by the dispatch type.
 */
public class DismissListener18  implements DialogInterface.OnDismissListener {

    public DismissListener18(Object target, int dispatchType) {
        this.dispatchType = dispatchType;
        this.target = target;
    }

    public final int dispatchType;
    public Object target;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.dispatchType) {
               case 0:
                   onDismiss$0(this, dialog);
                   break;
               case 1:
                   onDismiss$1(this, dialog);
                   break;
           }
    }

    public static final void onDismiss$0(DismissListener18 OnDismissListener$0, DialogInterface it) {
        ((DialogInterface.OnDismissListener) OnDismissListener$0.target).onDismiss(it);
    }

    /**
     * The refresh goes through the cell's comment list view model, its data manager and its
     * operator, and each of them must be non-null when the dialog closes.
     */
    public static final void onDismiss$1(DismissListener18 OnDismissListener$1, DialogInterface dialog) {
        ((BulletinBaseCell) OnDismissListener$1.target).getCommentListViewModel().dataManager.getOperator().refresh();
    }
}
