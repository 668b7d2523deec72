/*
 * Holds one shared default DlpSettingsModel, built once from fixed constructor arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.DlpSettingsModel;

public final class DlpSettingsHolder {

    public final static DlpSettingsModel DEFAULT_DLP_SETTINGS = new DlpSettingsModel(false, 5.0E-5d, 1, 0.9d, 1);
}
