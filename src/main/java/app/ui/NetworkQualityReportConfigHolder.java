/*
 * Holds one shared default ECNetworkQualityReportConfigModel built with the arguments null, 1 and
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.ECNetworkQualityReportConfigModel;

public final class NetworkQualityReportConfigHolder {
    public static final ECNetworkQualityReportConfigModel DEFAULT_CONFIG = new ECNetworkQualityReportConfigModel(null, 1, null);
}
