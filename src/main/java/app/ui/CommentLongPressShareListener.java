/*
 * Share callback tied to a comment long-press fragment. It allows every share package, and on
 * cancel or on contact selection it dismisses the long-press panel through the fragment's context.
 * Every other share event is received and ignored.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;

public final class CommentLongPressShareListener
        implements ShareCallback {
    public final CommentLongPressFragment fragment;

    public CommentLongPressShareListener(CommentLongPressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelShow(HashMap<String, String> params) {
    }

    @Override
    public void onPanelClose(HashMap<String, String> params) {
    }

    @Override
    public void onPanelAction(HashMap<String, String> params) {
    }

    @Override
    public boolean isShareAllowed(SharePackage sharePackage) {
        // No check is made on the package: every share is allowed.
        return true;
    }

    /**
     * Cancelling closes the long-press panel whenever the fragment can still supply a context.
     */
    @Override
    public void onCancel() {
        Context context = this.fragment.getContext();
        // With a null context nothing is dismissed, and the method returns quietly.
        if (context != null) {
            String pageId = CommentLongPressFragment._pnsPageId;
            LongPressPanelHelper.dismissLongPressPanel(context);
        }

    }

    /**
     * Unlike onContactsSelected, picking contacts leaves the long-press panel open.
     */
    @Override
    public void onContactsPicked(SharePackage sharePackage) {
    }

    /**
     * Selecting contacts closes the long-press panel the same way onCancel does, and again only
     * when a context is available.
     */
    @Override
    public void onContactsSelected(SharePackage sharePackage) {
        Context context = this.fragment.getContext();
        if (context != null) {
            String pageId = CommentLongPressFragment._pnsPageId;
            LongPressPanelHelper.dismissLongPressPanel(context);
        }
    }

    @Override
    public void onDialogDismiss(Dialog dialog, SharePackage sharePackage) {
    }

    @Override
    public void onDialogShare(Dialog dialog, SharePackage sharePackage) {
    }

    @Override
    public void onShareFinish(SharePackage sharePackage) {
    }

    @Override
    public void onSharePrepare(SharePackage sharePackage) {
    }

    @Override
    public void onShareSuccess(SharePackage sharePackage) {
    }

    @Override
    public void onShareTarget(SharePackage sharePackage, String target) {
    }
}
