/*
 * Mutable holder for three flags and a title; both constructors leave every flag false and the
 * title empty.
 */
package app.ui;

public final class ConfigFlags7 {
    public boolean visible;
    public boolean enabled;
    public boolean loaded;
    public String title;

    public ConfigFlags7() {
        this(0);
    }

    public ConfigFlags7(int flags) {
        this.visible = false;
        this.enabled = false;
        this.loaded = false;
        this.title = "";
    }
}
