/*
 * Gives read access to the backup-add-btm logger settings and holds a static map that
 * BtmParamFiller.fillBackupBtm builds once and then reads.
 */
package app.ui;

import com.bytedance.android.btm.impl.setting.FeatureModel;
import com.bytedance.android.btm.impl.setting.LoggerBackupAddBtm;
import com.bytedance.android.btm.impl.setting.ParamKV;

import java.util.List;
import java.util.Map;

public final class BackupAddBtmHelper {
    /**
     * Scene or backup id mapped to its match conditions; stays null until BtmParamFiller fills it
     * with a non-empty map.
     */
    public static Map<String, ? extends List<ParamKV>> backupEventMap;
    public static final BackupAddBtmHelper INSTANCE = new BackupAddBtmHelper();

    public static LoggerBackupAddBtm getLoggerBackupAddBtm() {
        FeatureModel feature = BtmSettings.settings.getFeature();
        // Fills the settings object from lazy data under "logger_backup_add_btm" on every call,
        // then returns that same object.
        LazyDataMixin.fillLazyData(feature.getLazyDataRootKey(), feature.getLazyDataKey(), feature.loggerBackupAddBtm,
                "logger_backup_add_btm");
        return feature.loggerBackupAddBtm;
    }
}
