/*
 * A composite pipeline step that wraps an inner graph of handlers between its own start node and
 * end node. The wiring methods link inner steps to those nodes through connect. connect attaches
 * providers, adds the edge to the source's HandlerGroup, and records a description line and a
 * label in PendingRegistry's shared static list and map. startFlow launches a ProcessItemGroupJob
 * for the context, and process feeds batches to the start node. reset clears subclass state and
 * the shared registry.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public abstract class PPBaseHandler extends BaseScheduleHandler implements ManagedStep {

    /**
     * Entry node; connect uses it whenever this handler is the target of an edge, and process
     * hands batches to it.
     */
    public final StartGroupHandler startHandler;
    /**
     * Exit node; connect uses it, through getCallback, whenever this handler is the source of an
     * edge.
     */
    public final EndGroupHandler endHandler;

    @Override
    public final StartGroupHandler getStartHandler() {
        return startHandler;
    }

    /**
     * PendingRegistry's list and map are static, so resetting any one handler also drops the lines
     * recorded by every other handler; resetState runs before the clear and onReset after it.
     */
    @Override
    public final void reset() {
        resetState();
        PendingRegistry.pendingList.clear();
        PendingRegistry.pendingMap.clear();
        onReset();
    }

    /**
     * Each call clears totalEnded and resets the end node's item state to one_by_one. connect
     * calls this when this handler is a source, so a later connect out of it replaces the all_end
     * state set by buildGraph or linkAbilities.
     */
    @Override
    public final EndGroupHandler getCallback() {
        endHandler.totalEnded = false;
        endHandler.resetItemState(1, "schedule_item_one_by_one");
        return endHandler;
    }

    @Override
    public final String getName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Always false, and onItemDone does nothing; batches reach the inner graph through process
     * instead.
     */
    @Override
    public final boolean isItemReady(ScheduleItem item, TaskResultCache cache) {
        return false;
    }

    @Override
    public final void onItemDone(ScheduleItem item, TaskResultCache cache) {
    }

    /**
     * Both nodes are named by getName, the runtime class's simple name, so a subclass Foo gets two
     * nodes named Foo.
     */
    public PPBaseHandler() {
        startHandler = new StartGroupHandler(getName());
        endHandler = new EndGroupHandler(getName());
    }

    public final void buildGraph(List<StepBinding> list) {
        ArrayList handlers = new ArrayList();
        ArrayList readyHandlers = new ArrayList();
        HashMap handlerKeys = new LinkedHashMap();
        HashMap readyHandlerKeys = new LinkedHashMap();

        // handlerKeys receives every step and readyHandlerKeys only the flagged ones, each in
        // first-insertion order. A null key is stored as "", and a step listed twice keeps its
        // last key.
        for (StepBinding binding : list) {
            handlers.add(binding.step);
            if (binding.flagged) {
                readyHandlers.add(binding.step);
                PipelineHandler handler = binding.step;
                String key = binding.key;
                if (key == null) {
                    key = "";
                }
                readyHandlerKeys.put(handler, key);
            }
            PipelineHandler handler = binding.step;
            String key = binding.key;
            if (key == null) {
                key = "";
            }
            handlerKeys.put(handler, key);
        }

        // With no flagged step, the end node uses only_one over all steps; otherwise it uses all
        // over the flagged steps alone. For example, A flagged with a null key and B unflagged
        // with key x give all over {A:""}.
        endHandler.resetItemState(1, "schedule_item_all_end");
        if(readyHandlers.isEmpty()) {
            endHandler.resetHandlerGroupWithMap("schedule_handler_only_one", handlerKeys);
        } else {
            endHandler.resetHandlerGroupWithMap("schedule_handler_all", readyHandlerKeys);
        }

        // Keyless steps are marked as ends and linked on _GROUP_INNER_END, and keyed steps use
        // their key as the edge flag, so in that example A links on _GROUP_INNER_END and B on x.
        for (StepBinding binding : list) {
            if (binding.key == null) {
                binding.step.markEnd();
                connect(binding.step, "_GROUP_INNER_END", endHandler);
            } else {
                binding.step.setKey(binding.key);
                connect(binding.step, binding.key, endHandler);
            }
        }
    }

    public final void startFlow(PipelineContextImpl pipelineContext, TaskResultCache cache) {
        if (PendingRegistry.pendingMap.isEmpty()) {
            ProviderManagerHolder.ensureManager();
        } else {
            Iterator e = ((LinkedHashMap) PendingRegistry.pendingMap).keySet().iterator();
            while (e.hasNext()) {
                Object obj = e.next();
                String key = (String) obj;
                StringBuilder sb = new StringBuilder();
                sb.append((String) ((LinkedHashMap) PendingRegistry.pendingMap).get(key));
                sb.append(' ');
                sb.append(key);
                sb.append('\n');
            }
            Iterator it = ((ArrayList) PendingRegistry.pendingList).iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                String str = (String) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append('\n');
            }
            ProviderManagerHolder.ensureManager();
        }
        // The job is built with this handler, the context and the cache, and runs in a scope over
        // the background dispatcher; the handle is kept in pipelineContext.activeJob.
        pipelineContext.activeJob = CoroutineLauncher6.launch(CoroutineScopeFactory.create(DispatcherHolder.background), null, null, new ProcessItemGroupJob(pipelineContext, this, cache, null), 3);
    }

    /**
     * Each step is linked from the start node on _GROUP_INNER_START, and a step that is itself a
     * ManagedStep is entered through its own start node.
     */
    public final void linkInnerStart(List<? extends PipelineHandler> list) {
        for (PipelineHandler pipelineHandler : list) {
            connect(startHandler, "_GROUP_INNER_START", pipelineHandler);
        }
    }

    public final void linkAbilities(List<? extends PipelineHandler> list, List<? extends PipelineHandler> list2) {
        ArrayList handlers = new ArrayList();
        for (PipelineHandler pipelineHandler : list) {
            handlers.add(pipelineHandler);
            pipelineHandler.markEnd();
        }
        // list2 chooses the end rule: null means all over list, empty means only_one over list,
        // and non-empty means all over list2 alone. With list [A,B] and list2 [B], the end node
        // waits on B while both steps still link to it.
        if (list2 == null) {
            endHandler.resetHandlerGroup("schedule_handler_all", handlers);
        } else if (list2.isEmpty()) {
            endHandler.resetHandlerGroup("schedule_handler_only_one", handlers);
        } else {
            endHandler.resetHandlerGroup("schedule_handler_all", list2);
        }
        endHandler.resetItemState(1, "schedule_item_all_end");
        for (PipelineHandler handler : list) {
            connect(handler, "_GROUP_INNER_END", endHandler);
        }

    }

    /**
     * Links source to target on flag, swapping in a ManagedStep's end node as the source and its
     * start node as the target.
     */
    public final void connect(PipelineHandler providerDecider, String flag, PipelineHandler singleMethod) {
        PipelineHandler node;
        AbilityProviderManager manager;
        PipelineHandler departure;
        HandlerGroup classProvider;
        String str;
        String strategyName;
        if (providerDecider instanceof ManagedStep) {
            node = ((ManagedStep)providerDecider).getCallback();
        } else {
            node = providerDecider;
        }
        if (singleMethod instanceof ManagedStep) {
            departure = ((ManagedStep)singleMethod).getStartHandler();
        } else {
            departure = singleMethod;
        }
        // A null providerManager throws before any provider is attached, any edge is linked or any
        // registry entry is written.
        manager = providerManager;
        if (manager == null) {
            throw new RuntimeException("there is no PPAbilityProviderManager!");
        }
        // Providers are attached only to nodes not yet initialized, so linking the same node twice
        // does not attach them again.
        if (!node.isInitialized()) {
            node.attachProviders(manager);
        }
        if (!departure.isInitialized()) {
            departure.attachProviders(manager);
        }
        // The source's HandlerGroup is created on its first outgoing edge, and later edges are
        // added to that same group.
        HandlerGroup graphBuilder = node.getGraphBuilder();
        if (graphBuilder == null) {
            GroupConfig config = new GroupConfig();
            classProvider = config;
            node.setGraphBuilder(config);
        } else {
            classProvider = graphBuilder;
        }
        classProvider.link(departure, flag);
        String name = node.getName();
        String name2 = departure.getName();
        // The arrow comes from the target's rule filter typeName and the label from its group
        // strategy typeName; each is null-checked first because switching on a null String throws
        // NullPointerException.
        String str2 = departure.getItemStrategy().typeName;
        String name3 = departure.getGroupStrategy().typeName;
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        if (str2 != null) {
            switch (str2) {
                case "schedule_handler_none":
                default:
                    str = "-->";
                    break;
                case "schedule_handler_only_one":
                    str = "..>";
                    break;
                case "schedule_handler_all":
                    str = "--*";
                    break;
            }
        } else {
            str = "-->";
        }
        // For example, source Foo and target Bar with the all rule and flag k give "Foo--*Bar :
        // k"; none, null or an unknown name give "-->".
        sb.append(str);
        sb.append(name2);
        sb.append(" : ");
        sb.append(flag);
        String line = sb.toString();
        ProviderManagerHolder.ensureManager();
        ((ArrayList) PendingRegistry.pendingList).add(line);
        // The line added just above stays in the shared pendingList until some handler's reset
        // clears it.
        Map<String, String> pendingMap = PendingRegistry.pendingMap;
        if (name3 != null) {
            switch (name3) {
                case "schedule_item_all_end":
                    strategyName = "abstract";
                    break;
                case "schedule_item_all":
                    strategyName = "abstract";
                    break;
                case "schedule_item_add_to_max":
                    strategyName = "metaclass";
                    break;
                case "schedule_item_one_by_one":
                    strategyName = "class";
                    break;
                default:
                    strategyName = "exception";
                    break;
            }
        } else {
            strategyName = "exception";
        }
        // Keyed by target name, so a later link into a same-named handler replaces its label; all
        // and all_end both give abstract.
        pendingMap.put(name2, strategyName);
    }

    public abstract void resetState();

    /**
     * Returns a fixed string at once without suspending.
     */
    @Override
    public final Object chooseNextKey(PipelineContext2 pipelineContext2, List<? extends ScheduleItem> list, List<? extends ScheduleItem> list2, Continuation<? super String> continuation) {
        return "can't reach here";
    }

    /**
     * The suspended marker is passed back unchanged so the caller suspends; any other return
     * becomes Unit.
     */
    @Override
    public final Object process(PipelineContext2 pipelineContext2, List<? extends ScheduleItem> list, TaskResultCache cache, Continuation<? super Unit> continuation) {
        StartGroupHandler handler = this.startHandler;
        Object process = handler.process(pipelineContext2, list, cache, continuation);
        if (process != CoroutineIntrinsics.getCoroutineSuspended()) {
            process = Unit.INSTANCE;
        }
        return process;
    }
}
