/*
 * When run, has the provider's effect manager fetch panel information for the captured panel,
 * starting at the stored cursor and asking for the stored count. The provider is read at run time,
 * and create and invoke rebuild a fresh instance with the same three values before each run, so
 * every run repeats the same request.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.EffectManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    f = "DefaultResourceProvider.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$fetchCategoryFromCacheAndUpdate$1$onSuccess$1"
)
public final class FetchCategoryCoroutine extends SuspendLambda implements Function2 {

    public final int count;

    public final int cursor;

    public final String panelId;

    // Only getEffectManager is called on it, and only inside invokeSuspend.
    public final DefaultResourceProvider provider;


    public FetchCategoryCoroutine(DefaultResourceProvider defaultResourceProvider, String panelId, int cursor, int count, Continuation<? super FetchCategoryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.provider = defaultResourceProvider;
        this.panelId = panelId;
        this.cursor = cursor;
        this.count = count;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchCategoryCoroutine(this.provider, this.panelId, this.cursor, this.count, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchCategoryCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.fetchCategoryFromCacheAndUpdate$1$onSuccess$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failed resumed value; invoke passes Unit, which never fails. The fetch that
        // follows casts the manager to EffectManager to reach fetchPanelInfo and fills the fixed
        // slots with false, an empty string, null and an empty map.
        ResultUtils.throwOnFailure(value);
        ((EffectManager) this.provider.getEffectManager()).fetchPanelInfo(this.panelId, false, "", this.cursor, this.count, null, MapUtilsKt.emptyMap());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.fetchCategoryFromCacheAndUpdate$1$onSuccess$1");
        return unit;
    }
}
