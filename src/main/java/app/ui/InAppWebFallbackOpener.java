/*
 * Fallback launcher bound to a URL at construction. open logs a line, then routes the stored URL
 * to an in-app Spark third-party page with a fixed ThirdPartyBizCert. It ignores the string
 * argument.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;

public final class InAppWebFallbackOpener implements PopUpLauncher {
    public final String url;

    public InAppWebFallbackOpener(String url) {
        this.url = url;
    }

    @Override
    public void open(Context context, String str) {
        Logger26.info("handleCTAClickJump", "openWebInApp fallback");
        SparkThirdContext sparkThirdContext = new SparkThirdContext();
        sparkThirdContext.url = this.url;
        sparkThirdContext.bizCert = new ThirdPartyBizCert(402653197);
        ThirdPartyRouter.open(context, sparkThirdContext);
    }
}
