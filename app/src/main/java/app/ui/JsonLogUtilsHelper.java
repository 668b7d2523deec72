/*
 * Empty final class with no members, which JsonLogUtils instantiates in its static initializer.
 */
package app.ui;

public final class JsonLogUtilsHelper {
}
