/*
 * Contract for the runtime that builds and drives a feed component tree for one scene. It exposes
 * the node maps keyed by string, the root node, root scope and root key, and the scene name. It
 * also covers callback and listener registration, launching and starting components, and disposal.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MakerRuntime {
    void addCallback(FcpPolicyConfig callback);

    void addListener(AnnotationListener listener);

    void dispose();

    /**
     * getAllNodes, getComponentNodes and getFcpNodes each return a map from a string key to an
     * FcpNodeProtocol.
     */
    Map<String, FcpNodeProtocol> getAllNodes();

    Map<String, FcpNodeProtocol> getComponentNodes();

    Map<String, FcpNodeProtocol> getFcpNodes();

    ComponentNode2 getRootNode();

    ComponentConfig4 getRootScope();

    String getSceneName();

    /**
     * The first argument builds a ComponentExecutor from the root ComponentConfig4. Priority data,
     * scene names, the repository hook and the process check are passed as Function0 suppliers, so
     * they are read when needed, not at the call. The Function1 over FcpNodeProtocol returns a
     * Boolean for each node.
     */
    void launchComponents(Function1<? super ComponentConfig4, ? extends ComponentExecutor> rootExecutorFactory, String sceneName,
                          ForkJoinPool targetFork, Function0<FeedComponentPriorityData> priorityDataGetter,
                          VideoItemSource<?> videoItemSource, Function0<? extends List<String>> sceneNameGetter,
                          Function1<? super FcpNodeProtocol, Boolean> componentExtraDataBuilder, Executor fcpExecutor,
                          FeedCallback3 managerEventListener, Function0<Boolean> processCheck,
                          Function0<? extends RepositoryHook> repositoryHookGetter);

    String getRootKey();

    /**
     * Each transformer receives a TransformerContext over RuntimeState and returns a wrapper. The
     * wrapper takes a TransformerAction mapping and returns a new one, in middleware style.
     * Modifiers follow the same shape over ModifierContext and ModifierAction.
     */
    void registerModifiers(
            Function1<? super TransformerContext<RuntimeState>, ? extends Function1<? super Function1<? super TransformerAction, ? extends TransformerAction>, ? extends Function1<? super TransformerAction, ? extends TransformerAction>>>[] transformers,
            Function1<? super ModifierContext<RuntimeState>, ? extends Function1<? super Function1<? super ModifierAction, ? extends ModifierAction>, ? extends Function1<? super ModifierAction, ? extends ModifierAction>>>... modifiers);

    /**
     * Takes the same listener type that addListener accepts.
     */
    void removeListener(AnnotationListener listener);

    void reset7();

    void start();
}
