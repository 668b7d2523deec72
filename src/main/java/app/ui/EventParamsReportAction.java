/*
 * Coroutine body that forwards menu event parameters to SceneTracker2.reportEventParamsInner. It
 * passes the captured list, the index and the label, plus the view holder's start and end times as
 * strings, along with fixed flag and empty-string arguments. Nothing suspends, so one call sends
 * the report and returns Unit. The four captured values are copied into a new instance by create
 * for each launch.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.base.data.EventParams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

/* compiled from: SearchableMenuCell.kt */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.profile.menu.view.SearchableMenuCell$SearchableMenuCellViewHolder$handleEventParams$1", f = "SearchableMenuCell.kt", l = {}, m = "invokeSuspend")
public final class EventParamsReportAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final List<EventParams> eventParams;
    public final int index;
    public final String label;
    public final MenuItemViewHolder viewHolderData;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchableMenuCell$SearchableMenuCellViewHolder@201a.handleEventParams$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        SceneTracker2 sceneTracker2 = SceneTracker2.INSTANCE;
        List<EventParams> list = this.eventParams;
        int i2 = this.index;
        String str = this.label;
        // A null label is sent as an empty string, so the reporter never receives null here.
        if (str == null) {
            str = "";
        }
        // Times are read from the view holder when the body runs, not when the action is created,
        // so changes made in between are included.
        String valueOf = String.valueOf(this.viewHolderData.startTime);
        String valueOf2 = String.valueOf(this.viewHolderData.endTime);
        sceneTracker2.getClass();
        // All arguments are positional; the fixed booleans and empty strings fill parameter slots,
        // so their order must match the reporter's signature.
        SceneTracker2.reportEventParamsInner(list, false, false, i2, "", "", false, false, true, str, valueOf, valueOf2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchableMenuCell$SearchableMenuCellViewHolder@201a.handleEventParams$1");
        return unit;
    }

    public EventParamsReportAction(List<EventParams> list, int i, String str, MenuItemViewHolder menuItemViewHolder, Continuation<? super EventParamsReportAction> continuation) {
        super(2, continuation);
        this.eventParams = list;
        this.index = i;
        this.label = str;
        this.viewHolderData = menuItemViewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Rebuilds the action with the same four values; the view holder is shared by reference,
        // not copied.
        return new EventParamsReportAction(this.eventParams, this.index, this.label, this.viewHolderData, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        return ((ContinuationImpl) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
