/*
 * Central holder for the app context, task lifecycle callbacks, task stores and engines, reached
 * through the static instance. The constructor registers each builder engine under its
 * @EngineDefine name. getEngine resolves a name to its definition and, on the first request,
 * builds one ProviderEngine for that definition and caches it. ProviderEngine and TaskCollector
 * read the lifecycles, stores and context through getInstance, which throws until the instance is
 * set.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NewLego {
    public static NewLego instance;
    public final NewLegoContext appContext;
    public final EngineRegistry engineRegistry;
    public final List<TaskLifecycle> lifecycles;
    public final ParamsMap taskStores;

    public NewLego(NewLegoBuilder builder) {
        this.engineRegistry = new EngineRegistry();
        this.lifecycles = new ArrayList();
        this.taskStores = new ParamsMap<>();
        this.appContext = builder.appContext;
        this.lifecycles.addAll(builder.lifecycles);
        // Each engine is keyed by its @EngineDefine name. A missing annotation aborts
        // construction, and a repeated name replaces the earlier entry.
        for (Object engine : (List) builder.engines) {
            EngineRegistry registry = this.engineRegistry;
            if (!engine.getClass().isAnnotationPresent(EngineDefine.class)) {
                throw new RuntimeException("Engine must be annotated with @EngineDefine");
            }
            EngineDefine e = (EngineDefine)engine.getClass().getAnnotation(EngineDefine.class);
            ((Map) registry.engines).put(e.name(), engine);
        }
    }

    /**
     * Throws until the static instance has been assigned.
     */
    public static NewLego getInstance() {
        NewLego instance2 = instance;
        if (instance2 != null) {
            return instance2;
        }
        throw new RuntimeException("NewLego has not been initialized. Please build it first.");
    }

    public final Engine getEngine(String engineName) {
        EngineDefinition def = (EngineDefinition) engineRegistry.engines.get(engineName);
        if (def == null) {
            throw new RuntimeException(Account.build(Account.newBuilder().append("Engine not found: ").append(engineName)));
        }
        // Cached per definition object: the first request builds the engine, and later requests
        // return the same one.
        Engine engine = (Engine) engineRegistry.instances.get(def);
        if (engine == null) {
            Class<Object> clazz = (Class<Object>)def.getProviderClass();
            if (!clazz.isAnnotationPresent(ProviderDefine.class)) {
                throw new RuntimeException("Provider must be annotated with @ProviderDefine");
            }
            try {
                // newInstance needs an accessible no-arg constructor. Any failure there or in the
                // ProviderEngine constructor is rethrown naming the provider class.
                Object inst = clazz.newInstance();
                engine = new ProviderEngine(engineName, def.getDecisionCenter(), inst, def.getSchedulerFactory());
                engineRegistry.instances.put(def, engine);
            } catch (Throwable e) {
                throw new RuntimeException(Account.build(Account.newBuilder().append("EngineServiceImpl create failed: ").append(clazz.getSimpleName())), e);
            }
        }
        return engine;
    }
}
