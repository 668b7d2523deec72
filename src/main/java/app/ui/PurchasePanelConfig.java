/*
 * Schema page settings for the purchase panel. It is the only page config here that reports itself
 * as gem based, and its biz id is reused as the session config key.
 */
package app.ui;

public final class PurchasePanelConfig extends SchemaPage {
    
    @Override
    public final String getBizId() {
        return "short_drama_purchase_panel";
    }

    @Override
    public final boolean isGemBased() {
        return true;
    }

    @Override
    public final String getSchema() {
        return "aweme://roma_redirect/?spark_page=short_drama_iap_purchase_panel";
    }

    @Override
    public final LynxSessionConfig getSchemaSource() {
        return LynxSessionConfigFactory.create("short_drama_purchase_panel");
    }

}
