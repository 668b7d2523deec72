package app.ui;

import X._0Nkk;

import java.util.Map;

import kotlin.Pair;

/**
 * Abstract bridge method named "ecResultOpenSchema" with private access, taking
 * ResultOpenSchemaParams, whose schema key is required. Subclasses supply the handling.
 */
public abstract class ECResultOpenSchemaMethod extends BaseBridgeMethod6<ResultOpenSchemaParams, Object> {
    
    @BridgeMethodInfo(name = "ecResultOpenSchema", params = "schema")
    public final String name;
    public final AccessLevel access;
    public static final Map<String, Object> TICKET_PARAMS = _0Nkk.LIZJ(new Pair<>("TicketID", "32481"));

    public ECResultOpenSchemaMethod() {
        name = "ecResultOpenSchema";
        access = AccessLevel.PRIVATE;
    }
    
    /**
     * Returns the name set in the constructor, which matches the name string in the annotation.
     */
    @Override
    public final String getName() {
        return name;
    }
    
    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
