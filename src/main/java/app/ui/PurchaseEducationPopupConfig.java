/*
 * Schema page settings for the purchase education popup. The biz id and the session config key
 * share one string, and the schema opens the purchased-modal spark page.
 */
package app.ui;

public final class PurchaseEducationPopupConfig extends SchemaPage {
    
    @Override
    public final String getBizId() {
        return "short_drama_purchase_education_popup";
    }

    @Override
    public final String getSchema() {
        return "aweme://roma_redirect/?spark_page=short_drama_iap_purchased_modal";
    }

    @Override
    public final LynxSessionConfig getSchemaSource() {
        return LynxSessionConfigFactory.create("short_drama_purchase_education_popup");
    }

}
