/*
 * Sends a follow-and-claim voucher request and leaves its outcome to an observer. invokeSuspend
 * gathers the voucher type ID, plus the user task ID and room ID from the voucher's interactive
 * task; each becomes null when any link in its chain is null. It adds the enter type derived from
 * the host view model's enter parameter and passes the request to followAndClaimVoucher. The
 * returned value is given a SeaVoucherClaimObserver built from the same host, context, request
 * type and voucher. The body then returns Unit without reading a result.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.InteractiveUserTask;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.VoucherInteractiveInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FollowAndClaimVoucherRequest;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.promotion.PdpPromotionMgr$followAndClaimCoupon$1", f = "PdpPromotionMgr.kt", l = {}, m = "invokeSuspend")
public final class PdpFollowAndClaimCouponCoroutine extends _0mlP implements Function2 {
    public final Voucher voucher;
    public final PdpPromotionHost promotionHost;
    public final Context context;
    // Passed unchanged to the observer and not read otherwise in this class.
    public final int requestType;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made per call through create, then its body runs with Unit.
        return ((PdpFollowAndClaimCouponCoroutine) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str2;
        VoucherInteractiveInfo interactiveInfo3;
        InteractiveUserTask taskInfo2;
        String userTaskId;
        IPdpStarter.PdpEnterParam pdpEnterParam;
        TraceLogger.begin("PdpPromotionMgr@d436.followAndClaimCoupon$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        ClaimVoucherApi claimVoucherApi = VoucherApi2.INSTANCE;
        Voucher voucher = this.voucher;
        String roomId = null;
        // A null voucher is tolerated throughout. The type, task and room IDs all become null, and
        // the request is still sent.
        str2 = voucher != null ? voucher.getVoucherTypeID() : null;
        Voucher voucher2 = this.voucher;
        if (voucher2 != null && (interactiveInfo3 = voucher2.getInteractiveInfo()) != null
                && (taskInfo2 = interactiveInfo3.getTaskInfo()) != null) {
            userTaskId = taskInfo2.getUserTaskId();
        } else {
            userTaskId = null;
        }
        Voucher voucher3 = this.voucher;
        if (voucher3 != null) {
            VoucherInteractiveInfo interactiveInfo4 = voucher3.getInteractiveInfo();
            if (interactiveInfo4 != null) {
                InteractiveUserTask taskInfo3 = interactiveInfo4.getTaskInfo();
                if (taskInfo3 != null) {
                    roomId = taskInfo3.getRoomId();
                }
            }
        }
        IPdpStarter.INSTANCE.getClass();
        // The enter parameter is read at the moment the body runs, not when the coroutine is
        // built.
        pdpEnterParam = this.promotionHost.viewModel.enterParam;
        // Arguments go in the order type ID, user task ID, null, room ID, enter type, null, null,
        // so no instance key is sent.
        claimVoucherApi.followAndClaimVoucher(new FollowAndClaimVoucherRequest(str2, userTaskId, null, roomId, _0mi6.LJ(PdpEnterParamHelper.getEnterType(pdpEnterParam)), null, null)).LIZJ(new SeaVoucherClaimObserver(this.promotionHost, this.context, this.requestType, this.voucher));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PdpPromotionMgr@d436.followAndClaimCoupon$1");
        return unit;
    }

    public PdpFollowAndClaimCouponCoroutine(Voucher voucher, PdpPromotionHost pdpPromotionHost, Context context, int i, _03KS<? super PdpFollowAndClaimCouponCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.voucher = voucher;
        this.promotionHost = pdpPromotionHost;
        this.context = context;
        this.requestType = i;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Rebuilds the coroutine with the same voucher, host, context and request type, bound to
        // the new continuation.
        return (_03KS<Unit>) (_03KS) new PdpFollowAndClaimCouponCoroutine(this.voucher, this.promotionHost, this.context, this.requestType, (_03KS) continuation);
    }
}
