/*
 * Creates a NoticePermissionMethod around the given bridge context, serving the noticePermission
 * name.
 */
package app.ui;

import com.ss.android.ugc.aweme.bullet.bridge.common.NoticePermissionMethod;

public final class NoticePermissionBridgeMethod extends NoticePermissionBridgeBase {

    @Override
    public final BridgeMethod2 create(BridgeContext context) {
        return new NoticePermissionMethod(context);
    }
}
