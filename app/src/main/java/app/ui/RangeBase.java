/*
 * Empty abstract base type that range classes such as DayRange extend.
 */
package app.ui;

public abstract class RangeBase {
}
