/*
 * Adds a description, two nullable integers, mValue starting at 20001 and showIcon starting true.
 */
package app.ui;

public final class ConfigBean extends ConfigBase {
    public String desc;
    public Integer primaryValue;
    public Integer secondaryValue;
    public int mValue = 20001;
    public boolean showIcon = true;
}
