/*
 * Adapts one feed component's id, name, type, providers and state store to the ComponentHost5
 * interface. The constructor stores every collaborator and then wraps a ComponentFactoryLambda and
 * an FcpReduxInitializer through LazyFactory2.lazy, each given this instance. getContext and
 * getStoreHolder read those deferred values and cast them. getDataHolder and getPolicy hand back
 * the stored source objects directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.ClientStandardModel;
import com.ss.android.ugc.aweme.service.IFeedDebugService;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FcpComponent3 implements ComponentHost5 {
    public final DeferredValue2 contextLazy;
    public final DeferredValue2 componentLazy;
    public final String nodeId;
    public final String nodeName;
    public final String nodeType;
    public final Function0<FeedComponentPriorityData> priorityData;
    public final Function2<ExposureRecord3, String, Boolean> visibilityCheck;
    public final FunnelSource<?> dataSource;
    public final IFeedDebugService debugService;
    public final Function0<ClientStandardModel> standardModelProvider;
    public final ClientStandardModelStore stateRef;
    public final VideoItemSource<?> cardData;

    /**
     * Concrete provider types are accepted here but kept in fields typed as plain functions and
     * sources, so the rest of the class sees only those general interfaces.
     */
    public FcpComponent3(String nodeId, String nodeName, String nodeType, FcpContainerNmLambda priorityDataProvider, LifecycleObserverWrapper visibilityProvider, InteractAreaFunnel dataSource, Function0 standardModelProvider, ClientStandardModelStore stateRef, VideoItemInfoProvider cardData, IFeedDebugService debugService) {
        this.nodeId = nodeId;
        this.nodeName = nodeName;
        this.nodeType = nodeType;
        this.priorityData = priorityDataProvider;
        this.visibilityCheck = visibilityProvider;
        this.dataSource = dataSource;
        this.standardModelProvider = standardModelProvider;
        this.stateRef = stateRef;
        this.cardData = cardData;
        this.debugService = debugService;
        // The two deferred values are created last, so the factories, which receive this, are
        // built only after every other field has been assigned.
        this.contextLazy = LazyFactory2.lazy(new ComponentFactoryLambda(this));
        this.componentLazy = LazyFactory2.lazy(new FcpReduxInitializer(this));
    }

    @Override
    public final ComponentContext getContext() {
        // The cast relies on the deferred context value holding what ComponentFactoryLambda
        // produced.
        return (ComponentContext) this.contextLazy.getValue();
    }

    @Override
    public final ComponentStoreHolder getStoreHolder() {
        // The cast relies on the deferred store value holding what FcpReduxInitializer produced.
        return (ComponentStoreHolder) this.componentLazy.getValue();
    }

    @Override
    public final FunnelSource<?> getDataHolder() {
        return this.dataSource;
    }

    @Override
    public final VideoItemSource<?> getPolicy() {
        return this.cardData;
    }
}
