/*
 * Declares the pipo.checkGalleryPermission bridge method over GalleryPermissionParams and
 * GalleryPermissionResult. getName and getAccess return final fields that are set at construction.
 * The annotation lists the same keys as the camera and microphone checks plus permissionType, and
 * a single permission result key. The class is abstract, so a subclass supplies the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * 固定参数：["enterFrom", "merchantId", "merchantUid", "requestId", "showInAppPopupIfUndecided", "permissionType"] 固定结果：["permission"]
 */
public abstract class CheckGalleryPermissionMethod extends BaseBridgeMethod6<GalleryPermissionParams, GalleryPermissionResult> {
    public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair("TicketID", "39182"));

    @BridgeMethodInfo(name = "pipo.checkGalleryPermission", params = {"enterFrom", "merchantId", "merchantUid", "requestId", "showInAppPopupIfUndecided", "permissionType"}, results = {"permission"})
    public final String name = "pipo.checkGalleryPermission";
    /**
     * PRIVATE is the level that getAccess reports for this method.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    public CheckGalleryPermissionMethod() {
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
