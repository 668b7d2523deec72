/*
 * Declares the getImageMainColor bridge method with its name, private access level and a static
 * default-parameter map, leaving handling to subclasses such as GetImageMainColorHandler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetImageMainColorMethod extends BaseBridgeMethod6<ImageMainColorParams, MainColorResult> {
    public static final Map<String, Object> defaultParams;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    static {
        defaultParams = MapFactory.mapOf(new Pair<>("TicketID", "33814"));
    }

    public GetImageMainColorMethod() {
    }

    /**
     * The declared result name matches the mainColor key path in MainColorResult.
     */
    @BridgeMethodSpec(name = "getImageMainColor", params = {"imageUrl"}, results = {"mainColor"})
    public final String name = "getImageMainColor";
    public final AccessLevel access = AccessLevel.PRIVATE;
}
