/*
 * Abstract bridge method declaration for changeScreenOrientation that fixes its name, private
 * access level, and param and result model classes, leaving the handling to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ChangeScreenOrientationMethod extends BaseBridgeMethod6<ChangeOrientationParams, ChangeOrientationResult> {

    public static final Map<String, Object> extras = MapsKt.mapOf(new Pair("TicketID", "30862"));

    /**
     * The annotation lists orientationType as the method's only parameter name.
     */
    @BridgeMethod(name = "changeScreenOrientation", params = {"orientationType"})
    public final String name = "changeScreenOrientation";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends ChangeOrientationParams> provideParamModel() {
        return ChangeOrientationParams.class;
    }

    @Override
    public final Class<? extends ChangeOrientationResult> provideResultModel() {
        return ChangeOrientationResult.class;
    }
}
