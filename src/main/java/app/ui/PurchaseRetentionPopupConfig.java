/*
 * Schema page settings for the purchase retention popup. It reports itself as not gem based, opens
 * the retention-modal spark page, and uses its biz id as the session config key.
 */
package app.ui;

public final class PurchaseRetentionPopupConfig extends SchemaPage {
    
    @Override
    public final String getBizId() {
        return "short_drama_purchase_retention_popup";
    }

    @Override
    public final boolean isGemBased() {
        return false;
    }

    @Override
    public final String getSchema() {
        return "aweme://roma_redirect/?spark_page=short_drama_iap_retention_modal";
    }

    @Override
    public final LynxSessionConfig getSchemaSource() {
        return LynxSessionConfigFactory.create("short_drama_purchase_retention_popup");
    }

}
