/*
 * Builds one static EcomSchemaBizTypeDetectionModel from four schema paths (/pdp, /sku,
 * /order_submit_v2, /delivery), with both Boolean flags set to FALSE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSchemaBizTypeDetectionModel;

public final class BizTypeDetectionConfig {
    public static final EcomSchemaBizTypeDetectionModel DETECTION_MODEL;

    static {
        Boolean isOn = Boolean.FALSE;

        DETECTION_MODEL = new EcomSchemaBizTypeDetectionModel(
                ListUtils16.listOf("/pdp", "/sku", "/order_submit_v2", "/delivery"),
                isOn,
                isOn
        );
    }
}
