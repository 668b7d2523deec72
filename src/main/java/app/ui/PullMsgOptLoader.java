/*
 * Function0 that looks up the pull-message option setting from SettingsManager under its setting
 * key, typed as IMPullMsgOptSettingModel. When the lookup yields null, it falls back to
 * PullMsgOptHolder.pullConfig.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.im.core.api.experiment.IMPullMsgOptSettingModel;

import kotlin.jvm.functions.Function0;

public final class PullMsgOptLoader extends LambdaBase implements Function0 {
    public PullMsgOptLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SettingsManager settingsManagerInstance = SettingsManager.LIZLLL();
        IMPullMsgOptSettingModel iMPullMsgOptSettingModel = PullMsgOptHolder.pullConfig;
        // The shared default is passed to the lookup and is also returned below when the lookup
        // yields null, so both paths end on the same instance.
        Object value = settingsManagerInstance.LJIIIIZZ("tt_im_opt_pull_msg_setting_android", IMPullMsgOptSettingModel.class, iMPullMsgOptSettingModel);
        if (value != null) {
            return value;
        }
        return iMPullMsgOptSettingModel;
    }
}
