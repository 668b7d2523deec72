/*
 * Callback that ignores its argument and returns Unit. It dismisses the boards page dialog only
 * when the permission resolver reports decoration permission.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.smb.SMBDecorationPermissions;

public final class DismissIfPermittedLambda extends LambdaBase implements Function1 {

    public final LiveBoardsPageDialogFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        DecorationPermissionState permissionResult = PermissionResolver.getInstance();
        // With no resolver result, no permissions object, or the flag false, the dialog stays
        // open.
        if (permissionResult != null) {
            SMBDecorationPermissions permissions = permissionResult.permissions;
            if (permissions != null && permissions.hasDecorationPermission) {
                this.fragment.dismiss();
            }
        }
        return Unit.INSTANCE;
    }

    public DismissIfPermittedLambda(LiveBoardsPageDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
