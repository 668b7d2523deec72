/*
 * Mutable settings for a forward entry. It starts disabled, with type TYPE1 and every text field
 * set to the empty string.
 */
package app.ui;

public final class ForwardConfig {
    public boolean enabled;
    public String desc = "";
    public String title = "";
    public ForwardType type = ForwardType.TYPE1;
    public String tag = "";
    public String footer = "";
    public String hint = "";
    public String summary = "";
}
