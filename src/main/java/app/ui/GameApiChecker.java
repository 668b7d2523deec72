/*
 * Answers whether a StyleProvider found in the DI container is present and enabled. The
 * constructor looks up the provider once and wraps it in a ServiceDelegate; invoke reads through
 * that delegate using the single property descriptor built in the static block.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// Checks whether the game sticker API component is present and enabled
public final class GameApiChecker implements Function0<Boolean> {
    
    public final ServiceDelegate<StyleProvider> gameApiDelegate;
    public static final ReflectProperty<Object>[] PROPERTIES;
    
    static {
        ReflectProperty[] props = new ReflectProperty[1];
        PropertyRef prop = new PropertyRef(GameApiChecker.class, "gameApiComponent", 
                "getGameApiComponent()Lcom/ss/android/ugc/aweme/sticker/GameStickerApiComponent;", 0);
        ReflectionFactoryHolder.factory.getClass();
        props[0] = prop;
        PROPERTIES = props;
    }
    
    public GameApiChecker(DiContainer diContainer) {
        ComponentProvider<StyleProvider> provider = diContainer.findProvider(null, StyleProvider.class);
        this.gameApiDelegate = new ServiceDelegate<>(provider, StyleProvider.class);
    }
    
    @Override
    public Boolean invoke() {
        StyleProvider component = (StyleProvider) gameApiDelegate.getValue(this, PROPERTIES[0]);
        // When the delegate yields null the answer is false, never null.
        return component != null ? component.isEnabled() : false;
    }
}
