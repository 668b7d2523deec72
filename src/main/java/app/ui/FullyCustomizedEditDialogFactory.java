/*
 * Zero-argument factory that builds a new non-cancelable progress dialog from the fully customized
 * edit container dialog's context on each invoke, the same way BoardItemEditDialogFactory does.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.FullyCustomizedBoardItemEditContainerDialog;

import kotlin.jvm.functions.Function0;

public final class FullyCustomizedEditDialogFactory extends Lambda implements Function0 {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    @Override
    public final Object invoke() {
        ProgressDialogBuilder builder = new ProgressDialogBuilder(this.dialog.getContext());
        // Set before build so that the dialog built is non-cancelable.
        builder.cancelable = false;
        return builder.build();
    }

    public FullyCustomizedEditDialogFactory(FullyCustomizedBoardItemEditContainerDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
