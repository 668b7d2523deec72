/*
 * Shared singleton property reference whose get returns the refreshEvent field of an
 * InspirationSlidePanelUISceneStates instance, typed as Object.
 */
package app.ui;

public final class RefreshEventRef extends PropertyReference {

    public static final RefreshEventRef INSTANCE = new RefreshEventRef();

    public RefreshEventRef() {
        super(InspirationSlidePanelUISceneStates.class, "refreshEvent", "getRefreshEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InspirationSlidePanelUISceneStates) obj).refreshEvent;
    }
}
