/*
 * Function object bound to a BasePreviewSettingDialog; when invoked with a BroadcastDialogPage, it
 * replaces the content of container R.id.i4p with the dialog's fragment for that page. The page's
 * goNextPage flag chooses one of two animation pairs. There is no host check, so the dialog must
 * be attached when this is invoked.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingDialog;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewSettingPageSwitcher extends FunctionReferenceBase implements Function1 {
    public PreviewSettingPageSwitcher(Object obj) {
        super(1, obj, BasePreviewSettingDialog.class, "switchPage",
                "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastDialogPage page = (BroadcastDialogPage) obj;
        BasePreviewSettingDialog basePreviewSettingDialog = (BasePreviewSettingDialog) this.receiver;
        // The transaction is begun before the fragment lookup. When getPageFragment returns null,
        // the transaction is never committed and the screen does not change.
        FragmentTransaction transaction = basePreviewSettingDialog.getChildFragmentManager().beginTransaction();
        if (page.getGoNextPage()) {
            transaction.setCustomAnimations(R.anim.hh, R.anim.he);
        } else {
            transaction.setCustomAnimations(R.anim.hd, R.anim.hi);
        }
        Fragment pageFragment = basePreviewSettingDialog.getPageFragment(page);
        if (pageFragment != null) {
            transaction.replace(R.id.i4p, pageFragment, null);
            transaction.commit();
        }
        return Unit.INSTANCE;
    }
}
