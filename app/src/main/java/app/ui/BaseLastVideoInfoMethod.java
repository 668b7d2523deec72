/*
 * Fixes the name and access level of the ecLastVideoInfo bridge method and leaves the handling to
 * subclasses such as EcLastVideoInfoHandler. Because getName and getAccess are final and only
 * return the final fields, every subclass reports the same values.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import kotlin.Pair;

/**
 * Base of the {@code ecLastVideoInfo} bridge method. Access level
 * PRIVATE.
 */
public abstract class BaseLastVideoInfoMethod
        extends BaseBridgeMethod<LastVideoInfoParam, LastVideoInfoResult> {

    public static final Map<String, Object> DEFAULT_PARAMS =
            MapUtils.mapOf(
                    new Pair<>("TicketID", "32320")
            );

    /**
     * The annotation's results list matches the key paths declared on LastVideoInfoResult.
     */
    @NotNull
    @BridgeMethodInfo(name = "ecLastVideoInfo", params = "", results = {"itemId", "productId", "authorID"})
    public final String name =
            "ecLastVideoInfo";

    @NotNull
    public final AccessLevel access = AccessLevel.PRIVATE;

    public BaseLastVideoInfoMethod() {
    }

    @NotNull
    @Override
    public final String getName() {
        return name;
    }

    @NotNull
    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
