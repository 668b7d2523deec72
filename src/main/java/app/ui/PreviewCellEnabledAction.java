/*
 * Enables or disables the preview dialog's entire cell from a OneShot Boolean event; if the dialog
 * has no cell, the event is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLivePreviewSettingDialogNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewCellEnabledAction extends LambdaBase implements Function2 {
    public final SubOnlyLivePreviewSettingDialogNew dialog;

    public PreviewCellEnabledAction(SubOnlyLivePreviewSettingDialogNew dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        OneShot event = (OneShot) arg2;
        CellView cellView = this.dialog.cellView;
        if (cellView != null) {
            // The value is read only after the cell check, so a missing cell skips unboxing; with
            // a cell present, a null event or value throws here.
            cellView.setCellEnabled(((Boolean) event.value).booleanValue());
        }
        return Unit.INSTANCE;
    }
}
