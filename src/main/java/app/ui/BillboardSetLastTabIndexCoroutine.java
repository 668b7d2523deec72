/*
 * Coroutine body that saves the last chosen tab index to the persistent key-value store. Each
 * instance captures the view model and the index. create builds a fresh copy for a new run, and
 * invoke creates that copy and runs it at once with Unit. The body checks the resumed value, reads
 * the record store from the view model's provider, writes the index as an int and completes
 * without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel$setLastTabIndex$1", f = "BillboardGlobalViewModel.kt", l = {}, m = "invokeSuspend")
public final class BillboardSetLastTabIndexCoroutine extends SuspendLambda implements Function2 {
    public final BillboardGlobalViewModel viewModel;
    public final int tabIndex;

    public BillboardSetLastTabIndexCoroutine(BillboardGlobalViewModel billboardGlobalViewModel, int i, Continuation<? super BillboardSetLastTabIndexCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = billboardGlobalViewModel;
        this.tabIndex = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured view model and index into a new instance. The obj argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new BillboardSetLastTabIndexCoroutine(this.viewModel, this.tabIndex, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the new copy straight away. The body never suspends, so the caller gets Unit
        // directly.
        return ((BillboardSetLastTabIndexCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardGlobalViewModel@db34.setLastTabIndex$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, so nothing is written in that
        // case.
        ResultUtils.throwOnFailure(obj);
        BillboardRecordStore billboardRecordStore = this.viewModel.recordStoreProvider.recordStore;
        int i = this.tabIndex;
        // Null check on the store
        billboardRecordStore.getClass();
        // Writes under a fixed key, so each call replaces the previous index, for example 2 then 0
        // leaves 0. The store is used only for the check above.
        KevaHolder11.getKeva().storeInt("key_last_tab_index", i);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BillboardGlobalViewModel@db34.setLastTabIndex$1");
        return unit;
    }
}
