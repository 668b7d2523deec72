/*
 * Starts one observing job per draft id inside the coroutine scope it receives, and keys each job
 * by id in the loader's job map. Each id's task-list flow from the task manager is mapped through
 * DraftTaskFlow into a flow of ActionEvent3. Any job already stored under that id is cancelled
 * before the new ObserveDraftJob replaces it, so a repeated call restarts observation rather than
 * stacking it.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader$observeDraftWithAsyncTasks$1", f = "DraftLoader.kt", l = {}, m = "invokeSuspend")
public final class DraftTaskObserver extends SuspendLambda implements Function2 {
    // Scope passed in through create; the new jobs are launched as its children.
    public Object value;
    public final List<String> ids;
    public final ICreationAsyncTaskManager taskManager;
    public final DraftAsyncTaskViewModel loader;
    public final DraftCallback3 callback;

    public DraftTaskObserver(List<String> ids, ICreationAsyncTaskManager taskManager, DraftAsyncTaskViewModel loader, DraftCallback3 callback, Continuation<? super DraftTaskObserver> continuation) {
        super(2, (Continuation) continuation);
        this.ids = ids;
        this.taskManager = taskManager;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DraftTaskObserver observer = new DraftTaskObserver(this.ids, this.taskManager, this.loader, this.callback, (Continuation) continuation);
        observer.value = value;
        return (Continuation<Unit>) (Continuation) observer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("DraftLoader@8d42.observeDraftWithAsyncTasks$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        CoroutineContextHolder parentScope = (CoroutineContextHolder) this.value;
        List<String> list = this.ids;
        ICreationAsyncTaskManager iCreationAsyncTaskManager = this.taskManager;
        DraftAsyncTaskViewModel draftAsyncTaskViewModel = this.loader;
        DraftCallback3 draftCallback3 = this.callback;
        Iterable source = list;
        // Capacity is the id count when the source is a collection, and 10 otherwise.
        Collection destination = new ArrayList(CollectionUtils2.collectionSizeOrDefault(source, 10));
        Iterator it = source.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            String id = (String) item;
            // Flows are built for every id first; no job starts until the second loop.
            FlowSource3<List<CreationAsyncTaskInfo>> taskFlow = iCreationAsyncTaskManager.observeTasks(id);
            FlowSource3 mappedFlow = FlowUtils.buildFlow(new DraftTaskFlow(taskFlow, draftAsyncTaskViewModel, id, draftCallback3));
            Pair pair = new Pair(id, mappedFlow);
            destination.add(pair);
        }
        List pairs = (List) destination;
        DraftAsyncTaskViewModel draftAsyncTaskViewModel2 = this.loader;
        for (Object next : pairs) {
            Pair<String, ? extends FlowSource3<ActionEvent3>> pair2 = (Pair) next;
            String label = pair2.getFirst();
            FlowSource3<ActionEvent3> flow = (FlowSource3) pair2.getSecond();
            // With duplicate ids, the later entry cancels the job just started for the earlier
            // one, which leaves one job per id.
            Job2 existing = draftAsyncTaskViewModel2.jobs.get(label);
            if (existing != null) {
                existing.cancel(null);
            }
            // The bit mask 3 leaves the context and start arguments at their defaults, which is
            // why both are passed as null.
            Job2 job = CoroutineLauncher6.launch(parentScope, null, null, new ObserveDraftJob(flow, label, draftAsyncTaskViewModel2, null), 3);
            draftAsyncTaskViewModel2.jobs.put(label, job);
        }
        // An empty id list launches nothing and returns at once; the launched jobs keep running
        // after this body returns.
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DraftLoader@8d42.observeDraftWithAsyncTasks$1");
        return unit;
    }
}
