/*
 * Shared singleton property reference whose get returns the data list field of an
 * InspirationSlidePanelUISceneStates instance.
 */
package app.ui;

public final class DataListRef extends PropertyReference {

    public static final DataListRef INSTANCE = new DataListRef();

    public DataListRef() {
        super(InspirationSlidePanelUISceneStates.class, "data", "getData()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InspirationSlidePanelUISceneStates) obj).data;
    }
}
