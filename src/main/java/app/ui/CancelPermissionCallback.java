/*
 * Acts as the cancel button of a permission dialog. execute first reports "cancel" through the
 * requester's optional eventCallback, then hands the dialog an OpenSettingsCancelAction that
 * reports the stored permission states as permanently denied.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelPermissionCallback implements ActionCallback38 {
    public final SystemPermissionRequester context;
    public final DialogCallbackBase dialog;
    public final List<Pair<String, PermissionStatus4>> permissionStates;

    public CancelPermissionCallback(SystemPermissionRequester popupHelper, DialogCallbackBase dialogCallbackBase, List<? extends Pair<String, ? extends PermissionStatus4>> list) {
        this.context = popupHelper;
        this.dialog = dialogCallbackBase;
        // The unchecked cast only widens the wildcard element types; the caller's list itself is
        // stored, not copied.
        this.permissionStates = (List<Pair<String, PermissionStatus4>>) (List) list;
    }

    @Override // X.ActionCallback38
    public final void execute() {
        Function1<String, Unit> function1 = this.context.eventCallback;
        if (function1 != null) {
            function1.invoke("cancel");
        }
        this.dialog.onConfirm(new OpenSettingsCancelAction(this.context, this.permissionStates));
    }

    @Override // X.ActionCallback38
    public final String getId() {
        // Returns an empty id, unlike PermissionRequestCallback3, which returns null.
        return "";
    }

    @Override // X.ActionCallback38
    public final ResultType type() {
        return ResultType.CANCEL;
    }
}
