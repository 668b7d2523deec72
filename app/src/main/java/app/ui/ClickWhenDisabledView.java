/*
 * A marker interface that adds no methods to ClickWhenDisabledCompat; LiveThemeUtils checks for it
 * before checking the API level.
 */
package app.ui;

public interface ClickWhenDisabledView extends ClickWhenDisabledCompat {
}
