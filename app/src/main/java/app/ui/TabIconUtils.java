/*
 * Empty class with only a public no-argument constructor and no other members.
 */
package app.ui;

public final class TabIconUtils {

    public TabIconUtils() {
    }

}
