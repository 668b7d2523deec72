/*
 * Schema page settings for the paywall popup. The biz id and the session config key are the same
 * string, and the page opens through a roma_redirect schema naming the paywall spark page.
 */
package app.ui;

public final class PaywallPopupConfig extends SchemaPage {
    
    @Override
    public final String getBizId() {
        return "short_drama_paywall";
    }

    @Override
    public final String getSchema() {
        return "aweme://roma_redirect/?spark_page=short_drama_iap_paywall";
    }

    @Override
    public final LynxSessionConfig getSchemaSource() {
        return LynxSessionConfigFactory.create("short_drama_paywall");
    }

}
