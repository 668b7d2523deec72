/*
 * Shared singleton property reference whose get returns the currentImageIndex field of an
 * InspirationSlidePanelUISceneStates instance, typed as Object.
 */
package app.ui;

public final class CurrentImageIndexRef extends PropertyReference {

    public static final CurrentImageIndexRef INSTANCE = new CurrentImageIndexRef();

    public CurrentImageIndexRef() {
        super(InspirationSlidePanelUISceneStates.class, "currentImageIndex", "getCurrentImageIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InspirationSlidePanelUISceneStates) obj).currentImageIndex;
    }
}
