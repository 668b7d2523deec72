/*
 * Function object bound to a LiveFastAddBlockKeywordsDialog; when invoked with a
 * BroadcastDialogPage, it shows one of the dialog's two fragments, obtained through getValue(), in
 * container R.id.efv. FastAddPageSwitchMap turns the page into case 1, which selects
 * fastAddKeywordsFragment, or case 2, which selects blockKeywordsFragment. Any other page returns
 * without starting a transaction. There is no host check here, so the dialog must be attached
 * whenever a mapped page is passed in.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.adminsetting.fastaddblockwords.LiveFastAddBlockKeywordsDialog;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FastAddBlockPageSwitcher extends FunctionReferenceBase implements Function1 {
    public FastAddBlockPageSwitcher(Object obj) {
        super(1, obj, LiveFastAddBlockKeywordsDialog.class, "switchPage",
                "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment;
        BroadcastDialogPage page = (BroadcastDialogPage) obj;
        LiveFastAddBlockKeywordsDialog liveFastAddBlockKeywordsDialog = (LiveFastAddBlockKeywordsDialog) this.receiver;
        // Example: FAST_ADD_BLOCK_KEYWORDS reads 1 from the table and picks
        // fastAddKeywordsFragment. A page that is not in the table reads 0 and reaches the early
        // return.
        int i = FastAddPageSwitchMap.$SwitchMap$app$ui$BroadcastDialogPage[page.ordinal()];
        if (i != 1) {
            if (i != 2) {
                return Unit.INSTANCE;
            }
            fragment = (Fragment) liveFastAddBlockKeywordsDialog.blockKeywordsFragment.getValue();
        } else {
            fragment = (Fragment) liveFastAddBlockKeywordsDialog.fastAddKeywordsFragment.getValue();
        }
        if (fragment != null) {
            FragmentTransaction transaction = liveFastAddBlockKeywordsDialog.getChildFragmentManager().beginTransaction();
            // goNextPage selects one of two animation pairs, the same pairs the other page
            // switchers use.
            if (page.getGoNextPage()) {
                transaction.setCustomAnimations(R.anim.hh, R.anim.he);
            } else {
                transaction.setCustomAnimations(R.anim.hd, R.anim.hi);
            }
            transaction.replace(R.id.efv, fragment, null);
            transaction.commit();
        }
        return Unit.INSTANCE;
    }
}
