/*
 * Handles one share-effect notification event for an EasterEggForShareAssem, as a coroutine body
 * that runs to completion in one call. Type 1 runs and then discards the action registered in the
 * assem's action map under the event's trigger id. Type 2 attaches the assem's container to its
 * content view when that view is a FrameLayout. Any other type does nothing. create copies the
 * event and assem into a new instance, and invoke runs it immediately.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.EasterEggForShareAssem;

import java.util.Map;

import coroutines.SuspendStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.EasterEggForShareAssem$onShareEffectNotifyEvent$1", f = "EasterEggForShareAssem.kt", l = {}, m = "invokeSuspend")
public final class EasterEggShareEventContinuation extends CoroutineLambda implements Function2<LaunchScope, CoroutineContinuation<? super Unit>, Object> {
    public final ShareEffectNotifyEvent event;
    public final EasterEggForShareAssem assem;

    public EasterEggShareEventContinuation(ShareEffectNotifyEvent event, EasterEggForShareAssem assem, CoroutineContinuation<? super EasterEggShareEventContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.event = event;
        this.assem = assem;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new EasterEggShareEventContinuation(event, assem, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(LaunchScope cs, CoroutineContinuation<? super Unit> continuation) {
        return ((SuspendStep) (Object) create(cs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EasterEggForShareAssem@d88a.onShareEffectNotifyEvent$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        switch (event.type) {
            case 1:
                Function0 action = (Function0) ((Map) assem.actionMap.getValue()).get(event.triggerId);
                // With no registered action there is nothing to run; the trace section is closed
                // before this early return so begin and end stay paired.
                if (action == null) { Unit unit = Unit.INSTANCE; TraceLogger.end("EasterEggForShareAssem@d88a.onShareEffectNotifyEvent$1"); return unit; }
                action.invoke();
                ((Map) assem.actionMap.getValue()).remove(event.triggerId);
                break;
            case 2:
                View content = assem.getContentView();
                // Content views that are not FrameLayouts, null included, are skipped.
                if (content instanceof FrameLayout) {
                    FrameLayout fl = (FrameLayout) content;
                    if (fl != null) { AppUtils.attachToContainer(assem.container, fl); }
                }
                break;
        }
        TraceLogger.end("EasterEggForShareAssem@d88a.onShareEffectNotifyEvent$1");
        return Unit.INSTANCE;
    }
}
