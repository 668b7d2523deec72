/*
 * Mutable base holding a string tag and an expanded flag.
 */
package app.ui;

public class ConfigBase {
    public String tag;
    public boolean expanded;
}
