/*
 * A one-shot suspend block that decides what happens to shop notes. If the captured view model's
 * keepShopNotes flag is set, it calls restoreShopNotes; otherwise it erases the "osp_shop_notes"
 * entry from the store returned by KevaHolder.getKeva(). create rebinds the same view model to a
 * new continuation, and invoke chains create and invokeSuspend with Unit as the resume value.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitActivity$initArguments$2$4", f = "OrderSubmitActivity.kt", l = {}, m = "invokeSuspend")
public final class ShopNotesCleanupLambda extends SuspendLambda implements Function2 {
    // Read without a null check in invokeSuspend, so it must be non-null.
    public final OrderSubmitAssemViewModel $assemVm;

    public ShopNotesCleanupLambda(OrderSubmitAssemViewModel orderSubmitAssemViewModel, Continuation<? super ShopNotesCleanupLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$assemVm = orderSubmitAssemViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ShopNotesCleanupLambda(this.$assemVm, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShopNotesCleanupLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OrderSubmitActivity@cf3d.initArguments$2$4");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before either branch, so neither restore nor
        // erase runs.
        ResultKt.throwOnFailure(result);
        OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.$assemVm;
        // The flag is read when the block runs, not when it is created, so its value at run time
        // picks the branch.
        if (orderSubmitAssemViewModel.keepShopNotes) {
            orderSubmitAssemViewModel.restoreShopNotes();
        } else {
            KevaHolder.getKeva().erase("osp_shop_notes");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OrderSubmitActivity@cf3d.initArguments$2$4");
        return unit;
    }
}
