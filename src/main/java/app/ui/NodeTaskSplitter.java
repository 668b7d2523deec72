/*
 * Fork/join task that creates one FcpNodeActiveTask per protocol, runs them all in parallel, and
 * collects their non-null results into a new list in protocol order. Every child task receives the
 * same holder and policy config.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.RecursiveTask;

public final class NodeTaskSplitter extends RecursiveTask {
    public static final int $stable = 8;
    public final ListItemHolder config;
    public final List<ContentAssemProtocol> protocols;
    public final FcpPolicyConfig policyConfig;

    @Override // java.util.concurrent.RecursiveTask
    public Object compute() {
        List<ContentAssemProtocol> list = this.protocols;
        ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(list, 10));
        Iterator<ContentAssemProtocol> it = list.iterator();
        while (it.hasNext()) {
            // Each child task pairs the shared holder and policy config with one protocol.
            arrayList.add(new FcpNodeActiveTask(this.config, it.next(), this.policyConfig));
        }
        // invokeAll forks the tasks and waits for all of them; if any task fails, its exception is
        // rethrown here, so the joins below only read finished results.
        RecursiveTask.invokeAll(arrayList);
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object join = ((ForkJoinTask) it2.next()).join();
            // Null results are dropped, so the output can be shorter than the input; three
            // protocols with one null result give two entries.
            if (join != null) {
                arrayList2.add(join);
            }
        }
        return arrayList2;
    }

    public NodeTaskSplitter(ListItemHolder listItemHolder, List<? extends ContentAssemProtocol> list, FcpPolicyConfig fcpPolicyConfig) {
        this.config = listItemHolder;
        // Unchecked cast; the list is kept by reference, so changes made to it before compute runs
        // affect which tasks are built.
        this.protocols = (List<ContentAssemProtocol>) list;
        this.policyConfig = fcpPolicyConfig;
    }
}
