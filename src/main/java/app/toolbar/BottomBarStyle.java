/*
 * Final BarStyle subclass that adds no members and inherits all of its behaviour.
 */
package app.toolbar;

import app.bar.BarStyle;

public final class BottomBarStyle extends BarStyle {
}
