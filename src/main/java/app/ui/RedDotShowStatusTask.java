/*
 * A coroutine body that posts RedDotStatusChangeEvent "show" events on the given DataChannel. The
 * first pass walks RedDotManager's page red-dot map. Once RedDotManager is initialized, a second
 * pass covers every RedDotType selected for the current page that has an id in the manager's page
 * id set. One HashSet makes each RedDotType post at most once per run, even if it appears under
 * several keys or in both passes. The invoke method builds a fresh task through create and runs
 * invokeSuspend, which finishes without suspending.
 */
package app.ui;

import com.bytedance.android.live.uikit.reddot.RedDotStatusChangeEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.uikit.reddot.RedDotManager$notifyRedDotShowStatus$2$1", f = "RedDotManager.kt", l = {}, m = "invokeSuspend")
public final class RedDotShowStatusTask extends SuspendLambda implements Function2 {
    // The target for every event posted in a run.
    public final DataChannel channel;

    public RedDotShowStatusTask(DataChannel channel, Continuation<? super RedDotShowStatusTask> ks) {
        super(2, (Continuation) ks);
        this.channel = channel;
    }

    @Override
    public Object invokeSuspend(Object result) {

        TraceLogger.begin("RedDotManager@1a7e.notifyRedDotShowStatus$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before anything is posted.
        ResultKt.throwOnFailure(result);

        RedDotManager manager = RedDotManager.INSTANCE;
        ConcurrentHashMap pageRedDots = RedDotManager.getPageRedDots(manager);
        // A null or empty map ends the run with nothing posted, because the second pass sits
        // inside this check as well.
        if (pageRedDots != null && !pageRedDots.isEmpty()) {
            HashSet processedTypes = new HashSet();
            ConcurrentHashMap pageRedDots2 = RedDotManager.getPageRedDots(manager);
            if (pageRedDots2 != null) {
                DataChannel dataChannel = this.channel;
                for (Map.Entry entry : (Set<Map.Entry>) pageRedDots2.entrySet()) {
                    // Before initialization only dynamic red dots are announced
                    if (!RedDotManager.initialized && !((RedDotType) entry.getValue()).isDynamic()) {
                        continue;
                    }
                    Object type = entry.getValue();
                    // Example: two keys mapping to the same type produce one event and one log
                    // line.
                    if (!processedTypes.contains(type)) {
                        dataChannel.postEvent(RedDotStatusChangeEvent.class, new RedDotEvent((RedDotType) entry.getValue(), true));
                        processedTypes.add(type);
                        RedDotManager logManager = RedDotManager.INSTANCE;
                        RedDotType event = (RedDotType) entry.getValue();
                        logManager.getClass();
                        RedDotManager.logDebug(event, "post event to show", "INTERCEPT", null);
                    }
                }
            }
            // Before initialization only the first pass runs.
            if (RedDotManager.initialized) {
                RedDotType[] allTypes = RedDotType.values();
                ArrayList finalTypes = new ArrayList();
                for (RedDotType item : allTypes) {
                    PageType16[] livePage = item.getLivePage();
                    // Keeps the types for which ArrayHelper.contains matches currentPage against
                    // their live pages.
                    if (ArrayHelper.contains(RedDotManager.currentPage, livePage)) {
                        finalTypes.add(item);
                    }
                }

                DataChannel dataChannel3 = this.channel;
                for (RedDotType item3 : (ArrayList<RedDotType>) finalTypes) {
                    for (String item2 : item3.getIds()) {
                        // Read once per id; a null set matches nothing.
                        HashSet inlinePageIds = RedDotManager.getPageIds(RedDotManager.INSTANCE);
                        if (inlinePageIds != null && inlinePageIds.contains(item2)) {
                            if (!processedTypes.contains(item3)) {
                                dataChannel3.postEvent(RedDotStatusChangeEvent.class, new RedDotEvent(item3, true));
                                processedTypes.add(item3);
                            }
                            // Stops at the first matching id, so a type with several matching ids
                            // is handled once; types already posted in the first pass are skipped.
                            break;
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RedDotManager@1a7e.notifyRedDotShowStatus$2$1");
        return unit;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new task with the same channel and ignores value.
        return (Continuation<Unit>) (Continuation) new RedDotShowStatusTask(channel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the new task's body directly, with Unit as the resume result.
        return ((RedDotShowStatusTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
