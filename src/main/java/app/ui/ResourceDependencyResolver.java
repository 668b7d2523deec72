/*
 * Finds either a cached result or the list of slot/processor steps that will produce the chain's
 * target class. It first tries the target slot's own cache. It then runs a breadth-first search
 * over the converter graph for another slot whose cached result converts, or that is already being
 * produced. Failing that, it walks slot edges from the start slot. It returns a triple of (result
 * or null, step list, root slot), or null when the target has no slot or no default edge.
 */
package app.ui;

import app.lambdas.ResolveCandidateComparator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import kotlin.Pair;

public final class ResourceDependencyResolver {
    public static ValueTriple resolve(boolean checkCache, ResourceProcessChain chain, boolean markState, HashMap slots) {
        Class<?> cls = chain.targetClass;
        ProcessorSlot rootSlot = (ProcessorSlot) slots.get(cls);
        if (rootSlot == null) {
            return null;
        }
        if (rootSlot.defaultEdge == null) {
            return null;
        }
        // Shared results are reused only when the request allows reuse and listeners are not
        // skipped. This flag is passed negated to takeResult and chooses state 1 or 3 below.
        boolean isAsync = (!chain.request.reuseSharedResult || chain.skipListeners) ? false : true;
        LinkedList linkedList = new LinkedList<>();
        ProcessorSlot current;
        found: {
            lookup: {
                if (checkCache) {
                    ResourceResult cached = rootSlot.takeResult(!isAsync);
                    if (cached != null) {
                        // In async mode the cached result is returned as is. Otherwise it is
                        // handed over directly only if this call wins the change from state 1 to
                        // 3, and any other caller gets a clone made for its own request.
                        if (isAsync || rootSlot.state.compareAndSet(1, 3)) {
                            return new ValueTriple<>(cached, new LinkedList<>(), rootSlot);
                        }
                        ResourceResult clonedResult = cached.clone(chain.request);
                        // A clone without a ref falls through to the search instead of being
                        // returned.
                        if (clonedResult.ref != null) {
                            return new ValueTriple<>(clonedResult, new LinkedList<>(), rootSlot);
                        }
                    } else if (rootSlot.state.get() > 0) {
                        break lookup;
                    }
                    // Breadth-first search over the converters leading to the target type.
                    ContainerForestConfig.INSTANCE.ensureInitialized();
                    HashMap dependents = ContainerForestConfig.dependencyGraph;
                    LinkedList queue = new LinkedList<>();
                    // Each queue entry pairs a slot with its step, a triple of (converter, that
                    // slot, parent step). The root's step is null, and the parent links let the
                    // path be rebuilt.
                    queue.add(new Pair(rootSlot, null));
                    HashSet hashSet = new HashSet<>();
                    while (!queue.isEmpty()) {
                        Pair entry = (Pair) queue.pollFirst();
                        if (entry != null) {
                            current = (ProcessorSlot) entry.getFirst();
                            ValueTriple step = (ValueTriple) entry.getSecond();
                            ResourceProcessor processor;
                            Class<?> inputType;
                            // The root has no converter, so its input type is the target class
                            // itself.
                            if (step == null || (processor = (ResourceProcessor) step.getFirst()) == null
                                    || (inputType = processor.inputType) == null) {
                                inputType = cls;
                            }
                            // Each input type is expanded once, which also stops cycles. Slots
                            // without a default edge are never used.
                            if (hashSet.add(inputType) && current.defaultEdge != null) {
                                if (step != null) {
                                    ResourceResult cached2 = current.takeResult(!isAsync);
                                    if (cached2 != null) {
                                        ResourceResult clonedResult2 = cached2.clone(chain.request);
                                        if (clonedResult2.ref != null) {
                                            // Unwinds the step chain from this slot back toward
                                            // the root, recording (slot, converter) pairs in that
                                            // order.
                                            do {
                                                Object stepProcessor = step.getFirst();
                                                Object stepSlot = step.getSecond();
                                                step = (ValueTriple) step.getThird();
                                                if (!(step instanceof ValueTriple)) {
                                                    step = null;
                                                }
                                                linkedList.add(new Pair(stepSlot, stepProcessor));
                                            } while (step != null);
                                            return new ValueTriple<>(clonedResult2, linkedList, rootSlot);
                                        }
                                    } else if (current.state.get() > 0) {
                                        // This slot is already being produced elsewhere. An
                                        // override edge pointing at the slot itself is pinned
                                        // here, so the walk below stops at it.
                                        current.overrideEdge = new ResolveEdge((ProcessorSlot) step.getSecond(),
                                                (ResourceProcessor) step.getFirst(), 1);
                                        do {
                                            Object stepProcessor = step.getFirst();
                                            Object stepSlot = step.getSecond();
                                            step = (ValueTriple) step.getThird();
                                            if (!(step instanceof ValueTriple)) {
                                                step = null;
                                            }
                                            linkedList.add(new Pair(stepSlot, stepProcessor));
                                        } while (step != null);
                                        // Skips resetting current to the root, so the walk starts
                                        // from this slot.
                                        break found;
                                    }
                                }
                                ArrayList arrayList = new ArrayList<>();
                                // Candidates are classes that depend on this input type, are not
                                // yet visited, and whose slot has a converter from it.
                                Iterable targets = (Set) dependents.get(inputType);
                                if (targets != null) {
                                    for (Object target : targets) {
                                        if (!hashSet.contains(target)) {
                                            ProcessorSlot targetSlot = (ProcessorSlot) slots.get(target);
                                            if (targetSlot != null) {
                                                HashMap converters = targetSlot.converters;
                                                if (converters != null) {
                                                    Object converter = converters.get(inputType);
                                                    if (converter != null) {
                                                        arrayList.add(new Pair(targetSlot,
                                                                new ValueTriple<>(converter, targetSlot, step == null ? null : step)));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // When there are several candidates, they are ordered with
                                // ResolveCandidateComparator before being queued.
                                if (arrayList.size() > 1) {
                                    ListSorter2.sortWith(arrayList, new ResolveCandidateComparator(0));
                                }
                                queue.addAll(arrayList);
                            }
                        }
                    }
                }
            }
            // Reached when the cache check is off, the root is already busy, or the search found
            // nothing; the walk then starts at the root.
            current = rootSlot;
        }
        while (true) {
            if (markState) {
                // Marking claims each slot the walk passes: state 1 in async mode, 3 otherwise.
                current.state.set(isAsync ? 1 : 3);
            }
            ResolveEdge flagEdge = current.overrideEdge;
            if (flagEdge == null) {
                flagEdge = current.defaultEdge;
                if (flagEdge == null) {
                    return new ValueTriple<>(null, linkedList, rootSlot);
                }
            }
            ProcessorSlot targetSlot = flagEdge.target;
            // An edge that points back at its own slot ends the walk.
            if (targetSlot == current) {
                return new ValueTriple<>(null, linkedList, rootSlot);
            }
            // Prepending makes the list run from the far end back toward the start. For example,
            // root→A→B yields [(B,pB),(A,pA)].
            linkedList.addFirst(new Pair<>(targetSlot, flagEdge.processor));
            current = targetSlot;
        }
    }
}
