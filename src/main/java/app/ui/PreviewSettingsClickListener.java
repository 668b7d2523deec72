/*
 * Click listener that opens the sub-only preview settings dialog on top of the settings dialog. It
 * runs only when the settings dialog has a data channel and that channel holds a FragmentManager.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLivePreviewSettingDialogNew;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PreviewSettingsClickListener implements View.OnClickListener {
    public final SubOnlyLiveSettingDialogNew settingDialog;
    
    public PreviewSettingsClickListener(SubOnlyLiveSettingDialogNew dialog) {
        settingDialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        PreviewCompanion companion = SubOnlyLivePreviewSettingDialogNew.Companion;
        SubOnlyLiveSettingDialogNew dialog = settingDialog;
        DataChannel dataChannel = dialog.dataChannel;
        // The dialog's showEntrance value is what the preview receives as anchorName.
        String anchorName = dialog.showEntrance;

        if (dataChannel != null) {
            FragmentManager fragmentManager = (FragmentManager)
                    dataChannel.get(DialogHostFragment.class);
            if (fragmentManager != null) {
                SubOnlyLivePreviewSettingDialogNew previewDialog =
                        new SubOnlyLivePreviewSettingDialogNew();
                previewDialog.anchorName = anchorName;
                Object service = ServiceLocator12.getService(IFansClubService.class);
                // subSplitActive is set before show so the preview can read it;
                // PreviewToastCallback picks its toast text from this flag.
                previewDialog.subSplitActive = ((IFansClubService) service).isSubSplitActiveInRoom(dataChannel);
                // The preview's class name serves as the fragment tag.
                previewDialog.show(fragmentManager,
                        SubOnlyLivePreviewSettingDialogNew.class.getName());
            }
        }
    }
}
