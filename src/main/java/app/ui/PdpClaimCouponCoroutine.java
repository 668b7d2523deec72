/*
 * Turns a voucher claim response into UI feedback and a claim report on the action host. invoke
 * builds a fresh copy through create and runs invokeSuspend. That method treats response code 0 as
 * success and any other code as failure. Success shows the next pop-up or a tick toast, reports a
 * true result when the voucher has a non-empty ID, then refreshes the view model. Failure shows an
 * error toast and reports a false result without refreshing. The three captured fields are the
 * only state the body reads.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherResponse;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.InstanceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButtonExtraInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.action.PdpActionMgr$handleClaimCoupon$1$1", f = "PdpActionMgr.kt", l = {}, m = "invokeSuspend")
public final class PdpClaimCouponCoroutine extends _0mlP implements Function2 {
    // Claim result: its code picks the branch, and when its data is null no voucher IDs are
    // reported.
    public final ClaimVoucherResponse response;
    // Supplies nextPopUp, which is read only on the success branch.
    public final PopUpButtonExtraInfo extraInfo;
    public final PdpActionHost actionHost;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PdpClaimCouponCoroutine) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Voucher voucher;
        InstanceInfo firstOrNull;
        InstanceInfo firstOrNull2;
        TraceLogger.begin("PdpActionMgr@877f.handleClaimCoupon$1$1");
        _07td.LJFF();
        // Checks the incoming result before anything else, so no UI work runs on a failed resume.
        ResultUtils.throwOnFailure(obj);
        ClaimVoucherResponseData data = this.response.data;
        // Shared by both branches: it stays null unless the voucher has a non-empty instance list,
        // and only the first entry's key is used.
        String str = null;
        if (data != null) {
            voucher = data.getVoucher();
        } else {
            voucher = null;
        }
        // Only code 0 counts as success; for example code 1 or -1 takes the error branch below.
        if (this.response.code == 0) {
            BasicPopUp basicPopUp = this.extraInfo.nextPopUp;
            if (basicPopUp != null) {
                // The same pop-up object goes both to the host and to the pop-up controller.
                this.actionHost.showNextPopUp(basicPopUp);
                this.actionHost.viewModel.popUpController.showPopUp(this.extraInfo.nextPopUp, null, null);
            } else {
                this.actionHost.viewModel.popUpController.showToast(R.raw.icon_tick_circle_fill, _0mi6.LJ(R.string.hjx));
            }
            if (voucher != null) {
                String voucherID = voucher.getVoucherID();
                // A null or empty voucher ID skips the report but still reaches the refresh. For
                // example, code 0 with an empty ID gives a tick toast and a refresh but no notify.
                if (voucherID != null && StringParser.isNotEmpty(voucherID)) {
                    PdpActionHost pdpActionHost = this.actionHost;
                    String voucherTypeID = voucher.getVoucherTypeID();
                    List<InstanceInfo> instanceInfoList = voucher.getInstanceInfoList();
                    if (!(instanceInfoList == null || (firstOrNull2 = ListUtils17.firstOrNull(instanceInfoList)) == null)) {
                        str = firstOrNull2.getInstanceKey();
                    }
                    pdpActionHost.notifyClaimResult(voucherTypeID, str, true);
                }
            }
            // Runs on every success, whether or not a claim result was reported.
            this.actionHost.viewModel.refresh();
        } else {
            // The failure path does no voucher-ID check and no refresh. With null data, both IDs
            // passed on are null.
            this.actionHost.viewModel.popUpController.showToast(R.raw.icon_exclamation_mark_circle_fill, _0mi6.LJ(R.string.hjz));
            PdpActionHost pdpActionHost2 = this.actionHost;
            String voucherTypeID2;
            if (voucher != null) {
                voucherTypeID2 = voucher.getVoucherTypeID();
                List<InstanceInfo> instanceInfoList2 = voucher.getInstanceInfoList();
                if (!(instanceInfoList2 == null || (firstOrNull = ListUtils17.firstOrNull(instanceInfoList2)) == null)) {
                    str = firstOrNull.getInstanceKey();
                }
            } else {
                voucherTypeID2 = null;
            }
            pdpActionHost2.notifyClaimResult(voucherTypeID2, str, false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PdpActionMgr@877f.handleClaimCoupon$1$1");
        return unit;
    }

    public PdpClaimCouponCoroutine(ClaimVoucherResponse claimVoucherResponse, PopUpButtonExtraInfo popUpButtonExtraInfo, PdpActionHost pdpActionHost, _03KS<? super PdpClaimCouponCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.response = claimVoucherResponse;
        this.extraInfo = popUpButtonExtraInfo;
        this.actionHost = pdpActionHost;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies the captured fields into a new instance bound to the given continuation.
        return (_03KS<Unit>) (_03KS) new PdpClaimCouponCoroutine(this.response, this.extraInfo, this.actionHost, (_03KS) continuation);
    }
}
