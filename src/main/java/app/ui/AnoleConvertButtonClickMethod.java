/*
 * Declares the "playableConvertButtonClick" bridge method with public access. Concrete subclasses
 * supply the handling, and the params and result use the empty bridge models.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AnoleConvertButtonClickMethod extends BaseBridgeMethod<PlayableConvertButtonParams, PlayableConvertButtonResult> {
    /**
     * Constant single-entry map of extra parameters shared by all instances.
     */
    public static final Map<String, Object> extraParams = MapFactory.mapOf(new Pair<>("TicketID", "38180"));
    @BridgeMethodAnnotation(name = "playableConvertButtonClick", params = "")
    public final String name = "playableConvertButtonClick";
    public final AccessLevel accessLevel = AccessLevel.PUBLIC;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.accessLevel;
    }
}
