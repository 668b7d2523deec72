/*
 * Moves the refund cashier's UI to match one refund request state when posted to run. INIT and
 * LOADING only toggle the loading spinner of the button found under the container view by id.
 * ERROR and SUCCESS also re-enable cancelling on a hosting RefundCashierFragment and set the
 * assem's message. Both record the outcome in refundSuccessMap under the assem's refund page id.
 * ERROR also shows the error, and SUCCESS closes the fragment and reports the result link.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment;
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierAssem;
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class RefundStateRunnable implements Runnable {

    /**
     * The state chosen by the switch in applyState; message and localizedMessage are read only in
     * the ERROR branch.
     */
    public final RefundRequest state;
    public final UIAssem uiAssem;
    public final RefundCashierAssem cashierAssem;
    public final String message;
    public final String localizedMessage;

    public final void applyState() {
        switch (state) {
            // INIT clears the button's loading spinner, as do ERROR and SUCCESS; only LOADING
            // turns it on.
            case INIT: {
                View root0 = uiAssem.getContainerView();
                TuxButton btn0 = root0 != null ? (TuxButton) root0.findViewById(R.id.c08) : null;
                btn0.setLoading(false);
                break;
            }
            case LOADING: {
                View root1 = uiAssem.getContainerView();
                TuxButton btn1 = root1 != null ? (TuxButton) root1.findViewById(R.id.c08) : null;
                btn1.setLoading(true);
                break;
            }
            case ERROR: {
                Fragment hostFragment = FragmentUtils.getFragment(uiAssem);
                // Only a RefundCashierFragment host gets cancelling re-enabled; any other host
                // type is left as it is.
                if (hostFragment instanceof RefundCashierFragment) {
                    PipoCashierBaseFragment cashierFragment = (PipoCashierBaseFragment) hostFragment;
                    if (cashierFragment != null) {
                        cashierFragment.setCancelDisabled(false);
                    }
                }
                RefundCashierAssem assem = cashierAssem;
                String msg = message;
                // A null message is stored as an empty string with the flag false, whereas SUCCESS
                // stores an empty string with true.
                if (msg == null) {
                    msg = "";
                }
                assem.setMessage(msg, false);
                View root3 = uiAssem.getContainerView();
                TuxButton btn3 = root3 != null ? (TuxButton) root3.findViewById(R.id.c08) : null;
                btn3.setLoading(false);
                Fragment messageFragment = FragmentUtils.getFragment(uiAssem);
                // The labelled block lets the localized path skip the toast: with a host fragment
                // exactly one of navigate or toast runs, and without one neither runs.
                showMessage:
                {
                    if (messageFragment != null) {
                        String locMsg = localizedMessage;
                        String finalMsg = message;
                        boolean isLocalizedValid = StringUtils13.isNotEmpty(locMsg);
                        // The localized message goes through the payment path resolver only when
                        // it is non-empty and the pipo_ttls_enable_error_sdk setting, true by
                        // default, is on; otherwise control falls through to the toast.
                        if (isLocalizedValid) {
                            SettingsManager.getInstance().getClass();
                            if (SettingsManager.getBooleanValue("pipo_ttls_enable_error_sdk", true)) {
                                if (locMsg == null) {
                                    locMsg = "";
                                }
                                PaymentPathResolver.navigate(PaymentPathResolver.INSTANCE, messageFragment, locMsg);
                                break showMessage;
                            }
                        }
                        // The toast shows message when it has at least one character and a string
                        // resource otherwise, so an empty message with the setting off still
                        // toasts the resource text.
                        boolean holder1 = finalMsg != null && finalMsg.length() != 0;
                        String showingMsg = finalMsg;
                        if (!holder1) {
                            showingMsg = messageFragment.getString(R.string.mto);
                        }
                        ToastBuilder toastBuilder = new ToastBuilder(messageFragment);
                        toastBuilder.setText(showingMsg);
                        toastBuilder.show();
                    }
                }
                String str = RefundCashierFragment._pnsPageId;
                String pageId = cashierAssem.getRefundPageId();
                Boolean bool1 = Boolean.FALSE;
                // FALSE is recorded for this page id, replacing any earlier outcome under the same
                // key.
                RefundCashierFragment.refundSuccessMap.put(pageId, bool1);
                break;
            }
            case SUCCESS: {
                View root2 = uiAssem.getContainerView();
                TuxButton btn2 = root2 != null ? (TuxButton) root2.findViewById(R.id.c08) : null;
                btn2.setLoading(false);
                Fragment host = FragmentUtils.getFragment(uiAssem);
                if (host instanceof RefundCashierFragment) {
                    PipoCashierBaseFragment fragment = (PipoCashierBaseFragment) host;
                    if (fragment != null) {
                        fragment.setCancelDisabled(false);
                    }
                }
                RefundCashierAssem assem = cashierAssem;
                assem.setMessage("", true);
                // The host is fetched again and checked before closing with the "auto_close"
                // reason; a host that is not a RefundCashierFragment stays open.
                if (FragmentUtils.getFragment(uiAssem) instanceof RefundCashierFragment) {
                    Fragment frag4finish = FragmentUtils.getFragment(uiAssem);
                    PipoCashierBaseFragment closingFragment = frag4finish instanceof RefundCashierFragment ? (PipoCashierBaseFragment) frag4finish : null;

                    if (closingFragment != null) {
                        closingFragment.close("auto_close");
                    }
                }
                // The result is reported with code 0 only when the refund result carries a link
                // with a non-null url.
                RefundResultLink link = cashierAssem.getRefundResult().link;
                if (link != null) {
                    String url = link.url;
                    if (url != null) {
                        RefundResultReporter.reportRefundResult(0, url, null, null);
                    }
                }
                String str = RefundCashierFragment._pnsPageId;
                String pageId = cashierAssem.getRefundPageId();
                Boolean bool = Boolean.TRUE;
                // TRUE marks this refund page id as succeeded.
                RefundCashierFragment.refundSuccessMap.put(pageId, bool);
                break;
            }
            default:
                // Any other enum constant ends in NoBranchMatchedException.
                throw new NoBranchMatchedException();
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("RefundCashierAssem@d6e8.initSubscribe$9$1");
        try {
            applyState();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("RefundCashierAssem@d6e8.initSubscribe$9$1");
    }

    public RefundStateRunnable(RefundRequest refundState, UIAssem assem, RefundCashierAssem refundAssem, String errorMessage, String errorLocalizedMessage) {
        state = refundState;
        uiAssem = assem;
        cashierAssem = refundAssem;
        message = errorMessage;
        localizedMessage = errorLocalizedMessage;
    }
}
