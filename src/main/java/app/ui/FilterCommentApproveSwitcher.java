/*
 * Callable reference that forwards a BroadcastDialogPage to the LiveFilterCommentApproveDialog
 * held as receiver and switches that dialog's child page. FILTER_SETTING and FILTER_APPROVE each
 * pick a fragment and swap it into the container with an animation pair, DISMISS closes the
 * dialog, and any other page does nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentApproveDialog;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterCommentApproveSwitcher extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Fragment fragment;
        BroadcastDialogPage broadcastDialogPage = (BroadcastDialogPage) obj;
        LiveFilterCommentApproveDialog liveFilterCommentApproveDialog = (LiveFilterCommentApproveDialog) this.receiver;
        // If the receiver is null, getClass() throws NullPointerException here, before anything
        // else runs.
        liveFilterCommentApproveDialog.getClass();
        switch (broadcastDialogPage) {
            case FILTER_SETTING:
                fragment = (Fragment) liveFilterCommentApproveDialog.filterSettingFragment.getValue();
                break;
            case FILTER_APPROVE:
                fragment = (Fragment) liveFilterCommentApproveDialog.pageFragment.getValue();
                break;
            // DISMISS returns straight away, so no transaction is started for it.
            case DISMISS:
                liveFilterCommentApproveDialog.dismiss();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
        // A null fragment from either getValue() call skips the swap quietly.
        if (fragment != null) {
            FragmentTransaction3 transaction = liveFilterCommentApproveDialog.getChildFragmentManager().beginTransaction();
            // The page's goNextPage flag picks one of two enter/exit animation pairs.
            if (broadcastDialogPage.getGoNextPage()) {
                transaction.setCustomAnimations(R.anim.hh, R.anim.he);
            } else {
                transaction.setCustomAnimations(R.anim.hd, R.anim.hi);
            }
            transaction.replace(R.id.efv, fragment, (String) null);
            transaction.commit();
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers arity 1 with the dialog as receiver, together with the owner class and the name
     * and JVM signature of switchPage.
     */
    public FilterCommentApproveSwitcher(Object obj) {
        super(1, obj, LiveFilterCommentApproveDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }
}
