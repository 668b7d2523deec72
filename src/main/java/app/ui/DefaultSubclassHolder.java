/*
 * Provides one shared instance of a SubclassHolder subclass that adds no members.
 */
package app.ui;

public final class DefaultSubclassHolder extends SubclassHolder {
    public static final DefaultSubclassHolder INSTANCE = new DefaultSubclassHolder();
}
