/*
 * Declares an empty final class; StringKeyedMap holds one static instance of it.
 */
package app.ui;

public final class StringMapCompanion {
}
