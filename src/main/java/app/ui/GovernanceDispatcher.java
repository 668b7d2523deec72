/*
 * Fans governance callbacks out to the listeners held by ListenerRegistry. Scene-level callbacks,
 * meaning scene enter and exit and the Scene-keyed action enter and result, fetch SceneListener
 * lists with LIZ(scene). Callbacks keyed by an ActionDescriptor fetch GovernanceListener lists
 * with LIZIZ(actionMeta). Each method looks the list up again on every call and calls the
 * listeners in list order on the caller's thread. INSTANCE is what BaseHybridGovService.dispatch
 * uses for scene events.
 */
package app.ui;

import android.content.Context;

import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;
import com.bytedance.pumbaa.hybrid.governance.api.lifecycle.IHybridLifecycleService;

import java.util.List;

/**
 * 监听器分发器
 */
public final class GovernanceDispatcher implements SceneListener, GovernanceListener {

    /**
     * Eagerly created; the class has no fields, so all listener state lives in the registry.
     */
    public static final GovernanceDispatcher INSTANCE = new GovernanceDispatcher();

    @Override
    public void onSceneEnter(Scene scene) {
        IHybridLifecycleService listenerRegistry = ListenerRegistry.getInstance();
        List<SceneListener> sceneListeners = listenerRegistry.LIZ(scene);
        // A null list makes the call a no-op. An exception from a listener ends the loop, so later
        // listeners miss the event and the exception reaches the caller.
        if (sceneListeners != null) {
            for (SceneListener listener : sceneListeners) {
                listener.onSceneEnter(scene);
            }
        }
    }

    @Override
    public void onSceneExit(Scene scene) {
        // The list is fetched again rather than reused from enter, so a listener registered in
        // between receives only the exit.
        List<SceneListener> listeners = ListenerRegistry.getInstance().LIZ(scene);
        if (listeners != null) {
            for (SceneListener listener : listeners) {
                listener.onSceneExit(scene);
            }
        }
    }

    @Override
    public void onActionEnter(Scene scene,
                              List<ActionDescriptor> actionMetas,
                              Operand operand) {
        // The whole list of action descriptors is forwarded unchanged: each scene listener gets
        // one call, not one call per action.
        List<SceneListener> listeners = ListenerRegistry.getInstance().LIZ(scene);
        if (listeners != null) {
            for (SceneListener listener : listeners) {
                listener.onActionEnter(scene, actionMetas, operand);
            }
        }
    }

    @Override
    public void onActionEnter(Context context,
                              ActionDescriptor actionMeta,
                              BaseGovernanceModel model,
                              Operand operand) {
        // This overload is keyed by the action descriptor, not a scene, and passes the Android
        // Context and model through untouched.
        List<GovernanceListener> listeners = ListenerRegistry.getInstance().LIZIZ(actionMeta);
        if (listeners != null) {
            for (GovernanceListener listener : listeners) {
                listener.onActionEnter(context, actionMeta, model, operand);
            }
        }
    }

    @Override
    public void onActionResult(Scene scene,
                               ActionDescriptor actionMeta,
                               Operand operand,
                               BlockResult result) {
        List<SceneListener> listeners = ListenerRegistry.getInstance().LIZ(scene);
        if (listeners != null) {
            for (SceneListener listener : listeners) {
                listener.onActionResult(scene, actionMeta, operand, result);
            }
        }
    }

    @Override
    public void onActionExit(ActionDescriptor actionMeta,
                             BaseGovernanceModel model) {
        List<GovernanceListener> listeners = ListenerRegistry.getInstance().LIZIZ(actionMeta);
        if (listeners != null) {
            for (GovernanceListener listener : listeners) {
                listener.onActionExit(actionMeta, model);
            }
        }
    }

    @Override
    public void onActionResult(Context context,
                               ActionDescriptor actionMeta,
                               BaseGovernanceModel model,
                               Operand operand,
                               BlockResult result) {
        // Every listener receives the same BlockResult reference, in list order.
        List<GovernanceListener> listeners = ListenerRegistry.getInstance().LIZIZ(actionMeta);
        if (listeners != null) {
            for (GovernanceListener listener : listeners) {
                listener.onActionResult(context, actionMeta, model, operand, result);
            }
        }
    }
}
