/*
 * Bridge method that answers a streaks-info request by launching GetStreaksInfoTask in its own
 * coroutine scope. The constructor fetches a dispatchers holder and builds the scope from its
 * context plus a new job, so all tasks one handler launches share that job. A static array keeps
 * one property reference for the delegated ttDispatchers getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class ChatBridgeHandler extends GetStreaksInfoMethod {
    public static final DelegatedProperty<Object>[] delegatedProperties;
    public volatile DispatchersHolder3 dispatchers;
    public final TaskScope scope;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        PropertyRef reference = new PropertyRef(ChatBridgeHandler.class, "ttDispatchers",
                "getTtDispatchers()Lcom/ss/android/ugc/aweme/im/saas/host/api/utils/IMDispatchers;", 0);
        ReflectionFactoryHolder.factory.getClass();
        properties[0] = reference;
        delegatedProperties = properties;
    }

    public ChatBridgeHandler() {
        // Double-checked read of the volatile field; in the constructor it is still null, so each
        // handler asks the provider once.
        DispatchersHolder3 dispatchersHolder3 = this.dispatchers;
        if (dispatchersHolder3 == null) {
            synchronized (this) {
                dispatchersHolder3 = this.dispatchers;
                if (dispatchersHolder3 == null) {
                    dispatchersHolder3 = (DispatchersHolder3) AdServiceSingletons.provideDispatchers();
                    this.dispatchers = dispatchersHolder3;
                }
            }
        }
        // Adding a fresh job gives each handler a scope of its own rather than the dispatcher
        // context alone.
        this.scope = CoroutineScopeFactory2.create(dispatchersHolder3.context.plus(JobFactory.create()));
    }

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgePlatformType platformType) {
        // The cast is unchecked; a model of another type throws ClassCastException before anything
        // is launched.
        ConversationBridgeParams2 params = (ConversationBridgeParams2) model;
        // The task receives the params, this handler and the completion block; handle returns as
        // soon as the launch is queued.
        CoroutineLauncher.launch(this.scope, null, null, new GetStreaksInfoTask(params, this, block, null), 3);
    }
}
