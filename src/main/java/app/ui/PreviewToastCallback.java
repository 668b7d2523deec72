/*
 * No-argument callback for the preview settings dialog that shows a toast with one string when the
 * dialog's subSplitActive flag is set and another string otherwise.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLivePreviewSettingDialogNew;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewToastCallback extends Lambda implements Function0<Unit> {
    public final SubOnlyLivePreviewSettingDialogNew previewDialog;
    
    public PreviewToastCallback(SubOnlyLivePreviewSettingDialogNew dialog) {
        super(0);
        previewDialog = dialog;
    }
    
    @Override
    public final Unit invoke() {
        SubOnlyLivePreviewSettingDialogNew dialog = previewDialog;
        String message;
        
        // The flag is read when the callback runs, so the value set before the dialog was shown
        // decides the text.
        if (dialog.subSplitActive) {
            message = ResourceUtils4.getStringResource(R.string.xoe);
        } else {
            message = ResourceUtils4.getStringResource(R.string.ppl);
        }
        
        ToastUtils.show(message);
        return Unit.INSTANCE;
    }
}
