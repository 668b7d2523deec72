/*
 * Looks up a group QR config on every call and returns its create-group entrance config,
 * defaulting to an all-null config.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.service.experiment.ImQRGroupConfig;
import com.ss.android.ugc.aweme.im.service.experiment.QrcodeCreateGroupEntranceConfig;

public final class QrcodeGroupSettings {
    public static final ImQRGroupConfig config = new ImQRGroupConfig(null, null, null);

    public static QrcodeCreateGroupEntranceConfig getQrcodeCreateGroupEntranceConfig() {
        ImQRGroupConfig imQRGroupConfig = (ImQRGroupConfig) SettingsManager.getInstance().getValue("im_qr_group_config", ImQRGroupConfig.class, config);
        if (imQRGroupConfig == null) {
            imQRGroupConfig = config;
        }
        // The null check above makes this dereference non-null; the returned field itself is
        // passed through unchecked.
        return imQRGroupConfig.qrcodeCreateGroupEntranceConfig;
    }
}
