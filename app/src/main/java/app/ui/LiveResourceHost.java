/*
 * Joins ThemeChecker and HostService into one type and adds no members.
 */
package app.ui;

public interface LiveResourceHost extends ThemeChecker, HostService {
}
