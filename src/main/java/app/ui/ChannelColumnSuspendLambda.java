/*
 * Suspending callback that receives a list of items that have an offset and a size. Once that list
 * matches the expected item count, it sets offset to the space left below the first item and
 * cancels scope. create binds each incoming list to a new instance that shares the captured state,
 * and invoke runs that instance at once.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.login.auth.ui.login.ComposeLoginChannelColumnKt$ChannelContainer$2$2$1$2", f = "ComposeLoginChannelColumn.kt", l = {}, m = "invokeSuspend")
public final class ChannelColumnSuspendLambda extends SuspendLambda implements Function2 {
    // Set by create; invokeSuspend reads it as a List whose elements are IndexedItem4.
    public /* synthetic */ Object channelList;
    public final /* synthetic */ ItemList7<LoginItem> items;
    public final /* synthetic */ CoroutineScope2 scope;
    public final /* synthetic */ ScrollState10 scrollState;
    public final /* synthetic */ MutableValueHolder<Dp> offset;
    public final /* synthetic */ PointerDensityScope density;

    public ChannelColumnSuspendLambda(ItemList7<? extends LoginItem> items, ScrollState10 scrollState, PointerDensityScope density, CoroutineScope2 scope, MutableValueHolder<Dp> offset, Continuation<? super ChannelColumnSuspendLambda> continuation) {
        super(2, continuation);
        this.items = (ItemList7<LoginItem>) items;
        this.scrollState = scrollState;
        this.density = density;
        this.scope = scope;
        this.offset = offset;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChannelColumnSuspendLambda channelColumnSuspendLambda = new ChannelColumnSuspendLambda(this.items, this.scrollState, this.density, this.scope, this.offset, continuation);
        channelColumnSuspendLambda.channelList = obj;
        return channelColumnSuspendLambda;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        // Each call builds a fresh instance, so calls do not share one channelList.
        return ((ChannelColumnSuspendLambda) create(list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ComposeLoginChannelColumnKt@5bbb.ChannelContainer$2$2$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A size mismatch returns without cancelling scope, so scope stays active.
        if (((List) this.channelList).size() != this.items.size()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ComposeLoginChannelColumnKt@5bbb.ChannelContainer$2$2$1$2");
            return unit;
        }
        List list = (List) this.channelList;
        IndexedItem4 item = (IndexedItem4) CollectionUtils.firstOrNull(list);
        if (item == null) {
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.end("ComposeLoginChannelColumnKt@5bbb.ChannelContainer$2$2$1$2");
            return unit2;
        }
        // Space left in the viewport below the item
        int i = (int) (this.scrollState.getState().getValue() & 4294967295L) - item.getOffset() - item.getSize();
        // Zero or negative space leaves offset unchanged.
        if (i > 0) {
            this.offset.setValue(new Dp(this.density.toDp(i)));
        }
        // Reached only for a matching, non-empty list; scope is cancelled whether or not offset
        // changed.
        CoroutineScopeFactory2.cancel(this.scope, null);
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("ComposeLoginChannelColumnKt@5bbb.ChannelContainer$2$2$1$2");
        return unit3;
    }
}
