/*
 * Function object bound to a LiveBroadcastEndAdminSettingDialog; when invoked with a
 * BroadcastDialogPage, it replaces the fragment in container R.id.aag with the one the dialog
 * supplies for that page. The fragments come from the dialog's own getPageFragment rather than
 * from a separate factory. The goNextPage flag chooses between two pairs of enter and exit
 * animations.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.adminsetting.LiveBroadcastEndAdminSettingDialog;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BroadcastEndPageSwitcher extends FunctionReferenceBase implements Function1 {
    public BroadcastEndPageSwitcher(Object obj) {
        super(1, obj, LiveBroadcastEndAdminSettingDialog.class, "switchPage",
                "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastDialogPage page = (BroadcastDialogPage) obj;
        LiveBroadcastEndAdminSettingDialog liveBroadcastEndAdminSettingDialog = (LiveBroadcastEndAdminSettingDialog) this.receiver;
        // Skips the switch when the dialog is detached, because its child fragment manager cannot
        // be used without a host.
        if (!liveBroadcastEndAdminSettingDialog.isAdded() || liveBroadcastEndAdminSettingDialog.getHost() == null) {
            return Unit.INSTANCE;
        }
        Fragment fragment = liveBroadcastEndAdminSettingDialog.getPageFragment(page);
        // A null fragment means the page has nothing to show, so no transaction is begun or
        // committed.
        if (fragment != null) {
            FragmentTransaction transaction = liveBroadcastEndAdminSettingDialog.getChildFragmentManager().beginTransaction();
            if (page.getGoNextPage()) {
                transaction.setCustomAnimations(R.anim.hh, R.anim.he);
            } else {
                transaction.setCustomAnimations(R.anim.hd, R.anim.hi);
            }
            transaction.replace(R.id.aag, fragment, null);
            transaction.commit();
        }
        return Unit.INSTANCE;
    }
}
