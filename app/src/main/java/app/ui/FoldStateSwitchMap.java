/*
 * Final class with an empty body, so subclassing it is not allowed.
 */
package app.ui;

public final class FoldStateSwitchMap {
}
