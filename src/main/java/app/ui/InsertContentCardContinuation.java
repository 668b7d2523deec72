/*
 * Resumes a suspended insertContentCard call on MixShopContainerVerticalAssem: when a value is
 * delivered, invokeSuspend stores it, flags the label and re-enters insertContentCard with this
 * object, all between matching trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem", f = "MixShopContainerVerticalAssem.kt", l = 2542, m = "insertContentCard")
public final class InsertContentCardContinuation extends SuspendContinuationImpl {

    public Object result;
    /**
     * The sign bit set here follows the Kotlin coroutine convention that tells insertContentCard
     * it is resuming with this continuation rather than starting a new call.
     */
    public int label;
    public final MixShopContainerVerticalAssem assem;

    public InsertContentCardContinuation(MixShopContainerVerticalAssem assem, Continuation<? super InsertContentCardContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MixShopContainerVerticalAssem@ab0.insertContentCard$1");
        result = value;
        label |= Integer.MIN_VALUE;
        Object outcome = assem.insertContentCard(null, this);
        TraceLogger.end("MixShopContainerVerticalAssem@ab0.insertContentCard$1");
        return outcome;
    }
}
