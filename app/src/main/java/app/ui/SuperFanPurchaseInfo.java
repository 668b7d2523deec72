/*
 * Adds two join-source strings, both empty by default, to base purchase details.
 */
package app.ui;

public final class SuperFanPurchaseInfo extends BasePurchaseInfo {
    public String joinSource = "";
    public String joinSourceName = "";
}
