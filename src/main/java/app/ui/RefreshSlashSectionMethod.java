/*
 * Declares the refreshSlashSection bridge method: its name, its private access level, and the
 * parameter and result keys, which match RefreshSlashSectionParams and RefreshSlashSectionResult.
 * Subclasses supply handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * 刷新单个槽位section
 */
public abstract class RefreshSlashSectionMethod
        extends
        BaseBridgeMethod6<RefreshSlashSectionParams, RefreshSlashSectionResult> {

    /**
     * 方法名 "refreshSlashSection"
     */
    @BridgeMethod(
            name = "refreshSlashSection",
            params = {
                    "sessionID",
                    "instanceId",
                    "businessQueryParam",
            },
            results = {
                    "business_data",
                    "attached_data_map",
            }
    )
    public final String name = "refreshSlashSection";

    public final AccessLevel access = AccessLevel.PRIVATE;

    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(
            new Pair<>("TicketID", "39832")
    );

    /**
     * Both getters return final fields, so name and access stay fixed per instance.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public AccessLevel getAccess() {
        return access;
    }
}
