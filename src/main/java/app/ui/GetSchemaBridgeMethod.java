/*
 * Abstract bridge method registered as ec_get_schema, pairing GetSchemaParams with
 * GetSchemaResult; its annotation names two inputs and the schema result, and the getters return
 * fixed final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetSchemaBridgeMethod extends BaseBridgeMethod<GetSchemaParams, GetSchemaResult> {
    public static final Map<String, Object> TICKET_INFO = MapBuilders.mapOf(new Pair<>("TicketID", "34689"));

    @BridgeMethodInfo(name = "ec_get_schema", params = {"type", "shoRequest"}, results = {"schema"})
    public final String name = "ec_get_schema";

    public final BridgeAccess access = BridgeAccess.PRIVATE;

    @Override
    public final BridgeAccess getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
