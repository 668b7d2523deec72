/*
 * Dialog cancel listener that reports a close action to an optional callback. On cancel it sends
 * CloseAction2.ON_CLOSE together with ErrorIconMapper.of applied to the error data's type and
 * "cancel". With a null callback nothing happens and the data is never read.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.pipo.errorsdk.ErrorActionUIData;

public final class ErrorActionCancelListener implements DialogInterface.OnCancelListener {
    public final JsonCallback4 callback;
    public final ErrorActionUIData data;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        JsonCallback4 jsonCallback4 = this.callback;
        if (jsonCallback4 != null) {
            jsonCallback4.handleResult(CloseAction2.ON_CLOSE, ErrorIconMapper.of(this.data.type, "cancel"));
        }
    }

    public ErrorActionCancelListener(ErrorActionUIData errorActionUIData, JsonCallback4 jsonCallback4) {
        this.callback = jsonCallback4;
        this.data = errorActionUIData;
    }
}
