/*
 * Hybrid handler for the pipo_credit_wallet module that hands the current region code to the
 * SparkContext before base setup.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class PipoCreditWalletSparkModule extends HybridHandlerBase {

    @Override
    public final void setupContext(SparkContext ctx, String moduleName) {
        // Passes the region code and the string priority_region via LJJL; this runs before super,
        // so the value is already set during base setup.
        ctx.LJJL(PipoServices.getRegionService().getCurrentRegionCode(), "priority_region");
        super.setupContext(ctx, moduleName);
    }

    @Override
    public final String getModuleName() {
        return "pipo_credit_wallet";
    }
}
