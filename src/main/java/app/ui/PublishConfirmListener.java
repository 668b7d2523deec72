/*
 * Reacts to a confirmation's two outcomes by editing a CellConfig3: confirming just hides it,
 * while a manual switch also marks it changed, ticks the cell's switch accessory and records the
 * manual change on the model's AIGC info.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AIGCInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.PrivacySettingModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishConfirmListener implements ActionListener8 {
    public final CellConfig3 flow;
    public final CellView presenter;
    public final VideoPublishEditModel model;

    @Override
    public final void onConfirm() {
        this.flow.visible = false;
    }

    @Override
    public final void onManualSwitch() {
        // Setting changed makes later visibility updates that use !changed, such as in
        // MatureThemeToggleListener, keep the cell hidden.
        this.flow.changed = true;
        Accessory accessory = this.presenter.getAccessory();
        // Only a SwitchCell3 accessory is ticked; other accessory types are left alone.
        if (accessory instanceof SwitchCell3) {
            ((CheckCell) accessory).setChecked(true);
        }
        this.flow.visible = false;
        VideoPublishEditModel videoPublishEditModel = this.model;
        // Each link of the model chain may be null; any null skips the flag quietly.
        if (videoPublishEditModel != null) {
            CreativeModel creativeModel = videoPublishEditModel.creativeModel;
            if (creativeModel != null) {
                PrivacySettingModel privacySettingModel = creativeModel.privacySettingModel;
                if (privacySettingModel != null) {
                    AIGCInfo aIGCInfo = privacySettingModel.aigcInfo;
                    if (aIGCInfo != null) {
                        aIGCInfo.manualChangeSwitch = true;
                    }
                }
            }
        }
    }

    public PublishConfirmListener(CellConfig3 cellConfig, CellView cellView, VideoPublishEditModel videoPublishEditModel) {
        this.flow = cellConfig;
        this.presenter = cellView;
        this.model = videoPublishEditModel;
    }

}
