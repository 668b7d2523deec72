/*
 * Applies a coupon-claimed event to the voucher state of an order submit view model. create builds
 * a fresh instance holding the same view model and event for a new continuation, and invoke runs
 * invokeSuspend on that instance with Unit. invokeSuspend does nothing unless the event carries
 * both a voucher list and a voucher type. It then records an activity selection and either
 * rewrites stored vouchers or asks for an order refresh, depending on two change flags, and on
 * every such path it finishes by clearing userSelectionText.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.ActivityUserSelection;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimedEvent;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponUpdateInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel$onEvent$3", f = "OrderSubmitAssemViewModel.kt", l = {}, m = "invokeSuspend")
public final class CouponClaimedHandler extends _0mlP implements Function2 {

    public final OrderSubmitAssemViewModel viewModel;
    public final CouponClaimedEvent event;

    public CouponClaimedHandler(
            OrderSubmitAssemViewModel viewModel,
            CouponClaimedEvent event,
            _03KS<? super CouponClaimedHandler> continuation
    ) {
        this.viewModel = viewModel;
        this.event = event;
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object receiver, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new CouponClaimedHandler(viewModel, event, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((a) (Object) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.onEvent$3");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);
        VoucherState voucherState = viewModel.voucherState;
        CouponClaimedEvent event = this.event;
        List<VoucherInfoNew> voucherIds = event.voucherIds;
        // When either value is null the method only closes the trace and returns Unit, leaving
        // voucherState untouched, including userSelectionText.
        if (voucherIds != null && event.voucherType != null) {
            int voucherType = event.voucherType.intValue();
            ActivityUserSelection activityUserSelection = event.activityUserSelection;
            boolean voucherChanged = false;
            CouponUpdateInfo couponUpdateInfo = event.couponUpdateInfo;
            // A missing couponUpdateInfo or a null flag counts as false, so an event without
            // update info reaches the final else and only clears userSelectionText.
            if (couponUpdateInfo != null) {
                Boolean changed = couponUpdateInfo.voucherChanged;
                if (changed != null) {
                    voucherChanged = changed.booleanValue();
                }
            }
            CouponUpdateInfo couponUpdateInfo2 = event.couponUpdateInfo;
            boolean activityChanged = false;
            if (couponUpdateInfo2 != null) {
                Boolean changed = couponUpdateInfo2.activityChanged;
                if (changed != null) {
                    activityChanged = changed.booleanValue();
                }
            }
            // The selection is stored before the voucher branch, so it is kept even when
            // voucherChanged also holds and the refresh below is skipped.
            if (activityChanged) {
                voucherState.userSelectionFlag = true;
                voucherState.activityUserSelection = activityUserSelection;
            }
            if (voucherChanged) {
                voucherState.voucherChanged = true;
                voucherState.viewModel.setState(ConstantHolder.get(126));
                // Types 1 and 3 both rewrite the flat vouchers list through VoucherListUpdate,
                // differing only in the number passed with it. Type 2 rewrites vouchersByShop
                // through ShopVoucherUpdate, and any other type just clears the text. For example,
                // type 5 with voucherChanged true sets voucherChanged and calls setState but
                // updates no list.
                if (voucherType != 1) {
                    if (voucherType != 2) {
                        if (voucherType != 3) {
                            voucherState.userSelectionText = null;
                        } else {
                            List<VoucherInfoNew> vouchers = voucherState.vouchers;
                            SyncUtils.runSynchronized(new VoucherListUpdate(voucherIds, voucherState, 71), vouchers);
                            voucherState.userSelectionText = null;
                        }
                    } else {
                        String selectionText = voucherState.userSelectionText;
                        // With no stored selection text ShopVoucherUpdate is not run, so the
                        // per-shop map keeps its contents.
                        if (selectionText != null) {
                            HashMap<String, List<VoucherInfoNew>> vouchersByShop = voucherState.vouchersByShop;
                            SyncUtils.runSynchronized(new ShopVoucherUpdate(selectionText, voucherIds, voucherState, 4), vouchersByShop);
                        }
                        voucherState.userSelectionText = null;
                    }
                } else {
                    List<VoucherInfoNew> vouchers2 = voucherState.vouchers;
                    SyncUtils.runSynchronized(new VoucherListUpdate(voucherIds, voucherState, 70), vouchers2);
                    voucherState.userSelectionText = null;
                }
            } else {
                // Reached only when vouchers did not change. An activity change then triggers an
                // order refresh tagged with a SELECT_VOUCHER ChangeInfo, while an event with
                // neither flag set only clears the text.
                if (activityChanged) {
                    OrderSubmitAssemViewModel.refreshOrderInfo(
                            voucherState.viewModel,
                            false,
                            false,
                            null,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            new ChangeInfo(ChangeType.SELECT_VOUCHER.getValue(), null, null, null),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            4186111
                    );
                }
                voucherState.userSelectionText = null;
            }
        }
        Unit result2 = Unit.INSTANCE;
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.onEvent$3");
        return result2;
    }
}
