/*
 * Fallback launcher for CTA clicks. open logs a line, then opens the URL it is given in an in-app
 * Spark third-party page. The page carries a fixed ThirdPartyBizCert.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;

public final class DefaultWebFallbackOpener implements PopUpLauncher {

    @Override
    public void open(Context context, String url) {
        Logger26.info("handleCTAClickJump", "openWebInApp fallback");
        SparkThirdContext sparkThirdContext = new SparkThirdContext();
        sparkThirdContext.url = url;
        sparkThirdContext.bizCert = new ThirdPartyBizCert(402653197);
        ThirdPartyRouter.open(context, sparkThirdContext);
    }
}
