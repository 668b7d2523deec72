/*
 * Mutable parameters of a privilege detail page; flags start false, description starts null and
 * the other strings start empty, and callers can reassign any field.
 */
package app.ui;

public final class PrivilegeItemState implements ExtraParamMarker {
    public boolean isEnabled;
    public boolean isForbidden;
    public String description;
    public boolean isFree;
    public String title = "";

    public String subtitle = "";
    public String showEntrance = "";
    public String packageId = "";
    public String actionUrl = "";
    public String buttonText = "";
}
