/*
 * Lifecycle handler for a cell component. It reads each EventContext2's type and forwards a
 * matching call to the component manager held by the priority maker: bind goes to onBind, select
 * to dispatchActive, unselect to dispatchPause, unbind to unBindAll and destroy to clear5. On
 * creation it registers the maker in the component's ability scope under a fixed key, the same key
 * PriorityMakerLookup searches. The context is returned unchanged so the next handler in a chain
 * receives it.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 extends LambdaBase implements Function1 {
    public final ReusedAssem component;
    public final PriorityMakerManager creator;
    /**
     * Invoked on unbind, before the manager releases its bindings.
     */
    public final Function0<String> keySupplier;

    @Override
    public final Object invoke(Object o) {
        EventContext2 ctx = (EventContext2) o;
        switch (ctx.type) {
            // Registration must happen first: until it does, PriorityMakerLookup finds no binding
            // for this scope and returns null.
            case ON_CREATE: {
                SearchTreeEntry scope = AbilityRegistry.getScope(this.component);
                SourceRegistry.register(scope, this.creator, PriorityMakerManager.class, "fcp_priority_maker_manager_key");
                this.creator.getComponentManager().getClass();
                break;
            }
            case ON_BIND: {
                // Any payload that is not VideoItemParams, null included, binds with null params.
                VideoItemParams params = null;
                Object data = ctx.data;
                if (data instanceof VideoItemParams) {
                    params = (VideoItemParams) data;
                }
                this.creator.getComponentManager().onBind(params);
                break;
            }
            case ON_SELECTED: {
                Object data = ctx.data;
                // Only a non-null Boolean payload can set the active flag; null, a String or any
                // other type dispatches false.
                boolean active = false;
                if (data instanceof Boolean) {
                    Boolean b = (Boolean) data;
                    if (b != null) {
                        active = b.booleanValue();
                    }
                }
                this.creator.getComponentManager().dispatchActive(active);
                break;
            }
            case ON_UN_SELECTED:
                this.creator.getComponentManager().dispatchPause();
                break;
            case ON_UN_BIND: {
                FcpComponentManager manager = this.creator.getComponentManager();
                // The supplier's result is discarded; only the call itself happens before
                // unBindAll.
                this.keySupplier.invoke();
                manager.unBindAll();
                break;
            }
            case ON_DESTROY:
                this.creator.getComponentManager().clear5();
                break;
        }
        return ctx;
    }

    public ActionDispatcher2(BaseCellContentComponent component, PriorityMakerCreator creator, Function0 keySupplier) {
        super(1);
        this.component = component;
        this.creator = creator;
        this.keySupplier = keySupplier;
    }
}
