/*
 * PlayerControlFactory that keeps one DisplayCountRepository per ScenarioOwner in a concurrent
 * map, plus a lazily created ClickedAwemeStore. The shared registry sits in instanceLazy, which
 * RegistryInstanceGetter reads.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class PlayerControlRegistry implements PlayerControlFactory {

    public static final DeferredValue2<PlayerControlRegistry> instanceLazy =
            LazyFactory2.lazy(new RegistryFactory2());

    public final DeferredValue2 sharedConfigLazy =
            lazyNone.lazyNone(new ConfigFactory5());
    public final ConcurrentHashMap<ScenarioOwner, PlayerControl8> controllers =
            new ConcurrentHashMap<>();

    @Override
    public PlayerControl8 getOrCreateController(ScenarioOwner playerController) {
        // ConcurrentHashMap rejects null keys, so a null owner throws NullPointerException; an
        // owner seen before gets the controller stored on its first call.
        PlayerControl8 control = controllers.get(playerController);
        if (control == null) {
            control = new DisplayCountRepository(playerController);
            controllers.put(playerController, control);
        }
        return control;
    }

    @Override
    public ClickedAwemeStore getClickedAwemeStore() {
        return (ClickedAwemeStore) sharedConfigLazy.getValue();
    }
}
