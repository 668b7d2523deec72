/*
 * Resources subclass built through the null-argument parent constructor, carrying a zero constant.
 */
package app.ui;

public final class DefaultValueResources extends NullResources {
    public static final int DEFAULT_VALUE = 0;

    public DefaultValueResources() {
        super();
    }
}
