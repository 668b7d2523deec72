/*
 * Suspend block of arity two that reports every toolbar entry to an action callback. invoke builds
 * a fresh copy through create, with the same lists and callback and the caller's continuation, and
 * runs its invokeSuspend at once. That pass never suspends. It calls action with (itemType,
 * ToolbarDefaults.value) for each entry, inside a TraceLogger begin/end pair, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.social.creation.common.toolbar.ExpandableScrollableToolbarLayoutKt$ExpandableScrollableToolbarLayout$1$1", f = "ExpandableScrollableToolbarLayout.kt", l = {}, m = "invokeSuspend")
public final class ExpandableToolbarItemsJob extends _0mlP implements Function2 {
    // Entries reported first. Only each entry's itemType is read.
    public final ItemList7<ToolbarRenderItem<ToolbarItemKind, CellModel2<? extends ToolbarItemKind>>> items;

    // Called once per entry in items and otherItems. The constructor's cast only narrows the
    // declared wildcard type.
    public final kotlin.jvm.functions.Function2<ToolbarItemKind, ToolbarAction, Unit> action;
    public final ItemList7<ToolbarRenderItem<ToolbarItemKind, CellModel2<? extends ToolbarItemKind>>> otherItems;

    public ExpandableToolbarItemsJob(ItemList7<ToolbarRenderItem<ToolbarItemKind, CellModel2<? extends ToolbarItemKind>>> itemList7, ItemList7<ToolbarRenderItem<ToolbarItemKind, CellModel2<? extends ToolbarItemKind>>> itemList72, kotlin.jvm.functions.Function2<? super ToolbarItemKind, ? super ToolbarAction, Unit> function2, _03KS<? super ExpandableToolbarItemsJob> continuation) {
        super(2, (_03KS) continuation);
        this.items = itemList7;
        this.otherItems = itemList72;
        this.action = (kotlin.jvm.functions.Function2<ToolbarItemKind, ToolbarAction, Unit>) function2;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ExpandableToolbarItemsJob(this.items, this.otherItems, this.action, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance bound to the given continuation. create ignores the
        // receiver argument obj.
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExpandableScrollableToolbarLayoutKt@66be.ExpandableScrollableToolbarLayout$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        Iterable iterable = this.items;
        Function2 function2 = this.action;
        // Every entry of items is reported before any of otherItems. An empty list adds no calls.
        // Example: two items and one other item give three calls in that order.
        for (ToolbarRenderItem toolbarRenderItem : (Iterable<ToolbarRenderItem>) iterable) {
            function2.invoke(toolbarRenderItem.itemType, ToolbarDefaults.value);
        }
        Iterable iterable2 = this.otherItems;
        Function2 function22 = this.action;
        for (ToolbarRenderItem toolbarRenderItem2 : (Iterable<ToolbarRenderItem>) iterable2) {
            function22.invoke(toolbarRenderItem2.itemType, ToolbarDefaults.value);
        }
        Unit unit = Unit.INSTANCE;
        // Reached only after both loops finish. An exception from the callback propagates before
        // this end call.
        TraceLogger.end("ExpandableScrollableToolbarLayoutKt@66be.ExpandableScrollableToolbarLayout$1$1");
        return unit;
    }
}
