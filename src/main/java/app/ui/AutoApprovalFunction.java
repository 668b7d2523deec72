/*
 * Kotlin function object bound to a MultiLiveAsAnchorListDialogV2 that runs the auto-approval
 * button action. On the first call, while the stored preference is still false, it flips the
 * preference, shows a non-cancelable explanation dialog and reports a "show" event; on later calls
 * it goes straight to the dialog's settings handler.
 */
package app.ui;

import Y.DialogClickListener2;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoApprovalFunction extends FunctionReferenceBase implements Function0 {
    public AutoApprovalFunction(Object obj) {
        // The receiver passed in is kept by the base class as this.receiver and cast back to the
        // dialog in invoke.
        super(0, obj, MultiLiveAsAnchorListDialogV2.class, "onAutoApprovalBtnClicked", "onAutoApprovalBtnClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2 = (MultiLiveAsAnchorListDialogV2) this.receiver;
        // the explanation dialog is shown only the first time
        if (LiveUtilsKt.isFalse(AppSettings2.autoApprovalPref.get())) {
            // The flag is written before the dialog is shown, so leaving through "not now" still
            // counts as seen.
            AppSettings2.autoApprovalPref.set(Boolean.TRUE);
            AlertDialogBuilder alertDialog = new AlertDialogBuilder(multiLiveAsAnchorListDialogV2.getContext());
            // Not cancelable, so the user has to choose one of the two buttons.
            alertDialog.cancelable = false;
            alertDialog.setTitle(R.string.w5l);
            alertDialog.setMessage(R.string.w5i);
            alertDialog.setNegativeButton(R.string.w5k, NotNowDismissListener.INSTANCE);
            alertDialog.setPositiveButton(R.string.w5j, new DialogClickListener2(multiLiveAsAnchorListDialogV2, 49));
            ViewUtils5.showDialog(alertDialog.build());
            EligibleCountHolder.report("show", null, "connection_page");
        } else {
            multiLiveAsAnchorListDialogV2.onSettingsClicked();
        }
        // Unit is returned to meet the Function0 contract.
        return Unit.INSTANCE;
    }
}
