/*
 * Node that fills hybrid params for shop tab web client holders. It sets SSP reporting from the
 * pipo_container_enable_ssp_report setting, which defaults to true. It then installs a
 * PipoWebViewClient built from the handler, scene, source, context, biz name, flag and URI
 * captured at construction, plus a user agent configurator.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.abmock.SettingsManager;

public final class RequestConfigurator2 extends KitAbsNode {
    public final String scene;
    public final Uri uri;
    public final SparkContext sparkContext;
    public final String bizName;
    public final String from;
    public final PipoHybridHandler hybridHandler;
    public final boolean sspFlag;

    @Override
    public final void applyParams(HybridParamsHolder hybridParamsHolder) {
        // Any other holder type is left unchanged.
        if (hybridParamsHolder instanceof ShopTabWebClientHolder) {
            ShopTabWebClientHolder holder = (ShopTabWebClientHolder) hybridParamsHolder;
            this.hybridHandler.getClass();
            holder.enableSspReport = SettingsManager.LIZLLL().LIZ("pipo_container_enable_ssp_report", true);
            holder.webViewClient = new PipoWebViewClient(this.hybridHandler, this.scene, this.from, this.sparkContext, this.bizName, this.sspFlag, this.uri);
            holder.webSettingsConfigurator = new UserAgentConfigurator();
        }
    }

    public RequestConfigurator2(
            PipoHybridHandler hybridHandler,
            String scene,
            String from,
            SparkContext sparkContext,
            String bizName,
            boolean sspFlag,
            Uri uri
    ) {
        this.hybridHandler = hybridHandler;
        this.scene = scene;
        this.from = from;
        this.sparkContext = sparkContext;
        this.bizName = bizName;
        this.sspFlag = sspFlag;
        this.uri = uri;
    }
}
