/*
 * Function object bound to a LiveAdminSettingDialog; when invoked with a BroadcastDialogPage, it
 * swaps the dialog's content fragment for that page's fragment. The receiver passed to the
 * constructor must be that dialog, because invoke casts it. The dialog's pageFactory builds the
 * fragment, the page's goNextPage flag picks one of two animation pairs, and a child transaction
 * places the result in container R.id.aag.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingDialog;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdminSettingPageSwitcher extends FunctionReferenceBase implements Function1 {
    public AdminSettingPageSwitcher(Object obj) {
        super(1, obj, LiveAdminSettingDialog.class, "switchPage",
                "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastDialogPage page = (BroadcastDialogPage) obj;
        LiveAdminSettingDialog liveAdminSettingDialog = (LiveAdminSettingDialog) this.receiver;
        // Returns early when the dialog is not added or has no host, because
        // getChildFragmentManager throws on a fragment that is not attached.
        if (!liveAdminSettingDialog.isAdded() || liveAdminSettingDialog.getHost() == null) {
            return Unit.INSTANCE;
        }
        AdminPageFactory adminPageFactory = liveAdminSettingDialog.pageFactory;
        // A null factory, or a page the factory has no fragment for, leaves the current page
        // unchanged and commits nothing.
        if (adminPageFactory != null) {
            Fragment createFragment = adminPageFactory.createFragment(page);
            if (createFragment != null) {
                FragmentTransaction transaction = liveAdminSettingDialog.getChildFragmentManager().beginTransaction();
                if (page.getGoNextPage()) {
                    transaction.setCustomAnimations(R.anim.hh, R.anim.he);
                } else {
                    transaction.setCustomAnimations(R.anim.hd, R.anim.hi);
                }
                transaction.replace(R.id.aag, createFragment, null);
                transaction.commit();
            }
        }
        return Unit.INSTANCE;
    }
}
