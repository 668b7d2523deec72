/*
 * Coroutine body that takes one emitted event, turns its data map into a BundleSkuDescriptorEvent
 * through GsonHolder7, and copies the descriptor and its availability onto the fragment's
 * BundlePanelVM. invoke builds a fresh instance through create, which binds the event, and then
 * runs invokeSuspend on it at once with Unit. Each event therefore gets its own object, and no
 * state carries over between calls.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelFragment;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelVM;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundleSkuDescriptorEvent;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.SkuDescriptor;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelFragment$onCreate$2", f = "BundlePanelFragment.kt", l = {}, m = "invokeSuspend")
public final class BundlePanelCreateCoroutine extends CoroutineLambda implements Function2 {
    // Set only by create on the copy it returns; invokeSuspend casts it to PdpEvent, so an object
    // of any other type throws ClassCastException.
    public Object event;
    public final BundlePanelFragment fragment;

    public BundlePanelCreateCoroutine(BundlePanelFragment bundlePanelFragment, CoroutineContinuation<? super BundlePanelCreateCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.fragment = bundlePanelFragment;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        BundlePanelCreateCoroutine cb = new BundlePanelCreateCoroutine(this.fragment, (CoroutineContinuation) continuation);
        cb.event = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) cb;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Begin and end trace markers bracket the work; the end marker is reached only when the
        // body finishes without throwing.
        TraceLogger.begin("BundlePanelFragment@e095.onCreate$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Map<String, Object> data = ((PdpEvent) this.event).getData();
        // An event with no data map leaves the view model untouched, and the body still returns
        // Unit.
        if (data != null) {
            BundlePanelFragment bundlePanelFragment = this.fragment;
            Gson gson = GsonHolder7.GSON;
            BundleSkuDescriptorEvent bundleSkuDescriptorEvent = (BundleSkuDescriptorEvent) GsonHolder7.fromMap(BundleSkuDescriptorEvent.class, data);
            SkuDescriptor skuDescriptor = bundleSkuDescriptorEvent.getSkuDescriptor();
            // The two fields are written together, so a descriptor is never stored without its
            // matching availability flag; a null descriptor keeps the previous pair as it was.
            if (skuDescriptor != null) {
                BundlePanelVM viewModel = bundlePanelFragment.getViewModel();
                boolean skuAvailable = bundleSkuDescriptorEvent.isSkuAvailable();
                viewModel.skuDescriptor = skuDescriptor;
                viewModel.skuAvailable = skuAvailable;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BundlePanelFragment@e095.onCreate$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
