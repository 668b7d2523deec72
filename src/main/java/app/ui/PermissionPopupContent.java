/*
 * Composable lambda that redraws ShowConfirmDialog with the captured title, message, dismiss
 * callback, action label and action callback. The incoming integer argument is read and ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionPopupContent extends LambdaBase implements Function2 {
    public final String title;
    public final String message;
    public final Function0<Unit> onDismiss;
    public final String action;
    public final Function0<Unit> onActionClick;
    public final int changedFlags;

    public PermissionPopupContent(String title, String message, Function0<Unit> onDismiss, String action, Function0<Unit> onActionClick, int changedFlags) {
        super(2);
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
        this.action = action;
        this.onActionClick = onActionClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // The argument order here must match ShowConfirmDialog: dismiss comes before the action
        // label. Bit 0 is set on the flags before updating them.
        ManagePageComposables.ShowConfirmDialog(title, message, onDismiss, action, onActionClick, composer, ChangedFlags.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
