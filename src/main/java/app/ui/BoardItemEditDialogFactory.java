/*
 * Zero-argument factory that builds a new non-cancelable progress dialog on the edit container
 * dialog's context each time it is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.BoardItemEditContainerDialog;

import kotlin.jvm.functions.Function0;

public final class BoardItemEditDialogFactory extends Lambda implements Function0 {
    public final BoardItemEditContainerDialog dialog;

    @Override
    public final Object invoke() {
        ProgressDialogBuilder builder = new ProgressDialogBuilder(this.dialog.getContext());
        // Set before build so that the dialog built is non-cancelable.
        builder.cancelable = false;
        return builder.build();
    }

    public BoardItemEditDialogFactory(BoardItemEditContainerDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
