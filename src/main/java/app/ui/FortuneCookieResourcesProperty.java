/*
 * Singleton property reference whose get reads the fortuneCookieResources field directly from a
 * CoroutineLauncher4; passing any other type throws ClassCastException.
 */
package app.ui;

public final class FortuneCookieResourcesProperty extends PropertyRef {
    public static final FortuneCookieResourcesProperty INSTANCE = new FortuneCookieResourcesProperty();

    @Override
    public Object get(Object obj) {
        return ((CoroutineLauncher4) obj).fortuneCookieResources;
    }

    public FortuneCookieResourcesProperty() {
        super(CoroutineLauncher4.class, "fortuneCookieResources", "getFortuneCookieResources()Lcom/ss/android/ugc/aweme/im/interactioncard/viewmodel/FortuneCookieResourcesState;", 0);
    }
}
