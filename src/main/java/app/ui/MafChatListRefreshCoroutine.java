/*
 * Coroutine body run on a widget refresh that sets the widget's status from its candidate map:
 * shown when the map has at least one entry, dismissed when it is empty. invoke ignores its first
 * argument, creates a fresh copy bound to the same widget and the given continuation, and runs the
 * body once without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.maf.ui.MafChatListWidgetV2;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata2(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.maf.ui.MafChatListWidgetV2$onRefresh$1", f = "MafChatListWidgetV2.kt", l = {}, m = "invokeSuspend")
public final class MafChatListRefreshCoroutine extends SuspendLambda2 implements Function2 {
    public final MafChatListWidgetV2 widget;

    public MafChatListRefreshCoroutine(MafChatListWidgetV2 MafChatListWidgetV2, Continuation2<? super MafChatListRefreshCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.widget = MafChatListWidgetV2;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new MafChatListRefreshCoroutine(this.widget, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MafChatListRefreshCoroutine) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MafChatListWidgetV2@1caf.onRefresh$1");
        CoroutineSingletons2.getCoroutineSuspended();
        // Rethrows when the incoming result is a failure, so a failed resume never reaches the
        // status update.
        ResultUtils.throwOnFailure(obj);
        // Example: a map holding two candidates has size 2 and gives the shown status. Once it is
        // emptied, size 0 gives dismissed.
        if (((ConcurrentHashMap) this.widget.candidateMap).size() > 0) {
            this.widget.updateStatus(ShownWidgetStatus.instance);
        } else {
            this.widget.updateStatus(DismissedWidgetStatus.instance);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MafChatListWidgetV2@1caf.onRefresh$1");
        return unit;
    }
}
