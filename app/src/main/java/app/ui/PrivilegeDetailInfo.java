/*
 * Mutable page arguments for the detail page; every string starts empty except title, which starts
 * null, and all three flags start false.
 */
package app.ui;

public final class PrivilegeDetailInfo implements ExtraParamMarker {
    public boolean isAutoRenew;
    public boolean isEnabled;
    public boolean isSubscribed;
    public String title;
    public String subscribeUrl = "";
    public String buttonText = "";
    public String description = "";
    public String showEntrance = "";
    public String packageId = "";
    public String actionUrl = "";
}
