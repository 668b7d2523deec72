/*
 * Builds a ThemeAttribute, putting the second argument first and boxing the first.
 */
package app.ui;

public final class ResourceTagFactory {
    public static final ThemeAttribute createResourceTag(int i, int i2) {
        return new ThemeAttribute(i2, Integer.valueOf(i), null, 2);
    }
}
