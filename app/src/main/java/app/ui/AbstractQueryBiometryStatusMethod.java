/*
 * Declares the bridge method pipo.queryBiometryStatus, tying its parameter and result models to a
 * fixed name and PRIVATE access. The actual work is left to a concrete subclass's handle method,
 * such as QueryBiometryStatusMethod.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractQueryBiometryStatusMethod extends BaseBridgeMethod<QueryBiometryStatusParams,  QueryBiometryStatusResult> {
    public static final Map<String, Object> TICKET_EXTRAS = MapUtils.mapOf(
            new Pair<>("TicketID", "35833")
    );
    /**
     * The annotation lists the parameter and result keys of the bridge contract. Its name must
     * stay equal to the name field, because getName returns the field rather than reading the
     * annotation.
     */
    @BridgeMethodInfo(
            name = "pipo.queryBiometryStatus",
            params = {
                    "enterFrom",
                    "pipoProductCode",
                    "merchantUid",
                    "merchantId",
                    "walletUid",
            },
            results = {
                    "isDeviceReady",
                    "isSettingReady",
                    "biometricType",
                    "clientBiometryDataTag",
            }
    )
    public final String name = "pipo.queryBiometryStatus";
    public final AccessLevel access = AccessLevel.PRIVATE;

    /**
     * The getters are final, so subclasses cannot change the registered name or access level.
     */
    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
