/*
 * Coroutine body that starts loading a purchase panel. It launches a GetPurchasePanelCoroutine for
 * the stored panel key and listener in the view model's scope and returns without waiting. invoke
 * builds a fresh copy through create and runs its body at once.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.purchasepanel.viewmodel.PurchasePanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.purchasepanel.PurchasePanelKt$PurchasePanel$1$1", f = "PurchasePanel.kt", l = {}, m = "invokeSuspend")
public final class PurchasePanelLauncher extends CoroutineLambda implements Function2 {

    public final String panelKey;

    public final PurchaseListener2 listener;

    public final PurchasePanelViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.e("PurchasePanelKt@6fd6.PurchasePanel$1$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        PurchasePanelViewModel model = this.viewModel;
        String str = this.panelKey;
        PurchaseListener2 co = this.listener;
        model.getClass();
        // Launched in viewModelScope, so the panel request outlives this short body and is
        // cancelled when the view model is cleared.
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(model), null, null, new GetPurchasePanelCoroutine(model, str, co, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.r("PurchasePanelKt@6fd6.PurchasePanel$1$1");
        return unit;
    }

    public PurchasePanelLauncher(PurchasePanelViewModel viewModel, String panelKey, PurchaseListener2 purchaseListener2, CoroutineContinuation<? super PurchasePanelLauncher> continuation) {
        // Arity 2 matches Function2, the scope and continuation passed to invoke.
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = viewModel;
        this.panelKey = panelKey;
        this.listener = purchaseListener2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PurchasePanelLauncher(this.viewModel, this.panelKey, this.listener, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BaseContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
