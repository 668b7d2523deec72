/*
 * Memberless final class; no fields, methods or subclasses can be attached to it.
 */
package app.ui;

public final class GuideTypeSwitchMap {
}
