/*
 * Reads the risk settings model on every call and falls back to a shared default holding
 * Boolean.FALSE and null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcomReportApplistInRiskModel;

public final class PipoRiskModelHolder {
    public static final PipoEcomReportApplistInRiskModel defaultModel =
        new PipoEcomReportApplistInRiskModel(Boolean.FALSE, null);

    public static final PipoEcomReportApplistInRiskModel getRiskModel() {
        SettingsManager settings = SettingsManager.getInstance();
        Class<PipoEcomReportApplistInRiskModel> clazz = PipoEcomReportApplistInRiskModel.class;
        // The default is passed to getValue as its fallback and is also kept here if the value is
        // null, so the result is never null.
        PipoEcomReportApplistInRiskModel result = defaultModel;
        Object value = settings.getValue("pipo_ecom_report_applist_in_risk", clazz, result);
        if (value != null) {
            result = (PipoEcomReportApplistInRiskModel) value;
        }
        return result;
    }
}
