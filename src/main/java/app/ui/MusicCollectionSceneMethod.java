/*
 * Declares the getMusicCollectionScene bridge method, which takes a SceneParamModel and returns a
 * SceneResultModel. The class is abstract, so the handling comes from a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class MusicCollectionSceneMethod extends BaseBridgeMethod2<SceneParamModel, SceneResultModel> {
    public static final Map<String, Object> defaultParams = MapUtils4.mapOfPair(new Pair<>("TicketID", "38668"));
    @BridgeMethodName(name = "getMusicCollectionScene", results = "scene")
    public final String name = "getMusicCollectionScene";
    /**
     * Private access level, returned unchanged by getAccess.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
