/*
 * Final class without any members beyond its implicit no-argument constructor.
 */
package app.ui;

public final class JsonShapeSwitchMap {
}
