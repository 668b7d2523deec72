/*
 * Final class with an empty body; it defines no constants at all.
 */
package app.ui;

public final class AppLogConstants {
}
