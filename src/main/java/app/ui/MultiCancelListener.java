/*
 * Routes a dialog's cancel event to one of six handlers, chosen by an integer kind fixed at
 * construction. Each handler casts the stored target to the type it expects and passes the cancel
 * on to it. onCancel switches on kind and calls the matching static handler, passing itself so the
 * handler can read target. A kind outside 0 to 5 turns cancel into a no-op. A target of the wrong
 * type for its kind throws ClassCastException only when the dialog is actually cancelled.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.app.PushCameraBlurActivity;
import com.ss.android.ugc.aweme.favorites.business.comment.CommentCollectViewHolder;
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MultiCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Picks the handler that onCancel runs; final, so an instance keeps the same behaviour for its
     * whole life.
     */
    public final int kind;
    /**
     * Stored as Object because each kind casts it to a different type. It is not final, so a new
     * value changes what the next cancel reaches.
     */
    public Object target;

    /**
     * Kind 0 runs the holder's optional cancel callback; a null callback means the cancel does
     * nothing more.
     */
    public static final void onCancel$0(MultiCancelListener multiCancelListener, DialogInterface dialogInterface) {
        Function0<Unit> function0 = ((LoadingDialogHolder) multiCancelListener.target).cancelCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onCancel$1(MultiCancelListener multiCancelListener, DialogInterface dialogInterface) {
        ((PushCameraBlurActivity) multiCancelListener.target).finish();
    }

    public static final void onCancel$3(MultiCancelListener multiCancelListener, DialogInterface dialogInterface) {
        ((CommentMenuActions) multiCancelListener.target).onCancel();
    }

    public static final void onCancel$4(MultiCancelListener multiCancelListener, DialogInterface dialogInterface) {
        ((StickerBanner) multiCancelListener.target).handleCancel();
    }

    /**
     * Kind 5 passes the same dialog on to the cancel listener set in the builder's config, so that
     * listener receives the dialog being cancelled; if none is set, nothing happens.
     */
    public static final void onCancel$5(MultiCancelListener multiCancelListener, DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener cancelListener = ((CreativeLoadingDialogBuilder) multiCancelListener.target).getConfig().getCancelListener();
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    public MultiCancelListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                onCancel$0(this, dialogInterface);
                return;
            case 1:
                onCancel$1(this, dialogInterface);
                return;
            case 2:
                onCancel$2(this, dialogInterface);
                return;
            case 3:
                onCancel$3(this, dialogInterface);
                return;
            case 4:
                onCancel$4(this, dialogInterface);
                return;
            case 5:
                onCancel$5(this, dialogInterface);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 2 reads the holder's action-sheet listener at cancel time, so a listener assigned after
     * this object was built is still used; null skips the call.
     */
    public static final void onCancel$2(MultiCancelListener multiCancelListener, DialogInterface dialogInterface) {
        CommentMenuActions commentMenuActions = ((CommentCollectViewHolder) multiCancelListener.target).mCommentActionSheetClickListener;
        if (commentMenuActions != null) {
            commentMenuActions.onCancel();
        }
    }
}
