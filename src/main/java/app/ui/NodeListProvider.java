/*
 * Treats one Assem host as a node in a component tree. getChildren walks the hosts of the host's
 * supervisor and splits them by whether their FcpNodeProtocol key passes StringParser.isNotEmpty.
 * Keyed hosts become nested NodeListProviders that share this provider's config and funnel
 * supplier. Unkeyed ReusedAssem hosts get a posted AssemVisibleLambda, and a
 * ComponentLayerProvider host also adds its SlotController container. getNodeWrappers filters the
 * host's protocol and those of its binders through the config's nodeFilter, then reuses a wrapper
 * from the optional registry or builds a new one.
 */
package app.ui;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class NodeListProvider implements ComponentNode {
    /**
     * Config passed unchanged to every child provider; its nodeFilter decides which protocols
     * become wrappers.
     */
    public final ComponentConfig4 parent;
    public final AssemHost assemHost;
    /**
     * Handed unchanged to child providers and to every wrapper built here.
     */
    public final Function0<FunnelSource<?>> funnelSupplier;
    /**
     * May be null; then getNodeWrappers emits wrappers only for the host's binders, never for the
     * host itself.
     */
    public final FcpNodeProtocol protocol;

    public NodeListProvider(AssemHost assemHost, FcpNodeProtocol fcpNodeProtocol, ComponentConfig4 componentConfig4, Function0 function0) {
        this.parent = componentConfig4;
        this.assemHost = assemHost;
        this.funnelSupplier = (Function0<FunnelSource<?>>)function0;
        this.protocol = fcpNodeProtocol;
    }

    @Override
    public final List<ComponentNode> getChildren() {
        AssemHost assemHost = this.assemHost;
        AssemSupervisor supervisor = FcpNodeUtilsKt.getSupervisor(assemHost);
        Iterable hosts = null;
        // With no supervisor, or a supervisor whose hosts are null, the loop sees an empty list,
        // so the result holds at most the layer container.
        if (supervisor != null) {
            hosts = supervisor.hosts;
        }
        if (hosts == null) {
            hosts = EmptyList2.INSTANCE;
        }
        ArrayList withKey = new ArrayList();
        ArrayList withoutKey = new ArrayList();
        // The partition keeps the original host order; a host without a protocol is tested with a
        // null key.
        for (Object host : hosts) {
            FcpNodeProtocol p = FcpNodeUtilsKt.findFcpNode((AssemHost) host);
            String key = p == null ? null : p.getKey();
            if (StringParser.isNotEmpty(key)) {
                withKey.add(host);
            } else {
                withoutKey.add(host);
            }
        }
        Pair<List<AssemHost>, List<AssemHost>> pair = new Pair(withKey, withoutKey);
        List<AssemHost> list = pair.getFirst();
        List notNullList = (List)pair.getSecond();

        // initSupervisor runs only after the hosts have been read and partitioned above.
        FcpNodeUtilsKt.initSupervisor(assemHost);

        // resetCache runs once for each non-empty group, so a call makes zero, one or two resets.
        if (FcpNodeUtilsKt.isNotEmptyList(notNullList)) {
            new OtherNodesLogLambda(notNullList);
            LongPressMapUtils.resetCache();
        }

        if (FcpNodeUtilsKt.isNotEmptyList(list)) {
            new FcpNodesLogLambda(list);
            LongPressMapUtils.resetCache();
        }

        ArrayList assemNodes = new ArrayList();
        // Only unkeyed hosts that are ReusedAssem instances are scheduled; keyed hosts are covered
        // by the child providers built below.
        for (Object host : notNullList) {
            if (host instanceof ReusedAssem) {
                assemNodes.add(host);
            }
        }

        Iterator assemIterator = assemNodes.iterator();
        while (assemIterator.hasNext()) {
            ReusedAssem assem = (ReusedAssem)assemIterator.next();
            ThreadDispatchHelper.postDelayed(0L, new AssemVisibleLambda(assem));
        }
        ArrayList resultList = new ArrayList();
        ComponentConfig4 cfg = this.parent;
        Function0 supplier = this.funnelSupplier;
        // Each keyed host becomes a child provider with its protocol looked up again, inheriting
        // the same config and supplier so filtering stays uniform down the tree.
        for (AssemHost host : list) {
            FcpNodeProtocol protocol = FcpNodeUtilsKt.findFcpNode(host);
            NodeListProvider lp = new NodeListProvider(host, protocol, cfg, supplier);
            resultList.add(lp);
        }

        // The container is appended after all child providers, e.g. two keyed hosts plus a
        // non-null container give a three-element list.
        if (this.assemHost instanceof ComponentLayerProvider) {
            Object layerProvider = this.assemHost;
            ComponentLayerProvider clp = (ComponentLayerProvider)layerProvider;
            if (clp != null) {
                SlotController container = clp.getContainer();
                if (container != null) {
                    resultList.add(container);
                }
            }
        }
        return resultList;
    }

    @Override
    public final List<FcpNodeWrapper> getNodeWrappers(FcpNodeRegistry fcpNodeRegistry) {
        ReusedAssem assemHostShared = null;
        if (this.assemHost instanceof ReusedAssem) {
            assemHostShared = (ReusedAssem)this.assemHost;
        }

        // Any host that is not a ReusedAssem returns the shared empty list at once, and its
        // binders are never collected.
        if (assemHostShared == null) {
            return EmptyList2.INSTANCE;
        } else {
            ArrayList localWrappers = new ArrayList();

            if (this.protocol != null) {
                ComponentConfig4 cfg = this.parent;
                Function0 supplier = this.funnelSupplier;
                FcpNodeProtocol selfProtocol = this.protocol;
                // passedFilter is true only when a filter exists and returns false, and then the
                // host's own wrapper is skipped; a null filter admits the protocol.
                boolean passedFilter = cfg.nodeFilter != null && !((Boolean)cfg.nodeFilter.invoke(selfProtocol)).booleanValue();
                if (!passedFilter) {
                    FcpNodeWrapper wrapper;
                    // A registered wrapper of type TRIGGER is replaced by a new assem node built
                    // with true, any other registered wrapper is reused as is, and with no
                    // registry or no match a new node is built with false.
                    if (fcpNodeRegistry != null && (wrapper = fcpNodeRegistry.findWrapper(selfProtocol.getKey())) != null) {
                        if (wrapper.getType() == ComponentType6.TRIGGER) {
                            wrapper = FcpNodeUtilsKt.createAssemNode(assemHostShared, selfProtocol, cfg, (Function0<FunnelSource<?>>)supplier, true);
                        }
                    } else {
                        wrapper = FcpNodeUtilsKt.createAssemNode(assemHostShared, selfProtocol, cfg, (Function0<FunnelSource<?>>)supplier, false);
                    }
                    localWrappers.add(wrapper);
                }
            }

            ArrayList<AbstractReusedAssemBinder<Object>> triggerBinders = new ArrayList<>();
            // The walker's callback gathers every binder into triggerBinders before any of them is
            // examined.
            ReusedAssemBinderWalker.walk(assemHostShared, false, new BinderCollectLambda(triggerBinders));

            ComponentConfig4 cfg2 = this.parent;
            Function0 supplier2 = this.funnelSupplier;

            Iterator iterator = ((ArrayList)triggerBinders).iterator();
            while (iterator.hasNext()) {
                AbstractReusedAssemBinder<Object> binder = (AbstractReusedAssemBinder<Object>)iterator.next();
                // Binders that do not implement FcpNodeProtocol are skipped without producing a
                // wrapper.
                FcpNodeProtocol maybeProtocol = binder instanceof FcpNodeProtocol ? (FcpNodeProtocol)binder : null;
                if (maybeProtocol != null) {
                    // A binder is admitted when there is no filter or the filter returns true, the
                    // same rule the host's own protocol follows above.
                    boolean allowed = this.parent.nodeFilter == null || ((Boolean)this.parent.nodeFilter.invoke(maybeProtocol)).booleanValue();
                    if (allowed) {
                        FcpNodeWrapper wrapper;
                        // With no registry, no match, or a match of type ASSEM, a new
                        // TriggerNodeChecker wraps the binder; any other registered wrapper is
                        // reused. The short circuit means wrapper is read only once the registry
                        // lookup has assigned it.
                        if (fcpNodeRegistry == null || (wrapper = fcpNodeRegistry.findWrapper(maybeProtocol.getKey())) == null || wrapper.getType() == ComponentType6.ASSEM) {
                            wrapper = new TriggerNodeChecker(maybeProtocol, cfg2, (Function0<FunnelSource<?>>)supplier2, binder);
                        }
                        localWrappers.add(wrapper);
                    }
                }
            }
            // The host's own wrapper, if any, comes first, followed by binder wrappers in the
            // order the walk collected them.
            return ListUtils17.toUnmodifiableList(localWrappers);
        }
    }
}
