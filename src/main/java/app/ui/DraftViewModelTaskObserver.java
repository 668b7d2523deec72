/*
 * Launches one DraftAsyncTaskObserver job per draft id in the scope handed to it, and tracks the
 * jobs by id in the view model's pendingTasks map. For each id, the task manager's task-list flow
 * is wrapped in ViewModelDraftTaskFlow to yield ActionEvent3 values. A job already stored for an
 * id is cancelled before its replacement is launched and stored, so calling again with the same
 * ids restarts observation.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;
import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel$observeDraftWithAsyncTasks$1", f = "DraftViewModel.kt", l = {}, m = "invokeSuspend")
public final class DraftViewModelTaskObserver extends SuspendLambda implements Function2 {
    // Coroutine scope set by create; every job started below is its child.
    public Object value;
    public final List<String> ids;
    public final ICreationAsyncTaskManager taskManager;
    public final DraftViewModel viewModel;

    public DraftViewModelTaskObserver(List<String> ids, ICreationAsyncTaskManager taskManager, DraftViewModel viewModel, Continuation<? super DraftViewModelTaskObserver> continuation) {
        super(2, (Continuation) continuation);
        this.ids = ids;
        this.taskManager = taskManager;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DraftViewModelTaskObserver observer = new DraftViewModelTaskObserver(this.ids, this.taskManager, this.viewModel, (Continuation) continuation);
        observer.value = value;
        return (Continuation<Unit>) (Continuation) observer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("DraftViewModel@38a5.observeDraftWithAsyncTasks$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        CoroutineContextHolder parentScope = (CoroutineContextHolder) this.value;
        List<String> list = this.ids;
        ICreationAsyncTaskManager iCreationAsyncTaskManager = this.taskManager;
        DraftViewModel draftViewModel = this.viewModel;
        Iterable source = list;
        // Sized to the id count for a collection source, or 10 otherwise.
        Collection destination = new ArrayList(CollectionUtils2.collectionSizeOrDefault(source, 10));
        Iterator it = source.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            String id = (String) item;
            FlowSource3<List<CreationAsyncTaskInfo>> taskFlow = iCreationAsyncTaskManager.observeTasks(id);
            // Unlike the loader variant, the mapped flow carries no callback, only the view model
            // and the id.
            FlowSource3 mappedFlow = FlowUtils.buildFlow(new ViewModelDraftTaskFlow(taskFlow, draftViewModel, id));
            Pair pair = new Pair(id, mappedFlow);
            destination.add(pair);
        }
        List pairs = (List) destination;
        DraftViewModel draftViewModel2 = this.viewModel;
        for (Object next : pairs) {
            Pair<String, ? extends FlowSource3<ActionEvent3>> pair2 = (Pair) next;
            String label = pair2.getFirst();
            FlowSource3<ActionEvent3> flow = (FlowSource3) pair2.getSecond();
            // The lookup casts pendingTasks to LinkedHashMap, so that map must be one or this
            // throws ClassCastException.
            Job2 existing = (Job2) ((LinkedHashMap) draftViewModel2.pendingTasks).get(label);
            if (existing != null) {
                existing.cancel(null);
            }
            // The nulls with mask 3 keep the default context and start mode. The job is stored
            // right away, so the next call for this id can cancel it.
            Job2 job = CoroutineLauncher6.launch(parentScope, null, null, new DraftAsyncTaskObserver(flow, label, draftViewModel2, null), 3);
            draftViewModel2.pendingTasks.put(label, job);
        }
        // With no ids, nothing is launched and the body returns Unit at once.
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DraftViewModel@38a5.observeDraftWithAsyncTasks$1");
        return unit;
    }
}
