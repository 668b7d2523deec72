/*
 * Callable reference that hands a BroadcastDialogPage to the GiftLimitSettingDialog held as
 * receiver. DISMISS is tested before the switch and closes the dialog. Of the other pages, only
 * GIFT_REMINDER has an effect: the dialog's giftReminderFragment is swapped into the container,
 * and any other page returns Unit without doing anything.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.giftlimitnotification.GiftLimitSettingDialog;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftLimitPageSwitcher extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Fragment fragment;
        BroadcastDialogPage broadcastDialogPage = (BroadcastDialogPage) obj;
        GiftLimitSettingDialog giftLimitSettingDialog = (GiftLimitSettingDialog) this.receiver;
        // If the receiver is null, this throws NullPointerException before the page is inspected.
        giftLimitSettingDialog.getClass();
        if (broadcastDialogPage == BroadcastDialogPage.DISMISS) {
            giftLimitSettingDialog.dismiss();
        } else {
            switch (broadcastDialogPage) {
                case GIFT_REMINDER:
                    fragment = giftLimitSettingDialog.giftReminderFragment;
                    // The fragment comes from a plain field, so while it is still null no
                    // transaction is made and the page stays unchanged.
                    if (fragment != null) {
                        FragmentTransaction3 transaction = giftLimitSettingDialog.getChildFragmentManager().beginTransaction();
                        // goNextPage chooses between two enter/exit animation pairs, the same
                        // pairs used for this kind of page swap elsewhere.
                        if (broadcastDialogPage.getGoNextPage()) {
                            transaction.setCustomAnimations(R.anim.hh, R.anim.he);
                        } else {
                            transaction.setCustomAnimations(R.anim.hd, R.anim.hi);
                        }
                        transaction.replace(R.id.iip, fragment, (String) null);
                        transaction.commit();
                    }
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes arity 1, the dialog as receiver, the owner class, and the name and signature of
     * switchPage.
     */
    public GiftLimitPageSwitcher(Object obj) {
        super(1, obj, GiftLimitSettingDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }
}
