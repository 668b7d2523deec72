/*
 * Holds one shared instance in INSTANCE, its only member.
 */
package app.ui;

public final class NavigatorHolder {
   public static final NavigatorHolder INSTANCE = new NavigatorHolder();
}
