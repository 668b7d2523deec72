/*
 * Abstract bridge method declaration for minis.clearStorage, with public access. The annotation
 * lists its result keys, and MinisClearStorageHandler supplies the behavior.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class MinisClearStorageMethod extends BaseBridgeMethod2<ParamProviderF, MinisClearStorageResult> {

    public static final Map<String, Object> TICKET_INFO = MapFactory.mapOf(new Pair("TicketID", "36989"));

    /**
     * No parameter keys are listed, matching the empty ParamProviderF model.
     */
    @BridgeMethodInfo(
            name = "minis.clearStorage",
            params = {""},
            results = {
                    "is_success",
                    "error_code",
                    "error_msg"
            }
    )
    public final String name;
    public final AccessLevel access;

    public MinisClearStorageMethod() {
        name = "minis.clearStorage";
        access = AccessLevel.PUBLIC;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
