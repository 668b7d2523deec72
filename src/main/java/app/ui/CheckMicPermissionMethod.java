/*
 * Declares the pipo.checkMicPermission bridge method over MicrophonePermissionParams and
 * MicPermissionResult. getName and getAccess return final fields that are set at construction. The
 * annotation on name lists the five accepted parameter keys and the single permission result key.
 * The class is abstract, so a subclass supplies the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * 固定参数：["enterFrom", "merchantId", "merchantUid", "requestId", "showInAppPopupIfUndecided"] 固定结果：["permission"]
 */
public abstract class CheckMicPermissionMethod extends BaseBridgeMethod6<MicrophonePermissionParams, MicPermissionResult> {
    public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair("TicketID", "39159"));

    @BridgeMethodInfo(name = "pipo.checkMicPermission", params = {"enterFrom", "merchantId", "merchantUid", "requestId", "showInAppPopupIfUndecided"}, results = {"permission"})
    public final String name = "pipo.checkMicPermission";
    /**
     * PRIVATE is the level that getAccess reports for this method.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    public CheckMicPermissionMethod() {
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
