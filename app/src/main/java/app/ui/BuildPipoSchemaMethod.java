/*
 * Declares the private bridge method "pipo.buildPIPOContainerSchema" with its typed params and
 * result models, leaving the handling to a concrete subclass.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class BuildPipoSchemaMethod
        extends BaseBridgeMethod6<BuildPipoSchemaParams, BuildPipoSchemaResult> {
    public static final Map<String, Object> EXTRA_INFO =
            MapsKt.mapOf(new Pair<String, Object>("TicketID", "33486"));

    /**
     * The annotation lists the param keys read and the result keys written, and its name must stay
     * equal to this field, which getName returns.
     */
    @BridgeMethodInfo(
            name = "pipo.buildPIPOContainerSchema",
            params = {"originSchema", "scene"},
            results = {"pipoSchema", "jumpToPipo"})
    public final String name = "pipo.buildPIPOContainerSchema";

    @Override
    public final String getName() {
        return this.name;
    }

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
